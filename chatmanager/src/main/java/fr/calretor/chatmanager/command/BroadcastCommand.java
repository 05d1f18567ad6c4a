/*
 * Sends an announcement to every online player if the sender holds chatman.broadcast, shows the
 * help when no words follow, and otherwise refuses; every branch returns true.
 */
package fr.calretor.chatmanager.command;

import fr.calretor.chatmanager.utils.Help;
import fr.calretor.chatmanager.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BroadcastCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("chatman.broadcast"))
		{
			if(args.length >= 1)
			{
				// Arguments are rejoined with single spaces, then every & in the whole line
				// becomes §, so '&ahello' arrives as '§ahello' after the prefix.
				String message = (Messages.PREFIX + " " + String.join(" ", args)).replaceAll("&", "§");
				for(Player pl : Bukkit.getOnlinePlayers())
				{
					pl.sendMessage(message);
				}
				return true;
			}
			Help.displayHelp(sender);
			return true;
		}
		sender.sendMessage(Messages.NO_PERM);
		return true;
	}

}
