/*
 * Keeps a player in ChatManager.slowed_players for a set number of seconds, counting down once per
 * run of a repeating scheduler task.
 */
package fr.calretor.chatmanager.utils;

import fr.calretor.chatmanager.ChatManager;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Countdown_Slowmode {


    private int seconds;
    private int remaining;
    private Player target;
    public Countdown_Slowmode(int seconds, Player target){
        this.seconds = seconds;
        this.remaining = seconds;
        this.target = target;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getRemaining() {
        return remaining;
    }

    public Player getTarget() {
        return target;
    }

    public void launchCountdown(){
        ChatManager.slowed_players.add(target);

        new BukkitRunnable(){
            @Override
            public void run() {
                // The task runs at tick 0 and then every 20 ticks. With seconds = 3, remaining
                // reaches 0 at tick 40, and the run at tick 60 removes the player.
                if(remaining > 0){
                    remaining--;
                }else {
                    ChatManager.slowed_players.remove(target);
                    cancel();
                }
            }
        }.runTaskTimer(ChatManager.getInstance(), 0, 20);
    }

}
