// Stand-in for the Minecraft 1.8.3 server.
package org.bukkit;

public enum Material {
	STONE, TRAP_DOOR
}
