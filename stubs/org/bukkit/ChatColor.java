package org.bukkit;

/**
 * Stand-in for the Bukkit server (not Bukkit's code): the colours the plug-in uses, each shown as its § code.
 */
public enum ChatColor {
	DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/**
	 * Turns each altColorChar followed by a colour or format code into §.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] text = textToTranslate.toCharArray();
		for (int i = 0; i < text.length - 1; i++) {
			if (text[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(text[i + 1]) > -1) {
				text[i] = '\u00a7';
			}
		}
		return new String(text);
	}

}
