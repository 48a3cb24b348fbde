// Stand-in for the Minecraft 1.8.3 server.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ARMOR_STAND, ITEM_FRAME, ARROW
}
