// Stand-in for the Minecraft 1.8.3 server.
package net.minecraft.server.v1_8_R2;

import java.util.Arrays;

/**
 * Lacks the server's full constructor; only reflection sets fields.
 */
public class PacketPlayOutWorldParticles implements Packet<Object> {
	private EnumParticle a;
	private float b;
	private float c;
	private float d;
	private float e;
	private float f;
	private float g;
	private float h;
	private int i;
	private boolean j;
	private int[] k;

	@Override
	public String toString() {
		return "PacketPlayOutWorldParticles{a=" + a + ", b=" + b + ", c=" + c + ", d=" + d + ", e=" + e + ", f=" + f + ", g=" + g
				+ ", h=" + h + ", i=" + i + ", j=" + j + ", k=" + Arrays.toString(k) + "}";
	}
}
