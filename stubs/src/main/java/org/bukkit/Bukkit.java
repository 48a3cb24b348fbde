// Stand-in for the Minecraft 1.8.3 server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final List<Player> onlinePlayers = new ArrayList<>();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * A mutable list tests edit; Bukkit's collection is unmodifiable.
	 */
	public static List<Player> getOnlinePlayers() {
		return onlinePlayers;
	}
}
