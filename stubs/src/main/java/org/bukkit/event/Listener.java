// Stand-in for the Minecraft 1.8.3 server.
package org.bukkit.event;

public interface Listener {
}
