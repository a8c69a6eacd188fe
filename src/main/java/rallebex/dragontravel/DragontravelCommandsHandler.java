/*
 * Sends the chat replies for /dt: a refusal line, or a header with the plugin version followed by
 * the subcommands that the sender's permissions allow.
 */
package rallebex.dragontravel;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class DragontravelCommandsHandler {
	private static ChatColor red = ChatColor.RED;
	private static ChatColor white = ChatColor.WHITE;

	public static void noPermission(CommandSender sender) { //If the player is not permitted to use a command
		sender.sendMessage(red + "You don't have permission");
	}

	public static void showUsage(CommandSender sender) { //Show the command usage
		sender.sendMessage(red + "**[DragonTravel] " + Dragontravel.Version + "**");
		// Admins (dt.target or dt.*) see all four commands, dt.fly alone shows only mount and
		// dismount, and a sender with neither sees just the header.
		if(sender.hasPermission("dt.target") || sender.hasPermission("dt.*")) {
			sender.sendMessage(red + "/dt settarget "+ white + " Set the dragon's target to fly to.");
			sender.sendMessage(red + "/dt setstation "+ white + " Set the station to mount a dragon.");
			sender.sendMessage(red + "/dt mount "+ white + " Summon and mount a dragon.");
			sender.sendMessage(red + "/dt dismount "+ white + " Dismount and despawn your dragon.");
		}
		else if(sender.hasPermission("dt.fly")) {
			sender.sendMessage(red + "/dt mount "+ white + " Summon and mount a dragon.");
			sender.sendMessage(red + "/dt dismount "+ white + " Dismount and despawn your dragon.");
		}
		
	}
}
