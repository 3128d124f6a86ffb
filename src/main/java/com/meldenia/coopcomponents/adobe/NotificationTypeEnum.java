/*
 * Lists three notification types and exposes them as a Kotlin EnumEntries list through getEntries.
 */
package com.meldenia.coopcomponents.adobe;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationTypeEnum {
	none,
	internal_browser,
	external_browser;

	/**
	 * Returns the list of this enum's constants.
	 */
	public static EnumEntries<NotificationTypeEnum> getEntries() {
		return $ENTRIES;
	}

	static {
		// Builds $ENTRIES once, at class initialization, from values(), so it keeps declaration
		// order.
		NotificationTypeEnum[] entries = NotificationTypeEnum.values();
		$ENTRIES = EnumEntriesKt.enumEntries(entries);
	}

	private static final EnumEntries<NotificationTypeEnum> $ENTRIES;
}
