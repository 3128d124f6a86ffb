/*
 * Declares an empty final class with no fields or methods.
 */
package com.meldenia.coopdashboard.more;

public final class MoreFragmentHelper {}
