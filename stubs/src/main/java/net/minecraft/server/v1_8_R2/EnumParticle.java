// Stand-in for the Minecraft 1.8.3 server.
package net.minecraft.server.v1_8_R2;

public enum EnumParticle {
	SMOKE_LARGE, HEART, PORTAL
}
