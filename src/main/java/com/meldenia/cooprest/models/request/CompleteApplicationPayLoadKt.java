/*
 * Empty final class with no fields, methods or state.
 */
package com.meldenia.cooprest.models.request;

public final class CompleteApplicationPayLoadKt {}
