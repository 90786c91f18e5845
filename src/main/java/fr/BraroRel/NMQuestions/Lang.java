/*
 * Holds every player-facing text of the plugin, loaded from lang.yml in the plugin data folder
 * through Yamler. Each non-static field becomes a key of that file, so the values below are
 * defaults and renaming a field changes its key. Other classes read the texts through the static
 * instance l. Section signs followed by a character are Minecraft color and format codes.
 */
package fr.BraroRel.NMQuestions;

import java.io.File;

import net.cubespace.Yamler.Config.Comment;

public class Lang extends net.cubespace.Yamler.Config.Config {

	/**
	 * Shared instance that the other classes read. It has to be assigned before any message is
	 * sent.
	 */
	public static Lang l;

	/**
	 * Refers to the %bypass% placeholder in the messageFormat setting of config.yml.
	 */
	@Comment("%bypass% in config.yml. This whole text will be clickable. Disabled at the moment.")
	private String bypassAnswer = "    §cWrong answer? Click here to send your message.";
	@Comment("bypassAnswer, for commands. Disabled at the moment.")
	private String bypassCommand = "§cWrong answer? Click here to send your command.";
	private String noInteractiveFromConsole = "§cYou cannot use interactive mode from console!";
	private String playerSideOnly = "§cSorry, only available from player side.";
	/**
	 * The text carries %id and %max tokens, so a translation should keep them unchanged.
	 */
	private String outOfBoundsID = "§c%id is more than the actual number of recognizers for that ID (%max)";
	private String missingIDEdit = "What reply do you want to edit? ";
	/**
	 * Carries a %desc token, which invalidIntegerMustBeOver0 fits as a suffix.
	 */
	private String invalidInteger = "§cInvalid number %desc";
	/**
	 * Carries a %types token for the list of accepted recognizer types.
	 */
	private String invalidRecognizer = "§cInvalid recognizer. Valid types are %types";
	private String newRecognizerSuccess = "§aSuccessfuly added a new %type recognizer. ";
	private String newRecognizerSuccessClickToEdit = "§eClick here to §eedit.";
	/**
	 * Holds the non-ASCII sign ≥, so both this source and lang.yml must be read in an encoding
	 * that keeps it.
	 */
	private String invalidIntegerMustBeOver0 = "(must be ≥ 1)";
	/**
	 * Carries %index, %type and %reply tokens. The §a after %type brings the color back to green
	 * once the type's own formatting ends.
	 */
	private String successfulRecognizerDelete = "§aYou have successfuly deleted #%index recognizer (%type§a) for %reply";
	private String invalidID = "§cInvalid ID";
	private String invalidReplyName = "Sorry, you cannot name a reply like that (%name). ";
	private String retry = "Retry";
	private String deletionCancelled = "§cDeletion cancelled.";
	private String deleteSuccessful = "§6%name §awas succesfully deleted.";
	private String deleteAll = "§aAll replies have been succesfully deleted.";
	private String deleteDoesntExist = "§6%name §cdoesn't exist. ";
	/**
	 * Carries %name, %type and %action tokens.
	 */
	private String newActionForReply = "§aNew action for §6%name (%type)§a: §6%action";
	/**
	 * Uses %old and %new tokens rather than %name.
	 */
	private String changeReplyName = "§aNew name for §6%old§a: §6%new";
	private String changeReplyType = "§aNew type for §6%name§a: §6%type";
	/**
	 * The texts from here to inputChat are single words rather than whole sentences.
	 */
	private String cancel = "cancel";
	private String confirm = "confirm";
	private String or = "or";
	private String inputChat = "Type";
	/**
	 * Ends on "Type " with no confirm or cancel word, so the words that follow have to come from
	 * somewhere else.
	 */
	private String sureToDelete = "§cAre you sure you want to delete §6%name§c? Type ";
	private String newReplyIDPrompt = "Please enter an ID (text) for your new reply: ";
	private String notEnoughPermissions = "§cYou do not have sufficient privileges to execute this command.";

	/**
	 * Reads the data folder from NMQuestions.pl, so the plugin instance must exist before a Lang
	 * is built.
	 */
	public Lang() {
		this.CONFIG_FILE = new File(NMQuestions.pl.getDataFolder(), "lang.yml");
		this.CONFIG_HEADER = new String[] { "This is the lang configuration file.", "Feel free to adapt it to your needs." };
	}

	public String getBypassAnswer() { return bypassAnswer; }
	public String getBypassCommand() { return bypassCommand; }
	public String getNoInteractiveFromConsole() { return noInteractiveFromConsole; }
	public String getPlayerSideOnly() { return playerSideOnly; }
	public String getOutOfBoundsID() { return outOfBoundsID; }
	public String getMissingIDEdit() { return missingIDEdit; }
	public String getInvalidInteger() { return invalidInteger; }
	public String getInvalidRecognizer() { return invalidRecognizer; }
	public String getNewRecognizerSuccess() { return newRecognizerSuccess; }
	public String getNewRecognizerSuccessClickToEdit() { return newRecognizerSuccessClickToEdit; }
	public String getInvalidIntegerMustBeOver0() { return invalidIntegerMustBeOver0; }
	public String getSuccessfulRecognizerDelete() { return successfulRecognizerDelete; }
	public String getInvalidID() { return invalidID; }
	public String getInvalidReplyName() { return invalidReplyName; }
	public String getRetry() { return retry; }
	public String getDeletionCancelled() { return deletionCancelled; }
	public String getDeleteSuccessful() { return deleteSuccessful; }
	public String getDeleteAll() { return deleteAll; }
	public String getDeleteDoesntExist() { return deleteDoesntExist; }
	public String getNewActionForReply() { return newActionForReply; }
	public String getChangeReplyName() { return changeReplyName; }
	public String getChangeReplyType() { return changeReplyType; }
	public String getCancel() { return cancel; }
	public String getConfirm() { return confirm; }
	public String getOr() { return or; }
	public String getInputChat() { return inputChat; }
	public String getSureToDelete() { return sureToDelete; }
	public String getNewReplyIDPrompt() { return newReplyIDPrompt; }
	public String getNotEnoughPermissions() { return notEnoughPermissions; }
	
}
