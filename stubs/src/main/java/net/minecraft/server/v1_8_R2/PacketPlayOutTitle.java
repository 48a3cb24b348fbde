// Stand-in for the Minecraft 1.8.3 server.
package net.minecraft.server.v1_8_R2;

public class PacketPlayOutTitle implements Packet<Object> {
	/**
	 * Lacks the TIMES, CLEAR and RESET actions the server defines.
	 */
	public enum EnumTitleAction {
		TITLE, SUBTITLE
	}

	private final EnumTitleAction action;
	private final IChatBaseComponent component;
	private final int fadeIn;
	private final int stay;
	private final int fadeOut;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.component = component;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}

	@Override
	public String toString() {
		return "PacketPlayOutTitle{" + action + " " + component.getText() + " " + fadeIn + "/" + stay + "/" + fadeOut + "}";
	}
}
