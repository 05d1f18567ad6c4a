/*
 * Clears chat for one named player or, with no argument, for every online player, by sending 150
 * blank lines and then the cleared notice naming the sender; it requires chatman.clearchat.
 */
package fr.calretor.chatmanager.command;

import fr.calretor.chatmanager.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("chatman.clearchat"))
		{
			if(args.length >= 1)
			{
				Player target = Bukkit.getPlayer(args[0]);
				// An unknown or offline name ends the command silently, with nothing sent to the
				// sender.
				if(target == null)
				{
					return true;
				}
				// push older lines out of view with blank messages
				for(int i = 0 ; i < 150 ; i++)
				{
					target.sendMessage("");
				}
				target.sendMessage(Messages.CLEARED.replaceAll("%by%", sender.getName()));
				return true;
			}
			for(Player pl : Bukkit.getOnlinePlayers())
			{
				for(int i = 0 ; i < 150 ; i++)
				{
					pl.sendMessage("");
				}
				pl.sendMessage(Messages.CLEARED.replaceAll("%by%", sender.getName()));
			}
			return true;
		}
		sender.sendMessage(Messages.NO_PERM);
		return true;
	}

}
