// Stand-in for Bukkit's player.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private ItemStack itemInHand = new ItemStack(0);

	public Player(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		// Op status comes from an op word given at join, not from a server op list.
		return permissions.contains("op");
	}

	public boolean hasPermission(String node) {
		return isOp() || permissions.contains(node);
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
