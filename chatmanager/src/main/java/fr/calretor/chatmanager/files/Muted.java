/*
 * Loads muted.yml from the data folder, creating it if needed, and exposes the configuration.
 * MuteCommand writes MUTED.<player name> booleans into it and PlayerChat reads them. Callers must
 * call saveMuted after each change.
 */
package fr.calretor.chatmanager.files;

import fr.calretor.chatmanager.ChatManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Muted {
	
	private static File configFile = new File(ChatManager.getInstance().getDataFolder().getPath() + "/muted.yml");
	  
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
	    if(!config.contains("MUTED"))
		  {
	    	// Ensures the MUTED key exists when the file is first created.
	    	config.set("MUTED", "{}");
		  }
	    // Saved on every start, so the file and its MUTED key are always on disk.
	    saveMuted();
	  }
	  
	  public static FileConfiguration getMuted()
	  {
	    return config;
	  }
	  
	  public static void saveMuted()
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
