// Stand-in for the Bukkit API: the main class of a plug-in, which the server creates and enables.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin
{
	public File getDataFolder()
	{
		return Bukkit.getServer().getDataFolder(this);
	}

	public PluginCommand getCommand(String name)
	{
		return Bukkit.getServer().getPluginCommand(name);
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
