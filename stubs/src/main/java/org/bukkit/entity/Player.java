// Stand-in for the Minecraft 1.8.3 server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class Player extends Entity {
	private final String name;
	private final boolean op;
	/** The chat messages this player received, in order. */
	public final List<String> messages = new ArrayList<>();

	public Player(String name, boolean op, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}
}
