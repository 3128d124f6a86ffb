/*
 * Declares an empty final class with no fields or methods.
 */
package com.meldenia.coopcomponents.auth;

public final class AuthUtils {
}
