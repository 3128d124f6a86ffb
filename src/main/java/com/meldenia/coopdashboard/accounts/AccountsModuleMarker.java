/*
 * Declares no members, so only the type itself is available to refer to.
 */
package com.meldenia.coopdashboard.accounts;

public final class AccountsModuleMarker {
}
