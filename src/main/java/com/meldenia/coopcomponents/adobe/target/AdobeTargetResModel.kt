/*
 * Top-level shape of a Target JSON reply, wrapping one Banner.
 */
package com.meldenia.coopcomponents.adobe.target

data class AdobeTargetResModel(val banner: Banner)
