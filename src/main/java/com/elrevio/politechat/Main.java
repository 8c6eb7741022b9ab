/*
 * Filters chat for a Bukkit plugin: on enable it writes the default config and registers itself as
 * a listener, and for each chat message it capitalizes the first character, cancels the message
 * with a colored notice when a configured blocked word appears, and otherwise may append a suffix
 * for players holding a permission. Config keys, the permission, log text and endings all come
 * from decode, whose output depends on which method calls it, so each call must stay in its
 * current method.
 */
package com.elrevio.politechat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * Set when the plugin object is constructed, so the name and version are ready before onEnable
     * runs.
     */
    PluginDescriptionFile description = this.getDescription();
    PluginManager pluginManager = Bukkit.getPluginManager();

    // SETUP METHODS:
    private void setupConfig(){
        saveDefaultConfig();
    }

    // HANDLER METHODS:
    @Override
    public void onDisable() {
        getLogger().info(description.getName() + decode("") + description.getVersion() + decode(""));
    }

    private void registerListeners(){
        pluginManager.registerEvents(this, this);
    }

    @EventHandler
    public void onChatting(AsyncPlayerChatEvent event) {
        //getting player original message
        String message = firstCaps(event.getMessage());
        // The list is reread from config for every message, and matching is a case-insensitive
        // substring test, so a blocked word inside a longer word also blocks: blocked "ab" matches
        // "Cabin".
        for (String blockedWord : getConfig().getStringList(decode(""))) {
            //checking if there is any of the blocked words in player message
            if (message.toLowerCase().contains(blockedWord.toLowerCase()) || message.equalsIgnoreCase(blockedWord.toLowerCase()))  {
                // Ampersand codes such as &c in the configured notice become color codes, and the
                // return skips capitalizing and suffixing for a cancelled message.
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',
                        getConfig().getString(decode(""))));
                event.setCancelled(true);
                return;
            }
        }
        //capitalize first letter/s
        event.setMessage(firstCaps(message));
        //appending a suffix when the message has none of the expected endings
        if (!message.endsWith(decode("")) && !message.endsWith(decode("")) && !message.endsWith(decode(""))) {
            if (event.getPlayer().hasPermission(decode(""))) {
                event.setMessage(firstCaps(message) + decode(""));

            }
        }
    }

    //additional methods:
    public static String firstCaps(String message) {
        // Null and empty pass through, and only the first char changes: "hello world" becomes
        // "Hello world".
        if(message == null || message.length() <= 0) return message;
        char array[] = message.toCharArray();
        array[0] = Character.toUpperCase(array[0]);
        return String.valueOf(array);
    }

    // deobfuscates a string, keyed by the caller's class and method name
    public static String decode(String key) {
        // Frame 1 is the direct caller, so the key text is the caller's class name followed by its
        // method name, such as the full class name plus "onEnable".
        String className = new RuntimeException().getStackTrace()[1].getMethodName();
        StringBuffer sb = new StringBuffer(className);
        sb.insert(0, new RuntimeException().getStackTrace()[1].getClassName());
        className = sb.toString();

        int dl = className.length() - 1;
        int number = 0;

        int length = key.length();
        char[] chars = new char[length];

        // first = 24 ^ 1 = 25.
        int first = 3 << 3;
        first = (first ^ 1);

        // second = ((0 | 1) << 3) ^ 4 = 12.
        int second = number | 1;
        second = second << 3;
        second = second ^ 4;

        // Walks the input from its end, two chars per pass: the later char is XORed with
        // className[a] and 12, the earlier one with the same className[a] and 25, then a steps
        // left and wraps to the end. For length 3, indexes 2 and 1 use the last name char and
        // index 0 uses the one before. Since XOR undoes itself, applying it twice under the same
        // caller restores the input.
        for(int a=dl, b=length-1; b >= 0; b--)
        {
            chars[b] = (char) (key.charAt(b) ^ className.charAt(a)^ second);

            b--;
            if(b<0) break;

            chars[b] = (char) (key.charAt(b) ^ className.charAt(a) ^ first);
            a--;
            if(a<0) a = dl;
        }

        return new String(chars);
    }

    @Override
    public void onEnable() {
        getLogger().info(description.getName() + decode("") + description.getVersion() + decode(""));
        // Defaults are written before the listener is registered, so chat handling reads a config
        // that exists, and an existing config file is left as is.
        setupConfig();
        registerListeners();
    }
}
