// Stand-in for the Bukkit API: a task that the server's scheduler runs on its ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable
{
	public void runTaskTimer(JavaPlugin plugin, long delay, long period)
	{
		Bukkit.getServer().schedule(this, delay, period);
	}

	public void cancel()
	{
		Bukkit.getServer().cancel(this);
	}
}
