package net.cubespace.Yamler.Config;

/**
 * Replacement for Yamler (not its code): a config file that cannot be read or written.
 */
public class InvalidConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}

}
