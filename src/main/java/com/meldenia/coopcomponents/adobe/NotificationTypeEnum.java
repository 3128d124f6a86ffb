package com.meldenia.coopcomponents.adobe;

import hq.a_2;
import hq.b_2;

public enum NotificationTypeEnum {
	none,
	internal_browser,
	external_browser;

	/**
	 * Returns the list of this enum's constants.
	 */
	public static a_2<NotificationTypeEnum> getEntries() {
		return $ENTRIES;
	}

	static {
		// Built once from values(); getEntries returns that same instance on every call.
		NotificationTypeEnum[] entries = NotificationTypeEnum.values();
		$ENTRIES = b_2.a(entries);
	}

	private static final a_2<NotificationTypeEnum> $ENTRIES;
}
