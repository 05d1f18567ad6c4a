/*
 * Loads messages.yml from the plugin data folder, creating the folder and file if they are absent.
 * It then adds a default for each missing key and saves, so the file lists every key. Defaults are
 * only written when contains() is false, so edited values survive restarts. Values use & colour
 * codes and the placeholders %prefix%, %time% and %by%, which callers replace, for example %by% in
 * MuteCommand.
 */
package fr.calretor.chatmanager.files;

import fr.calretor.chatmanager.ChatManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessagesFile {
	
	/**
	 * Evaluated when the class first loads, so ChatManager.instance must already be set.
	 */
	private static File configFile = new File(ChatManager.getInstance().getDataFolder().getPath() + "/messages.yml");
	  
	private static FileConfiguration config;
	  
	  public static void init()
	  {
	    if (!ChatManager.getInstance().getDataFolder().exists()) {
	    	ChatManager.getInstance().getDataFolder().mkdirs();
	    }
	    if (!configFile.exists()) {
	      try
	      {
	        configFile.createNewFile();
	      }
	      catch (IOException e)
	      {
	        // A failure here is only printed; loading still runs below.
	        e.printStackTrace();
	      }
	    }
	    config = YamlConfiguration.loadConfiguration(configFile);
	    
	    initialize();
	    // Saving after filling defaults writes any newly added keys to the file.
	    saveMessages();
	  }
	  
	  // fills in default messages missing from the file
	  private static void initialize()
	  {
		  // Any existing value, even an empty one, counts as present and is kept.
		  if(!config.contains("PREFIX"))
		  {
			  config.set("PREFIX","&9&l[ChatManager] &r&f");
		  }
		  if(!config.contains("Positives.SLOWMODE_SET"))
		  {
			  config.set("Positives.SLOWMODE_SET", "%prefix% &aSlowdown has been set to &6%time% &asecond(s) !");
		  }
		  if(!config.contains("Positives.CLEARED"))
		  {
			  config.set("Positives.CLEARED", "%prefix% &aYour chat has been cleared by %by% !");
		  }
		  if(!config.contains("Negatives.CANNOT_SPEAK_BECAUSE_SLOWMODE"))
		  {
			  config.set("Negatives.CANNOT_SPEAK_BECAUSE_SLOWMODE", "%prefix% &4You cannot speak !");
		  }
		  if(!config.contains("Negatives.NO_PERM"))
		  {
			  config.set("Negatives.NO_PERM", "%prefix% &cYou cannot execute this command !");
		  }
		  if(!config.contains("Mute.YOU_ARE_MUTED"))
		  {
			  config.set("Mute.YOU_ARE_MUTED", "%prefix% &4You are muted !");
		  }
		  if(!config.contains("Mute.YOU_BEEN_MUTED"))
		  {
			  config.set("Mute.YOU_BEEN_MUTED", "%prefix% &cYou have been muted by &4%by% &c!");
		  }
		  if(!config.contains("Mute.YOU_BEEN_UNMUTED"))
		  {
			  config.set("Mute.YOU_BEEN_UNMUTED", "%prefix% &aYou have been unmuted by &4%by% &c!");
		  }
		  if(!config.contains("Mute.YOU_BEEN_MUTED_BAD_WORDS"))
		  {
			  config.set("Mute.YOU_BEEN_MUTED_BAD_WORDS", "%prefix% &cYou have been muted for &4%time% &csecond(s) !");
		  }
		  if(!config.contains("Toggle.DISABLED"))
		  {
			  config.set("Toggle.DISABLED", "%prefix% &cChat has been disabled !");
		  }
		  if(!config.contains("Toggle.ENABLED"))
		  {
			  config.set("Toggle.ENABLED", "%prefix% &aChat has been enabled !");
		  }
		  if(!config.contains("Toggle.IS_DISABLED"))
		  {
			  config.set("Toggle.IS_DISABLED", "%prefix% &cYou cannot talk, the chat is off !");
		  }
	  }
	  
	  /**
	   * Returns null until init has run.
	   */
	  public static FileConfiguration getMessages()
	  {
	    return config;
	  }
	  
	  public static void saveMessages()
	  {
	    try
	    {
	      config.save(configFile);
	    }
	    catch (IOException e)
	    {
	      e.printStackTrace();
	    }
	  }
}
