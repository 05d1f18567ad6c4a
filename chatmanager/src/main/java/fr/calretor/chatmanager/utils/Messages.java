/*
 * Loads the plugin's chat messages from MessagesFile into static strings so other classes, such as
 * the word countdown, can read them directly. init must run before any field is read, because
 * until then every field is null.
 */
package fr.calretor.chatmanager.utils;

import fr.calretor.chatmanager.files.MessagesFile;

public class Messages {

    /**
     * PREFIX keeps its raw & codes, and only the composed messages below have them translated.
     */
    public static String PREFIX;
    public static String SLOWMODE_SET;
    public static String CLEARED;
    public static String NO_PERM;
    public static String CANNOT_SPEAK_BECAUSE_SLOWMODE;
    public static String YOU_ARE_MUTED;
    public static String YOU_BEEN_MUTED;
    public static String YOU_BEEN_UNMUTED;
    public static String YOU_BEEN_MUTED_BAD_WORDS;
    public static String DISABLED;
    public static String ENABLED;
    public static String IS_DISABLED;

    public static void init(){

        // Each message gets the prefix substituted and '&' colour codes translated
        PREFIX = MessagesFile.getMessages().getString("PREFIX");
        // The prefix is substituted before & becomes §, so the prefix's own codes are translated
        // too: PREFIX '&6[Chat] ' in '%prefix%&aDone' gives '§6[Chat] §aDone'. replaceAll reads
        // PREFIX as a replacement string, so a $ or \ in it is treated specially, and a missing
        // key makes getString return null and the chained replaceAll throw.
        SLOWMODE_SET = MessagesFile.getMessages().getString("Positives.SLOWMODE_SET").replaceAll("%prefix%", PREFIX).replaceAll("&", "§");
        CLEARED = MessagesFile.getMessages().getString("Positives.CLEARED").replaceAll("%prefix%", PREFIX).replaceAll("&", "§");
        NO_PERM = MessagesFile.getMessages().getString("Negatives.NO_PERM").replaceAll("%prefix%", PREFIX).replaceAll("&", "§");
        CANNOT_SPEAK_BECAUSE_SLOWMODE = MessagesFile.getMessages().getString("Negatives.CANNOT_SPEAK_BECAUSE_SLOWMODE").replaceAll("%prefix%", PREFIX).replaceAll("&", "§");
        YOU_ARE_MUTED = MessagesFile.getMessages().getString("Mute.YOU_ARE_MUTED").replaceAll("%prefix%", PREFIX).replaceAll("&", "§");
        YOU_BEEN_MUTED = MessagesFile.getMessages().getString("Mute.YOU_BEEN_MUTED").replaceAll("%prefix%", PREFIX).replaceAll("&", "§");
        YOU_BEEN_UNMUTED = MessagesFile.getMessages().getString("Mute.YOU_BEEN_UNMUTED").replaceAll("%prefix%", PREFIX).replaceAll("&", "§");
        YOU_BEEN_MUTED_BAD_WORDS = MessagesFile.getMessages().getString("Mute.YOU_BEEN_MUTED_BAD_WORDS").replaceAll("%prefix%", PREFIX).replaceAll("&", "§");
        DISABLED = MessagesFile.getMessages().getString("Toggle.DISABLED").replaceAll("%prefix%", PREFIX).replaceAll("&", "§");
        ENABLED = MessagesFile.getMessages().getString("Toggle.ENABLED").replaceAll("%prefix%", PREFIX).replaceAll("&", "§");
        IS_DISABLED = MessagesFile.getMessages().getString("Toggle.IS_DISABLED").replaceAll("%prefix%", PREFIX).replaceAll("&", "§");
    }

}
