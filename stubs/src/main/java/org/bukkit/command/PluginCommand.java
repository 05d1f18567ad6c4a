// Stand-in for the Bukkit API: a command that plugin.yml lists, run by the executor the plug-in sets.
package org.bukkit.command;

public class PluginCommand extends Command
{
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor value)
	{
		executor = value;
	}

	public CommandExecutor getExecutor()
	{
		return executor;
	}
}
