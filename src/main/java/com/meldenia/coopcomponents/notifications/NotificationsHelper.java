/*
 * Declares an empty final class with no fields or methods.
 */
package com.meldenia.coopcomponents.notifications;

public final class NotificationsHelper {
}
