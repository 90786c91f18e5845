package mkremins.fanciful;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Replacement for Fanciful (not its code): a chat message made of parts, each with its own colour, click and hover;
 * a player gets it as a JSON chat component, the console as plain text with § colour codes.
 */
public class FancyMessage {

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private final List<JsonObject> parts = new ArrayList<JsonObject>();

	public FancyMessage(String firstPartText) {
		then(firstPartText);
	}

	/**
	 * Starts a new part; the other methods change the latest part.
	 */
	public FancyMessage then(String text) {
		parts.add(new JsonObject());
		return text(text);
	}

	public FancyMessage text(String text) {
		latest().addProperty("text", text);
		return this;
	}

	/**
	 * Any ChatColor is accepted here. Fanciful's color() throws IllegalArgumentException for a
	 * format code such as BOLD.
	 */
	public FancyMessage color(ChatColor color) {
		latest().addProperty("color", color.name().toLowerCase());
		return this;
	}

	public FancyMessage command(String command) {
		return event("clickEvent", "run_command", command);
	}

	public FancyMessage suggest(String command) {
		return event("clickEvent", "suggest_command", command);
	}

	public FancyMessage tooltip(String text) {
		return event("hoverEvent", "show_text", text);
	}

	private FancyMessage event(String event, String action, String value) {
		JsonObject json = new JsonObject();
		json.addProperty("action", action);
		json.addProperty("value", value);
		latest().add(event, json);
		return this;
	}

	private JsonObject latest() {
		return parts.get(parts.size() - 1);
	}

	private String toJSONString() {
		JsonObject message = new JsonObject();
		message.addProperty("text", "");
		JsonArray extra = new JsonArray();
		for (JsonObject part : parts) extra.add(part);
		message.add("extra", extra);
		return GSON.toJson(message);
	}

	public void send(CommandSender sender) {
		if (sender instanceof Player) {
			((Player) sender).sendRawMessage(toJSONString());
			return;
		}
		StringBuilder text = new StringBuilder();
		for (JsonObject part : parts) {
			if (part.has("color")) text.append(ChatColor.valueOf(part.get("color").getAsString().toUpperCase()));
			text.append(part.get("text").getAsString());
		}
		sender.sendMessage(text.toString());
	}

}
