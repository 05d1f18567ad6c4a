/*
 * Shows the help to whoever runs the command, with no permission check and ignoring any arguments.
 */
package fr.calretor.chatmanager.command;

import fr.calretor.chatmanager.utils.Help;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Help.displayHelp(sender);
		return true;
	}

}
