// Stand-in for the Bukkit API: an online player, who holds every permission once op and none before.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	private final String name;
	private final PrintStream out;
	private boolean op;

	public Player(String name, PrintStream out)
	{
		this.name = name;
		this.out = out;
	}

	public void setOp(boolean value)
	{
		op = value;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public boolean hasPermission(String permission)
	{
		return op;
	}

	@Override
	public void sendMessage(String message)
	{
		out.println("[" + name + "] " + message);
	}
}
