// Stand-in for the Bukkit API: a player's chat line, printed by the server unless a listener cancels it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent
{
	private final Player player;
	private final String message;
	private boolean cancelled;

	public AsyncPlayerChatEvent(Player player, String message)
	{
		this.player = player;
		this.message = message;
	}

	public Player getPlayer()
	{
		return player;
	}

	public String getMessage()
	{
		return message;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean value)
	{
		cancelled = value;
	}
}
