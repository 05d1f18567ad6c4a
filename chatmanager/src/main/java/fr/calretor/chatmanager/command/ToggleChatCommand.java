/*
 * Flips the shared ChatManager.is_chat_off flag for permitted senders and announces the new state
 * to every online player. PlayerChat cancels messages while the flag is true unless the sender has
 * chatman.offbypass.
 */
package fr.calretor.chatmanager.command;

import fr.calretor.chatmanager.ChatManager;
import fr.calretor.chatmanager.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleChatCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("chatman.togglechat"))
		{
			if(ChatManager.is_chat_off)
			{
				ChatManager.is_chat_off = false;
				for(Player pl : Bukkit.getOnlinePlayers())
				{
					pl.sendMessage(Messages.ENABLED);
				}
				return true;
			}
			else
			{
				ChatManager.is_chat_off = true;
				for(Player pl : Bukkit.getOnlinePlayers())
				{
					pl.sendMessage(Messages.DISABLED);
				}
				return true;
			}
		}
		// Reached only without the permission, since both toggle branches return.
		sender.sendMessage(Messages.NO_PERM);
		return true;
	}

}
