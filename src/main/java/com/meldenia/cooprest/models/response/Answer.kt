/*
 * Sealed base type, so a when over it can be exhaustive without else.
 */
package com.meldenia.cooprest.models.response

sealed class Answer
