// Stand-in for the Minecraft 1.8.3 server.
package net.minecraft.server.v1_8_R2;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {
	/** Every packet sent to this player, in order. */
	public final List<Packet<?>> packets = new ArrayList<>();

	public void sendPacket(Packet<?> packet) {
		packets.add(packet);
	}
}
