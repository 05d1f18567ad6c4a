// Stand-in for a Minecraft server, which is not rebuilt here: it loads the plug-in jars in ./plugins,
// then runs 20 ticks a second and handles one console line a tick (see README.md), until "stop".
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer
{
	private final PrintStream out;
	final Map<String, Player> players = new LinkedHashMap<>();
	final PluginManager pluginManager = new PluginManager();
	final CommandSender console;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<JavaPlugin, File> dataFolders = new LinkedHashMap<>();
	// each task with the tick it runs next and its period
	private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;

	public ConsoleServer(PrintStream out)
	{
		this.out = out;
		console = new CommandSender()
		{
			public String getName()
			{
				return "CONSOLE";
			}

			public boolean hasPermission(String permission)
			{
				return true;
			}

			public void sendMessage(String message)
			{
				out.println(message);
			}
		};
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception
	{
		ConsoleServer server = new ConsoleServer(System.out);
		File folder = new File("plugins");
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars)
		{
			server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}), folder);
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() ->
		{
			Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
			while(in.hasNextLine())
			{
				lines.add(in.nextLine());
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		for(String line = lines.poll(); !"stop".equals(line); line = lines.poll())
		{
			server.tick(line);
			Thread.sleep(50);
		}
		server.stop();
	}

	// Reads plugin.yml from the loader, creates the main class, registers its commands and enables it
	public void enable(ClassLoader loader, File folder) throws Exception
	{
		Map<String, Object> description;
		try(InputStream in = loader.getResource("plugin.yml").openStream())
		{
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		dataFolders.put(plugin, new File(folder, (String) description.get("name")));
		Object listed = description.get("commands");
		if(listed instanceof Map<?, ?> names)
		{
			for(Object name : names.keySet())
			{
				commands.put((String) name, new PluginCommand());
			}
		}
		plugin.onEnable();
	}

	public void stop()
	{
		for(JavaPlugin plugin : dataFolders.keySet())
		{
			plugin.onDisable();
		}
	}

	// Runs the tasks that are due, then handles the console line, if any
	public void tick(String line) throws Exception
	{
		tick++;
		for(Map.Entry<BukkitRunnable, long[]> task : new ArrayList<>(tasks.entrySet()))
		{
			long[] at = task.getValue();
			if(at[0] <= tick)
			{
				at[0] = tick + at[1];
				task.getKey().run();
			}
		}
		if(line == null || line.isBlank())
		{
			return;
		}
		String[] words = line.trim().split(" ", 2);
		int colon = line.indexOf(": ");
		if(words[0].equals("join") && words.length == 2)
		{
			players.put(words[1], new Player(words[1], out));
		}
		else if(words[0].equals("op") && words.length == 2 && online(words[1]) != null)
		{
			players.get(words[1]).setOp(true);
		}
		else if(colon > 0 && !line.startsWith("/") && !line.substring(0, colon).contains(" "))
		{
			Player player = online(line.substring(0, colon));
			if(player != null)
			{
				chat(player, line.substring(colon + 2));
			}
		}
		else
		{
			dispatch(console, line.startsWith("/") ? line.substring(1) : line);
		}
	}

	private void chat(Player player, String text) throws ReflectiveOperationException
	{
		if(text.startsWith("/"))
		{
			dispatch(player, text.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		// Fired on the ticking thread here; the server usually fires this event off the main
		// thread.
		pluginManager.callEvent(event);
		if(!event.isCancelled())
		{
			out.println("<" + player.getName() + "> " + event.getMessage());
		}
	}

	private Player online(String name)
	{
		if(!players.containsKey(name))
		{
			out.println(name + " is not online");
		}
		return players.get(name);
	}

	private void dispatch(CommandSender sender, String commandLine)
	{
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if(command == null)
		{
			sender.sendMessage("Unknown command");
			return;
		}
		// The returned boolean is ignored here; Bukkit sends the command's usage text when it is
		// false.
		command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public File getDataFolder(JavaPlugin plugin)
	{
		return dataFolders.get(plugin);
	}

	public PluginCommand getPluginCommand(String name)
	{
		return commands.get(name);
	}

	public void schedule(BukkitRunnable task, long delay, long period)
	{
		tasks.put(task, new long[] {tick + Math.max(delay, 1), period});
	}

	public void cancel(BukkitRunnable task)
	{
		tasks.remove(task);
	}
}
