package fr.dordarex.denoria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.v1_8_R2.EnumParticle;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DenoriaLobbyToolsV1Test {
	/**
	 * The stub's ChatColor.DARK_AQUA prints as the section sign plus 3, so this is the message the
	 * plugin builds with that color.
	 */
	private static final String NO_PERMISSION = "\u00A73You do not have permission to do that";
	private final CraftPlayer visitor = new CraftPlayer("visitor", false, new Location(0, 0, 0));
	private final CraftPlayer admin = new CraftPlayer("admin", true, new Location(0, 0, 0));
	/**
	 * Target position; the particle checks expect b, c, d as 1.0, 64.0, -3.0, so effects are
	 * played at the block or entity that was hit.
	 */
	private final Location at = new Location(1, 64, -3);

	@BeforeAll
	static void loadPlugin() throws Exception {
		// The handlers that onEnable registers stay in the static PluginManager for every later
		// test.
		assertTrue(StandInServer.load() instanceof DenoriaLobbyToolsV1);
	}

	@BeforeEach
	void comeOnline() {
		// The online list is static, so players from an earlier test are removed first.
		Bukkit.getOnlinePlayers().clear();
		Bukkit.getOnlinePlayers().addAll(Arrays.asList(visitor, admin));
	}

	private static List<String> packets(CraftPlayer player) {
		return player.getHandle().playerConnection.packets.stream().map(Object::toString).collect(Collectors.toList());
	}

	private boolean fire(Event event) {
		Bukkit.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	/**
	 * Also expects no admin packet: effects go to every online player, so an empty list means none
	 * were played. Records are not cleared between calls within a test.
	 */
	private void assertPasses(Event event) {
		assertFalse(fire(event));
		assertEquals(Collections.emptyList(), visitor.messages);
		assertEquals(Collections.emptyList(), packets(admin));
	}

	/**
	 * Mirrors the ClyxParticle mapping: b, c, d are the location, e, f, g the vector, h the float,
	 * i the count and k the data, here null.
	 */
	private void assertParticlesToAll(int times, String particle, int count) {
		List<String> expected = Collections.nCopies(times, "PacketPlayOutWorldParticles{a=" + particle
				+ ", b=1.0, c=64.0, d=-3.0, e=1.0, f=1.0, g=1.0, h=0.0, i=" + count + ", j=true, k=null}");
		assertEquals(expected, packets(visitor));
		assertEquals(expected, packets(admin));
	}

	@Test
	void blockBreakByNonOperatorIsCancelledWithMessageAndSmoke() {
		assertTrue(fire(new BlockBreakEvent(new Block(Material.STONE, at), visitor)));
		assertEquals(Collections.singletonList(NO_PERMISSION), visitor.messages);
		assertParticlesToAll(1, "SMOKE_LARGE", 20);
	}

	@Test
	void armorStandAndItemFrameHitByNonOperatorAreCancelledWithMessageAndHearts() {
		assertTrue(fire(new EntityDamageByEntityEvent(visitor, new Entity(EntityType.ARMOR_STAND, at))));
		assertTrue(fire(new EntityDamageByEntityEvent(visitor, new Entity(EntityType.ITEM_FRAME, at))));
		assertEquals(Arrays.asList(NO_PERMISSION, NO_PERMISSION), visitor.messages);
		assertParticlesToAll(2, "HEART", 1);
	}

	@Test
	void trapdoorRightClickByNonOperatorIsCancelledWithPortalAndNoMessage() {
		assertTrue(fire(new PlayerInteractEvent(visitor, Action.RIGHT_CLICK_BLOCK, new Block(Material.TRAP_DOOR, at))));
		assertEquals(Collections.emptyList(), visitor.messages);
		assertParticlesToAll(1, "PORTAL", 20);
	}

	@Test
	void operatorsOtherHitsAndOtherClicksPass() {
		assertPasses(new BlockBreakEvent(new Block(Material.STONE, at), admin));
		assertPasses(new EntityDamageByEntityEvent(admin, new Entity(EntityType.ARMOR_STAND, at)));
		assertPasses(new PlayerInteractEvent(admin, Action.RIGHT_CLICK_BLOCK, new Block(Material.TRAP_DOOR, at)));
		// Hits on a player, and hits by an arrow on an item frame, both pass: blocking needs a
		// player damager and a guarded target type.
		assertPasses(new EntityDamageByEntityEvent(visitor, new Entity(EntityType.PLAYER, at)));
		assertPasses(new EntityDamageByEntityEvent(new Entity(EntityType.ARROW, at), new Entity(EntityType.ITEM_FRAME, at)));
		assertPasses(new PlayerInteractEvent(visitor, Action.LEFT_CLICK_BLOCK, new Block(Material.TRAP_DOOR, at)));
		assertPasses(new PlayerInteractEvent(visitor, Action.RIGHT_CLICK_BLOCK, new Block(Material.STONE, at)));
	}

	@Test
	void titlesSubtitlesAndActionBarToOnePlayer() {
		TitleAPI.playTitle(visitor, "Hi", 10, 70, 20);
		TitleAPI.playTitle(visitor, "Yo");
		TitleAPI.playTitleWithSubtitle(visitor, "Up", "Down", 5, 40, 6);
		TitleAPI.playTitleWithSubtitle(visitor, "A", "B");
		TitleAPI.setFootBarMessage(visitor, "Bar");
		// Calls without timings send -1/-1/-1; a subtitle call sends its title, then its subtitle
		// with the same timings; the foot bar goes as chat at position 2.
		assertEquals(Arrays.asList("PacketPlayOutTitle{TITLE Hi 10/70/20}", "PacketPlayOutTitle{TITLE Yo -1/-1/-1}",
				"PacketPlayOutTitle{TITLE Up 5/40/6}", "PacketPlayOutTitle{SUBTITLE Down 5/40/6}", "PacketPlayOutTitle{TITLE A -1/-1/-1}",
				"PacketPlayOutTitle{SUBTITLE B -1/-1/-1}", "PacketPlayOutChat{Bar at 2}"), packets(visitor));
	}

	@Test
	void broadcastsReachEveryOnlinePlayerOrOnlyThoseListed() {
		TitleAPI.broadcastTitle("T");
		TitleAPI.broadcastTitle("T", 1, 2, 3);
		TitleAPI.broadcastTitleWithSubtitle("T", "S");
		TitleAPI.broadcastTitleWithSubtitle("T", "S", 1, 2, 3);
		TitleAPI.broadcastFootBarMessage("B");
		TitleAPI.broadcastTitle("T", admin);
		TitleAPI.broadcastTitle("T", 1, 2, 3, admin);
		TitleAPI.broadcastTitleWithSubtitle("T", "S", admin);
		TitleAPI.broadcastTitleWithSubtitle("T", "S", 1, 2, 3, admin);
		TitleAPI.broadcastTitle("T", new Player[0]);
		// The five unlisted calls give 7 packets to both (1+1+2+2+1); the four calls naming admin
		// repeat the first 6 for admin alone and the empty array sends none, so 13.
		assertEquals(packets(visitor), packets(admin).subList(0, 7));
		assertEquals(packets(visitor).subList(0, 6), packets(admin).subList(7, 13));
		assertEquals(13, packets(admin).size());
	}

	@Test
	void particlesReachEveryOnlinePlayerEachInAPacketOfItsOwn() {
		ClyxParticle.playParticleEffect(EnumParticle.HEART, new Vector(0.5, 1, 2), new Location(1, 2, 3), 0.25f, 7, true, new int[] {4, 5});
		List<String> expected = Collections.singletonList("PacketPlayOutWorldParticles{a=HEART, b=1.0, c=2.0, d=3.0, e=0.5, f=1.0, g=2.0, h=0.25, i=7, j=true, k=[4, 5]}");
		assertEquals(expected, packets(visitor));
		assertEquals(expected, packets(admin));
		assertNotSame(visitor.getHandle().playerConnection.packets.get(0), admin.getHandle().playerConnection.packets.get(0));
	}

	@Test
	void particlesReachOnlyListedPlayersAndCarryDataOnlyWithHasData() {
		ClyxParticle.playParticleEffect(EnumParticle.PORTAL, new Vector(0, 0, 0), at, 1, 3, false, new int[] {8}, admin);
		assertEquals(Collections.emptyList(), packets(visitor));
		// With false the int array is left out (k=null) while j still reads true.
		assertTrue(packets(admin).get(0).endsWith("i=3, j=true, k=null}"));
	}

	static class Hidden {
		private int value;

		private Hidden() {
		}
	}

	@Test
	void reflectUtilsReachesPrivateConstructorsAndFields() throws Exception {
		// With true the private constructor is reachable; with false the lookup throws
		// NoSuchMethodException.
		Hidden hidden = (Hidden) ReflectUtils.getConstructor(Hidden.class, true).newInstance();
		ReflectUtils.setValue(hidden, true, "value", 42);
		assertEquals(42, hidden.value);
		assertThrows(NoSuchMethodException.class, () -> ReflectUtils.getConstructor(Hidden.class, false));
		assertThrows(NoSuchFieldException.class, () -> ReflectUtils.setValue(hidden, true, "missing", 1));
	}
}
