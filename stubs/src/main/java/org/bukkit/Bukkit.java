// Stand-in for the Bukkit API, which no registry here serves: only what ChatManager calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
	private static ConsoleServer server;

	static void setServer(ConsoleServer running)
	{
		server = running;
	}

	public static ConsoleServer getServer()
	{
		return server;
	}

	public static CommandSender getConsoleSender()
	{
		return server.console;
	}

	public static PluginManager getPluginManager()
	{
		return server.pluginManager;
	}

	public static Player getPlayer(String name)
	{
		// Exact, case-sensitive match here; Bukkit also ignores case and accepts a name prefix.
		return server.players.get(name);
	}

	public static Collection<Player> getOnlinePlayers()
	{
		return server.players.values();
	}
}
