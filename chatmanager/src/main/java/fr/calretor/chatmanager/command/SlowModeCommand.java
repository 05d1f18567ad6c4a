/*
 * Handles /slowmode <n>: a permitted sender sets the shared ChatManager.slowtime, and every online
 * player is told the new value. A missing or non-numeric argument shows help instead.
 */
package fr.calretor.chatmanager.command;

import fr.calretor.chatmanager.ChatManager;
import fr.calretor.chatmanager.utils.Help;
import fr.calretor.chatmanager.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlowModeCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("chatman.slowmode"))
		{
			if(args.length>= 1)
			{
				int time = 0;
				try
				{
				// For example "abc" throws NumberFormatException, so the help is shown and
				// slowtime is left unchanged.
				time = Integer.parseInt(args[0]);
				}
				catch(Exception e)
				{
					Help.displayHelp(sender);
					return true;
				}
				ChatManager.slowtime = time;
				for(Player pl : Bukkit.getOnlinePlayers())
				{
					pl.sendMessage(Messages.SLOWMODE_SET.replaceAll("%time%", String.valueOf(time)));
				}
				return true;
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
		return true;
	}

}
