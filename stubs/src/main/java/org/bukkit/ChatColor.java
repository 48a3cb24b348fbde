// Stand-in for the Minecraft 1.8.3 server.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
