/*
 * Prints the plugin's command list to any command sender. Each command appears with its usage and
 * a short description, framed by matching header and footer lines, and the § sequences are
 * Minecraft colour codes.
 */
package fr.calretor.chatmanager.utils;

import org.bukkit.command.CommandSender;

public class Help {

    public static void displayHelp(CommandSender sender){
        sender.sendMessage("§e[===== §9ChatManager §e=====]");
        sender.sendMessage("§9/mute <add/remove> <player> §a=>§e Mute a player");
        sender.sendMessage("§9/clearchat §a=>§e Clear Everyone's Chat");
        sender.sendMessage("§9/slowmode <time> §a=>§e Reduce Time Between Messages");
        sender.sendMessage("§9/togglechat §a=>§e Enable/Disable Chat");
        sender.sendMessage("§9/broadcast <message> §a=>§e Broadcast a message through server");
        sender.sendMessage("§e[===== §9ChatManager §e=====]");
    }
}
