/*
 * Protects a lobby by cancelling block breaking, armor-stand and item-frame damage, and trapdoor
 * right-clicks by non-operators. Each blocked action is marked with particles sent through
 * ClyxParticle to every online player.
 */
package fr.dordarex.denoria;

import net.minecraft.server.v1_8_R2.EnumParticle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class DenoriaLobbyToolsV1 extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		// Registering this instance is what activates the three @EventHandler methods below.
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBreakBlock(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(!p.isOp()) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.DARK_AQUA + "You do not have permission to do that");
			// Shows 20 large-smoke particles at the broken block with direction (1,1,1) and speed
			// 0.
			ClyxParticle.playParticleEffect(EnumParticle.SMOKE_LARGE, new Vector(1,1,1), e.getBlock().getLocation(), 0, 20, false, null);
		}
	}
	
	@EventHandler
	public void onBreakEntity(EntityDamageByEntityEvent e) {
		Entity en = e.getEntity();
		// Only damage whose damager is itself a Player is checked; any other damager returns
		// before cancelling.
		if(!(e.getDamager() instanceof Player)) return;
		Player p = (Player) e.getDamager();
		if(p.isOp()) return;
		// The two type checks are independent; entities of any other type take damage normally.
		if(en.getType() == EntityType.ARMOR_STAND) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.DARK_AQUA + "You do not have permission to do that");
			ClyxParticle.playParticleEffect(EnumParticle.HEART, new Vector(1,1,1), e.getEntity().getLocation(), 0, 1, false, null);
		}
		if(en.getType() == EntityType.ITEM_FRAME) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.DARK_AQUA + "You do not have permission to do that");
			ClyxParticle.playParticleEffect(EnumParticle.HEART, new Vector(1,1,1), e.getEntity().getLocation(), 0, 1, false, null);
		}
	}
	
	@EventHandler
	public void onUseTrapDoor(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Block b = e.getClickedBlock();
			// Only Material.TRAP_DOOR matches; unlike the other handlers, no message is sent, only
			// portal particles.
			if(b.getType() == Material.TRAP_DOOR) {
				if(!p.isOp()) {
					e.setCancelled(true);
					ClyxParticle.playParticleEffect(EnumParticle.PORTAL, new Vector(1,1,1), b.getLocation(), 0, 20, false, null);
				}
			}
		}
		
	}
}
