// Stand-in for the Minecraft 1.8.3 server.
package net.minecraft.server.v1_8_R2;

/**
 * Unlike the server's packet, this stub cannot be written to the network; it only stores its
 * arguments.
 */
public class PacketPlayOutChat implements Packet<Object> {
	private final IChatBaseComponent component;
	private final byte position;

	public PacketPlayOutChat(IChatBaseComponent component, byte position) {
		this.component = component;
		this.position = position;
	}

	@Override
	public String toString() {
		return "PacketPlayOutChat{" + component.getText() + " at " + position + "}";
	}
}
