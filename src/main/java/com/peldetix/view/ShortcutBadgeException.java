package com.peldetix.view;

/**
 * Thrown by a Badger that cannot set the launcher icon badge.
 */
public class ShortcutBadgeException extends Exception {
	private static final long serialVersionUID = 1L;

	public ShortcutBadgeException(String message) {
		super(message);
	}
}
