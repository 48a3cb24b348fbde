// Stand-in for the Minecraft 1.8.3 server: loads the plugin, then turns console lines into events.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInServer {
	public static void main(String[] args) throws Exception {
		System.out.println("enabled " + load().getClass().getName());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			System.out.println("> " + line);
			try {
				run(line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				System.out.println("skipped: " + e);
			}
		}
	}

	/** Creates and enables the main class that plugin.yml names. */
	public static JavaPlugin load() throws Exception {
		// Only the main: line of plugin.yml is read and only onEnable is called; Bukkit also
		// requires name and version and calls onLoad before onEnable.
		try (BufferedReader yml = new BufferedReader(new InputStreamReader(StandInServer.class.getResourceAsStream("/plugin.yml")))) {
			for (String line; (line = yml.readLine()) != null;) {
				if (line.startsWith("main:")) {
					JavaPlugin plugin = (JavaPlugin) Class.forName(line.substring(5).trim()).newInstance();
					plugin.onEnable();
					return plugin;
				}
			}
		}
		throw new IllegalStateException("plugin.yml names no main class");
	}

	private static void run(String[] w) {
		if (w[0].equals("join")) {
			// Adds the player without firing Bukkit's join event.
			Bukkit.getOnlinePlayers().add(new CraftPlayer(w[1], w.length > 2 && w[2].equals("op"), new Location(0, 0, 0)));
			return;
		}
		Player player = Bukkit.getOnlinePlayers().stream().filter(p -> p.getName().equals(w[1])).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no player " + w[1]));
		Event event;
		if (w[0].equals("break")) {
			event = new BlockBreakEvent(new Block(Material.valueOf(w[2]), location(w, 3)), player);
		} else if (w[0].equals("hit")) {
			event = new EntityDamageByEntityEvent(player, new Entity(EntityType.valueOf(w[2]), location(w, 3)));
		} else if (w[0].equals("click")) {
			event = new PlayerInteractEvent(player, Action.valueOf(w[2]), new Block(Material.valueOf(w[3]), location(w, 4)));
		} else {
			throw new IllegalArgumentException("unknown word " + w[0]);
		}
		for (Player online : Bukkit.getOnlinePlayers()) {
			online.messages.clear();
			((CraftPlayer) online).getHandle().playerConnection.packets.clear();
		}
		Bukkit.getPluginManager().callEvent(event);
		System.out.println("cancelled: " + event.isCancelled());
		for (Player online : Bukkit.getOnlinePlayers()) {
			online.messages.forEach(message -> System.out.println("  " + online.getName() + " chat: " + message));
			((CraftPlayer) online).getHandle().playerConnection.packets.forEach(packet -> System.out.println("  " + online.getName() + " got " + packet));
		}
	}

	private static Location location(String[] w, int from) {
		return new Location(Double.parseDouble(w[from]), Double.parseDouble(w[from + 1]), Double.parseDouble(w[from + 2]));
	}
}
