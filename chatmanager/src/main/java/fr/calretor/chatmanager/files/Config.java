/*
 * Creates the plug-in's data folder and config.yml when missing, loads the file, adds the default
 * restricted words and mute time only for absent keys, and writes the result back. init must run
 * before getConfig, which returns null until then.
 */
package fr.calretor.chatmanager.files;

import fr.calretor.chatmanager.ChatManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	
	/**
	 * Resolved when the class is first used, so the plug-in instance and its data folder must
	 * already exist at that point.
	 */
	private static File configFile = new File(ChatManager.getInstance().getDataFolder().getPath() + "/config.yml");
	  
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
	        e.printStackTrace();
	      }
	    }
	    config = YamlConfiguration.loadConfiguration(configFile);
	    // comma-separated, never empty: an empty word is found in every message
	    if(!config.contains("Restricted_Word.Words"))
	    {
	    	config.set("Restricted_Word.Words", "badword,insult");
	    }
	    // seconds
	    if(!config.contains("Restricted_Word.Time_Muted"))
	    {
	    	config.set("Restricted_Word.Time_Muted", 60);
	    }
	    try
	    {
	      config.save(configFile);
	    }
	    catch (IOException e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public static FileConfiguration getConfig()
	  {
	    return config;
	  }
}
