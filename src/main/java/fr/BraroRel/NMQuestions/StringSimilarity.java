package fr.BraroRel.NMQuestions;

public class StringSimilarity {

	/**
	 * @return 1 for equal sentences, falling with the Levenshtein edit distance against the longer sentence's length; letter case ignored
	 */
	public static float similarity(String s1, String s2) {
		String lower1 = s1.toLowerCase(), lower2 = s2.toLowerCase();
		int longer = Math.max(lower1.length(), lower2.length());
		if (longer == 0) return 1;
		return (longer - editDistance(lower1, lower2)) / (float) longer;
	}

	private static int editDistance(String s1, String s2) {
		int[] costs = new int[s2.length() + 1];
		for (int j = 0; j < costs.length; j++) costs[j] = j;
		for (int i = 1; i <= s1.length(); i++) {
			int diagonal = costs[0];
			costs[0] = i;
			for (int j = 1; j < costs.length; j++) {
				int above = costs[j];
				costs[j] = Math.min(Math.min(costs[j] + 1, costs[j - 1] + 1), diagonal + (s1.charAt(i - 1) == s2.charAt(j - 1) ? 0 : 1));
				diagonal = above;
			}
		}
		return costs[s2.length()];
	}

}
