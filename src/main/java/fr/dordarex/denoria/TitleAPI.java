/*
 * Sends title, subtitle and chat messages to players by writing packets straight to each player's
 * connection. Each text is wrapped into a one-field JSON component and parsed by ChatSerializer.a.
 * The play and set methods handle one player, and the broadcast overloads loop over either all
 * online players or a given list, delegating to them.
 */
package fr.dordarex.denoria;

import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.PacketPlayOutChat;
import net.minecraft.server.v1_8_R2.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TitleAPI {
	/**
	 * The three timings go into the packet unchanged; the text is placed verbatim between JSON
	 * quotes, so it must not contain a double quote or backslash for the JSON to stay well formed.
	 */
	public static void playTitle(Player player, String text, int fadein, int stay, int fadeout) {
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + text + "\"}"), fadein, stay, fadeout));
	}
	
	/**
	 * Passes -1 for all three timings instead of caller values.
	 */
	public static void playTitle(Player player, String text) {
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + text + "\"}"), -1, -1, -1));
	}
	
	/**
	 * Sends two packets, title first and then subtitle, each with the same timings.
	 */
	public static void playTitleWithSubtitle(Player player, String titleText, String subtitleText,int fadein, int stay, int fadeout) {
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + titleText + "\"}"), fadein, stay, fadeout));
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + subtitleText + "\"}"), fadein, stay, fadeout));

	}
	
	public static void playTitleWithSubtitle(Player player, String titleText, String subtitleText) {
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + titleText + "\"}"), -1, -1, -1));
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + subtitleText + "\"}"), -1, -1, -1));

	}
	
	/**
	 * Sends the text as a chat packet with position byte 2 rather than as a title.
	 */
	public static void setFootBarMessage(Player player, String text) {
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + text + "\"}"),(byte)2));
	}
	
	public static void broadcastTitle(String text,int fadein, int stay, int fadeout) {
		for(Player player : Bukkit.getOnlinePlayers()) {
			playTitle(player, text, fadein, stay, fadeout);
		}
	}
	
	/**
	 * A call with only text resolves to the non-varargs broadcastTitle(String) overload, since
	 * Java picks fixed-arity methods before varargs; an empty player array sends nothing.
	 */
	public static void broadcastTitle(String text, Player... players) {
		for(Player p : players) {
			playTitle(p, text);
		}
	}
	
	/**
	 * Likewise, text plus three ints with no players selects the all-online overload above.
	 */
	public static void broadcastTitle(String text, int fadein, int stay, int fadeout, Player... players) {
		for(Player p : players) {
			playTitle(p, text, fadein, stay, fadeout);
		}
	}
	
	public static void broadcastTitle(String text) {
		for(Player player : Bukkit.getOnlinePlayers()) {
			playTitle(player, text);
		}
	}
	
	public static void broadcastTitleWithSubtitle(String titleText, String subtitleText,int fadein, int stay, int fadeout) {
		for(Player player : Bukkit.getOnlinePlayers()) {
			playTitleWithSubtitle(player, titleText, subtitleText, fadein, stay, fadeout);
		}
	}
	
	public static void broadcastTitleWithSubtitle(String titleText, String subtitleText) {
		for(Player player : Bukkit.getOnlinePlayers()) {
			playTitleWithSubtitle(player, titleText, subtitleText);
		}
	}
	
	/**
	 * Players given here get the -1 timings; with no players, Java selects the all-online overload
	 * instead.
	 */
	public static void broadcastTitleWithSubtitle(String titleText, String subtitleText, Player... players) {
		for(Player p : players) {
			playTitleWithSubtitle(p, titleText, subtitleText);
		}
	}
	
	public static void broadcastTitleWithSubtitle(String titleText, String subtitleText,int fadein, int stay, int fadeout, Player... players) {
		for(Player p : players) {
			playTitleWithSubtitle(p, titleText, subtitleText, fadein, stay, fadeout);
		}
	}
	
	/**
	 * Repeats setFootBarMessage for each player online at call time.
	 */
	public static void broadcastFootBarMessage(String text) {
		for(Player player : Bukkit.getOnlinePlayers()) {
			setFootBarMessage(player, text);
		}
	}
}
