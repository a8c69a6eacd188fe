// Stand-in for Vault's economy.
package net.milkbowl.vault.economy;

public interface Economy {
	double getBalance(String playerName);

	/**
	 * Vault returns EconomyResponse.
	 */
	void withdrawPlayer(String playerName, double amount);
}
