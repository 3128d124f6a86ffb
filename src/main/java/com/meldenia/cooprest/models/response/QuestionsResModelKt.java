/*
 * Declares an empty final class with no fields or methods.
 */
package com.meldenia.cooprest.models.response;

public final class QuestionsResModelKt {}
