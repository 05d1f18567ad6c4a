// Stand-in for the Bukkit API: reads a YAML file with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		try
		{
			// Malformed YAML throws here; Bukkit logs it and returns an empty configuration.
			Map<String, Object> loaded = new Yaml().load(Files.readString(file.toPath(), StandardCharsets.UTF_8));
			if(loaded != null)
			{
				config.root = loaded;
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return config;
	}
}
