/*
 * Handles /mute add|remove <player>. With chatman.mute, it tells the online target who acted,
 * stores true or false under MUTED.<name> in muted.yml and saves at once; PlayerChat reads that
 * flag to block chat.
 */
package fr.calretor.chatmanager.command;

import fr.calretor.chatmanager.files.Muted;
import fr.calretor.chatmanager.utils.Help;
import fr.calretor.chatmanager.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MuteCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// With fewer than two arguments the command silently does nothing; no help is shown.
		if(args.length >= 2)
		{
			// Bukkit.getPlayer only finds online players, so an offline name returns null and ends
			// the command without feedback.
			Player target = Bukkit.getPlayer(args[1]);
			if(sender.hasPermission("chatman.mute"))
			{
				if(args[0].equalsIgnoreCase("add"))
				{
					if(target == null)
					{
						return true;
					}
					target.sendMessage(Messages.YOU_BEEN_MUTED.replaceAll("%by%", sender.getName()));
					Muted.getMuted().set("MUTED." + target.getName(), true);
					Muted.saveMuted();
				}
				else if(args[0].equalsIgnoreCase("remove"))
				{
					if(target == null)
					{
						return true;
					}
					target.sendMessage(Messages.YOU_BEEN_UNMUTED.replaceAll("%by%", sender.getName()));
					// Unmuting writes false instead of removing the key; getBoolean in PlayerChat
					// treats false and absent the same.
					Muted.getMuted().set("MUTED." + target.getName(), false);
					Muted.saveMuted();
				}
				else
				{
					Help.displayHelp(sender);
				}
			}
			else
			{
				sender.sendMessage(Messages.NO_PERM);
			}
		}
		return true;
	}

}
