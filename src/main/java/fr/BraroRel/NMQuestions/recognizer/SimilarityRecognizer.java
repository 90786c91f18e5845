/*
 * Accepts a sentence when its similarity score against stored reference text reaches a threshold
 * percentage. Edits pick a field by the first letter of the first argument: 'p' sets the
 * percentage and 'd' replaces the text. The clickable display suggests commands with the operands
 * "data" and "percentage", which match those letters.
 */
package fr.BraroRel.NMQuestions.recognizer;

import fr.BraroRel.NMQuestions.NMQuestions;
import fr.BraroRel.NMQuestions.StringSimilarity;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class SimilarityRecognizer implements Recognizer {

	public String data;
	
	/**
	 * A byte is enough because setPercentage only stores values from 0 to 100.
	 */
	public byte percent;
	
	public SimilarityRecognizer() {
		this("Default similarity sentence", 100);
	}

	public SimilarityRecognizer(String data, int percent) {
		this.data = data;
		this.setPercentage(percent);
	}

	@Override
	public boolean matches(String message) {
		// The percentage becomes a fraction to compare with the score; for example, 75 needs a
		// score of at least 0.75, and 100 needs 1.0.
		return (StringSimilarity.similarity(data, message))>=(percent/100F);
	}
	
	public void setPercentage(int percent) {
		// A value outside 0..100 throws and leaves the old percentage unchanged.
		if((percent>=0)&&(percent<=100)) this.percent = (byte)percent;
		else throw new IllegalArgumentException();
	}
	
	@Override
	public String getDisplayName() {
		return "§6Similarity";
	}

	@Override
	public void appendDisplayData(FancyMessage fm, String id, int num) {
		fm.then(data)
			.color(ChatColor.AQUA)
			.tooltip("§6Click to edit")
			.suggest("/nmq edit "+id+" recognizer edit "+num+" data ")
			.then(" - ")
			.color(ChatColor.GRAY)
			.then(percent+"%")
			.color(ChatColor.YELLOW)
			.tooltip("§6Click to edit")
			.suggest("/nmq edit "+id+" recognizer edit "+num+" percentage ");
	}

	@Override
	public void parseEdit(String[] data, CommandSender sender) {
		// Each operand needs a value after it, for example ["p", "50"], so a single argument is
		// rejected.
		if(data.length<2) {
			sender.sendMessage("§cNot enough arguments.");
			return;
		}
		// Only the first byte is checked, case-sensitively, so "p", "pct" and "percentage" all
		// select the percentage.
		if(data[0].getBytes()[0]=='p') {
			try {
				this.setPercentage(Integer.parseInt(data[1]));
				sender.sendMessage("§aYou have succesfully defined the percentage to §e"+percent+"%§a");
			} catch(IllegalArgumentException ex) {
				sender.sendMessage("§cInvalid percentage, must be an INTEGER between 0 and 100.");
				return;
			}
		} else if(data[0].getBytes()[0]=='d') {
			// Joining from index 1 skips the operand word. Codes written with '&' become color
			// codes in the stored text.
			this.data = ChatColor.translateAlternateColorCodes('&', NMQuestions.join(data, 1));
			sender.sendMessage("§aSuccessfully changed data for this recognizer to:\n§r"+this.data);
		} else {
			sender.sendMessage("Invalid operand for "+this.getClass().getSimpleName()+": "+data[0]);
		}
	}

	public String getData() {
		return data;
	}

	public byte getPercent() {
		return percent;
	}

}
