package com.evtetec.dtss.unid;

/** Exceptions based on missing Manifest permissions */
public class PermissionMissingException extends Exception {
	/** {@inheritDoc} */
	public PermissionMissingException(String message) {
		// The message is passed through unchanged to Exception.
		super(message);
	}
}
