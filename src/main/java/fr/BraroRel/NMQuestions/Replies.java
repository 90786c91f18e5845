/*
 * Stores all replies in a name-keyed map that Yamler persists to replies.yml in the plugin data
 * folder. The static helpers work through the instance in r, which NMQuestions.initConfig sets, so
 * they cannot work before that. Each add or delete saves the whole file right away.
 */
package fr.BraroRel.NMQuestions;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

import net.cubespace.Yamler.Config.InvalidConfigurationException;

public class Replies extends net.cubespace.Yamler.Config.Config{

	public static Replies r;
	/**
	 * Reads NMQuestions.pl, so it must be built after onEnable has set pl.
	 */
	public Replies()
	{
		CONFIG_FILE = new File(NMQuestions.pl.getDataFolder(), "replies.yml");
		CONFIG_HEADER = new String[]
		{ "This is the file where all replies are stored." };
	}
	
	/**
	 * Keys come from Reply.getName at add time, and get must match them exactly, case included.
	 */
	public HashMap<String, Reply> replies = new HashMap<String, Reply>();
	
    /**
     * Save errors are only printed, so callers cannot tell that a write failed.
     */
    public static void saveConfig(){
        try {
			r.save();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Adds or replaces
     * @param rep
     */
    public static void add(Reply rep)
    {
    	r.replies.put(rep.getName(), rep);
    	saveConfig();
    }
    
    /**
     * @param string
     * @return true if success
     */
    public static boolean delete(String string)
    {
    	// The value * in any letter case clears every reply before saving.
    	if ("*".equalsIgnoreCase(string))
    	{
    		r.getReplies().clear();
        	try {r.save();} catch (InvalidConfigurationException e) {e.printStackTrace();}
    		return true;
    	}
    	
    	Reply toDelete = get(string);
    	
    	if (toDelete != null)
    	{
    		// Removing from the values view drops the mapping that holds this reply.
    		r.getReplies().remove(toDelete);
    		saveConfig();
    		return true;
    	}
    	
    	return false;
    }

	public Collection<Reply> getReplies() {
		return replies.values();
	}

    /**
	 * @param name
	 * @return Null if nothing found
	 */
    public static Reply get(String name) {
    	return r.replies.get(name);
    }

}
