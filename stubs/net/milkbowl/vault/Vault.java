// Stand-in for Vault with an economy plugin.
package net.milkbowl.vault;

import java.util.*;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin implements Economy {
	private final Map<String, Double> balances = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName, 0.0);
	}

	public void withdrawPlayer(String playerName, double amount) {
		// Returns nothing, unlike Vault's EconomyResponse.
		balances.put(playerName, getBalance(playerName) - amount);
	}
}
