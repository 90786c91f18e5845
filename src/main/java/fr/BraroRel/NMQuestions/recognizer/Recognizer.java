/*
 * Declares the contract each sentence recognizer fulfils: testing a sentence, naming itself,
 * rendering its settings as clickable chat text, and applying edit arguments. The nested enum ties
 * each recognizer kind to its implementing class and turns user text into a kind.
 */
package fr.BraroRel.NMQuestions.recognizer;

import mkremins.fanciful.FancyMessage;

import org.bukkit.command.CommandSender;

public interface Recognizer {

	public static enum Type {
		REGEX(RegexRecognizer.class),
		SIMILARITY(SimilarityRecognizer.class),
		;
		
		private Class<? extends Recognizer> clazz;
		
		Type(Class<? extends Recognizer> clazz) {
			this.clazz = clazz;
		}
		
		public Class<? extends Recognizer> getClazz() {
			return this.clazz;
		}

		public static Type parse(String s) {
			if(s==null||s.isEmpty()) return null;
			// Only the first byte is checked, case-insensitively, so "regex", "R" and "rx" all
			// give REGEX. Null, empty or any other first letter returns null.
			switch(s.getBytes()[0]) {
			case 'R':
			case 'r':
				return Type.REGEX;
			case 'S':
			case 's':
				return Type.SIMILARITY;
			}
			return null;
		}
		
	}
	
	public boolean matches(String sentence);
	
	public String getDisplayName();
	
	public void appendDisplayData(FancyMessage fm, String id, int num);

	public void parseEdit(String[] data, CommandSender sender);
	
}
