/*
 * Sends particle packets to players by building PacketPlayOutWorldParticles objects through
 * reflection and writing each argument into their fields. Each playParticleEffect overload loops
 * over its recipients, and for each one calls createPacket, which calls init to construct a new
 * packet into the shared static instance, fills it, and hands it to sendPacket. Because instance
 * is static and replaced on every call, each packet has to be sent before the next one is built.
 */
package fr.dordarex.denoria;

import java.lang.reflect.Constructor;

import net.minecraft.server.v1_8_R2.EntityPlayer;
import net.minecraft.server.v1_8_R2.EnumParticle;
import net.minecraft.server.v1_8_R2.Packet;
import net.minecraft.server.v1_8_R2.PacketPlayOutWorldParticles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class ClyxParticle {
	/**
	 * Played particle to all players on the server
	 */
	public static void playParticleEffect(EnumParticle particle, Vector direction, Location loc, float speed, int amount, boolean hasData, int[] data) {
		init();
		for(Player p : Bukkit.getOnlinePlayers()) {
			Object packet = createPacket(particle, direction, loc, speed, amount, hasData, data);
			sendPacket(((CraftPlayer)p).getHandle(), (Packet<?>) packet);
		}
	}
	
	/**
	 * Played particle to some players on the server
	 */
	public static void playParticleEffect(EnumParticle particle, Vector direction, Location loc, float speed, int amount, boolean hasData, int[] data, Player... players) {
		init();
		for(Player p : players) {
			Object packet = createPacket(particle, direction, loc, speed, amount, hasData, data);
			sendPacket(((CraftPlayer)p).getHandle(), (Packet<?>) packet);
		}
	}
	
	/**
	 * Holds the packet most recently built by init; if construction throws, it keeps its earlier
	 * value, which is null before the first success.
	 */
	public static Object instance;
	
	private static void sendPacket(EntityPlayer entityplayer, Packet<?> packet) {
		entityplayer.playerConnection.sendPacket(packet);
	}
	
	private static void init(){
		try {
			Constructor<?> constructor = ReflectUtils.getConstructor(PacketPlayOutWorldParticles.class, true);
			instance = constructor.newInstance();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private static Object createPacket(EnumParticle particle, Vector direction, Location loc, float speed, int amount, boolean hasData, int[] data) {
		init();
		try {
			// When hasData is false, the data array is ignored and k is set to null.
			if(hasData) {
				ReflectUtils.setValue(instance, true, "k", data);
			}else{
				ReflectUtils.setValue(instance, true, "k", null);
			}
			
			ReflectUtils.setValue(instance, true, "a", particle);
			ReflectUtils.setValue(instance, true, "j", true);
			// Coordinates are narrowed from double to float, so very large coordinates lose
			// precision.
			ReflectUtils.setValue(instance, true, "b", (float) loc.getX());
			ReflectUtils.setValue(instance, true, "c", (float) loc.getY());
			ReflectUtils.setValue(instance, true, "d", (float) loc.getZ());
			
			ReflectUtils.setValue(instance, true, "e", (float) direction.getX());
			ReflectUtils.setValue(instance, true, "f", (float) direction.getY());
			ReflectUtils.setValue(instance, true, "g", (float) direction.getZ());
			
			ReflectUtils.setValue(instance, true, "h", speed);
			ReflectUtils.setValue(instance, true, "i", amount);	
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return instance;
	}
}
