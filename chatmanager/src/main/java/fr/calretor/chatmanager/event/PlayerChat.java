/*
 * Runs every chat message through ordered checks: chat off without bypass, persistent or word
 * mute, slow mode, then restricted words. The first check that matches cancels the message and
 * tells the sender why. A message with no restricted word is let through and, unless the sender
 * has chatman.slowmodebypass, starts a slow-mode countdown of ChatManager.slowtime. A restricted
 * word instead starts a word-mute countdown read from config.
 */
package fr.calretor.chatmanager.event;

import fr.calretor.chatmanager.ChatManager;
import fr.calretor.chatmanager.files.Config;
import fr.calretor.chatmanager.files.Muted;
import fr.calretor.chatmanager.utils.Countdown_Slowmode;
import fr.calretor.chatmanager.utils.Countdown_Words;
import fr.calretor.chatmanager.utils.Messages;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener{

	@EventHandler
	public void onchat(AsyncPlayerChatEvent e)
	{
		// chat is off and the player has no bypass permission
		if(ChatManager.is_chat_off && !(ChatManager.is_chat_off && e.getPlayer().hasPermission("chatman.offbypass")))
		{
			e.setCancelled(true);
			e.getPlayer().sendMessage(Messages.IS_DISABLED);
		}
		else if(Muted.getMuted().getBoolean("MUTED." + e.getPlayer().getName())||ChatManager.word_muted_players.contains(e.getPlayer()))
		{
			e.setCancelled(true);
			e.getPlayer().sendMessage(Messages.YOU_ARE_MUTED);
		}
		else if(ChatManager.slowed_players.contains(e.getPlayer()))
		{
			e.setCancelled(true);
			e.getPlayer().sendMessage(Messages.CANNOT_SPEAK_BECAUSE_SLOWMODE);
		}
		else if(verifMessage(e.getMessage()))
		{
			e.setCancelled(false);
			if(!e.getPlayer().hasPermission("chatman.slowmodebypass"))
			{
			// A countdown is started even when slowtime is 0.
			new Countdown_Slowmode(ChatManager.slowtime, e.getPlayer()).launchCountdown() ;
			}
		}
		else
		{
			// restricted word used: temporary mute
			e.setCancelled(true);
			// Both the countdown and the message below read the duration from
			// Restricted_Word.Time_Muted.
			new Countdown_Words(Config.getConfig().getInt("Restricted_Word.Time_Muted"),e.getPlayer()).launchCountdown();
			e.getPlayer().sendMessage(Messages.YOU_BEEN_MUTED_BAD_WORDS.replaceAll("%time%", String.valueOf(Config.getConfig().getInt("Restricted_Word.Time_Muted"))));
		}
	}
	// returns false when the message contains one of the restricted words
	private boolean verifMessage(String message)
	{
		// The comma-separated list is not trimmed and the match is a case-sensitive substring
		// test. For example, with "bad,foo" the message "foobar" is rejected, while "Foo" passes.
		// With "bad, foo" the second entry is " foo".
		String[] words = Config.getConfig().getString("Restricted_Word.Words").split(",");
		for(int i = 0 ; i < words.length;i++)
		{
			if(message.contains(words[i]))
			{
				return false;
			}
		}
		return true;
	}
}
