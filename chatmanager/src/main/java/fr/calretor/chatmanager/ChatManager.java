/*
 * Bukkit plugin entry point for chat moderation. On enable it stores itself in a static instance,
 * loads the config, message and mute files, then binds six commands and the chat listener. The
 * static fields below hold state that the commands write and PlayerChat reads: the slow-mode
 * delay, the players currently slowed or word-muted, and the global chat-off flag.
 */
package fr.calretor.chatmanager;

import fr.calretor.chatmanager.command.BroadcastCommand;
import fr.calretor.chatmanager.command.ClearCommand;
import fr.calretor.chatmanager.command.HelpCommand;
import fr.calretor.chatmanager.command.MuteCommand;
import fr.calretor.chatmanager.command.SlowModeCommand;
import fr.calretor.chatmanager.command.ToggleChatCommand;
import fr.calretor.chatmanager.event.PlayerChat;
import fr.calretor.chatmanager.files.Config;
import fr.calretor.chatmanager.files.MessagesFile;
import fr.calretor.chatmanager.files.Muted;
import fr.calretor.chatmanager.utils.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatManager extends JavaPlugin{

	public static ChatManager instance;
	public static ChatManager getInstance()
	{
		return instance;
	}
	/**
	 * Delay set by /slowmode and passed to each new Countdown_Slowmode started in PlayerChat.
	 */
	public static int slowtime = 0;
	/**
	 * These lists are synchronized because PlayerChat reads them from AsyncPlayerChatEvent, which
	 * can fire off the main server thread.
	 */
	public static List<Player> slowed_players = Collections.synchronizedList(new ArrayList<Player>());
	public static List<Player> word_muted_players = Collections.synchronizedList(new ArrayList<Player>());
	public static boolean is_chat_off = false;
	
	public void onEnable()
	{
		Bukkit.getConsoleSender().sendMessage("§aChatManager Enabled");
		// Must be set before the init calls, because MessagesFile and Muted build their file paths
		// from getInstance() when their classes first load.
		instance = this;
		Config.init();
		MessagesFile.init();
		Muted.init();
		Messages.init();
		// Each name must be declared in plugin.yml, otherwise getCommand returns null and the
		// chained setExecutor call throws.
		getCommand("mute").setExecutor(new MuteCommand());
		getCommand("clearchat").setExecutor(new ClearCommand());
		getCommand("slowmode").setExecutor(new SlowModeCommand());
		getCommand("broadcast").setExecutor(new BroadcastCommand());
		getCommand("chathelp").setExecutor(new HelpCommand());
		getCommand("togglechat").setExecutor(new ToggleChatCommand());
		Bukkit.getPluginManager().registerEvents(new PlayerChat(), instance);
	}
	public void onDisable()
	{
		Bukkit.getConsoleSender().sendMessage("§cChatManager Disabled");
	}
}
