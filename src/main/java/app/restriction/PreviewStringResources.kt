/*
 * Supplies English strings for card-control keys from a fixed in-code table rather than from real
 * resources. Its context accessor cannot be used, so only callers that need nothing but strings
 * can use it.
 */
package app.restriction

import android.content.Context
import app.common.ResourceProvider

/**
 * Each call rebuilds nothing and holds no state, so one instance can be shared.
 */
class PreviewStringResources : ResourceProvider {
	override fun getString(key: String): String {
		// Matches the key exactly, so any difference in spelling or case falls through to the
		// default. An unknown key comes back as the key in square brackets, so "abc" becomes
		// "[abc]". Missing entries then show on screen instead of throwing.
		val mockResult = when (key) {
			"i18n.card.card_controls" -> {
				"Card controls"
			}

			"i18n.card.card_controls.description" -> {
				"When card controls are on you'll block transactions, and when they're off you'll allow them."
			}

			"i18n.cards.choose_card.help_webview_title" -> {
				"Manage card"
			}

			"i18n.card.card_controls.gambling_restricted_description" -> {
				"You’re blocking card payments to most gambling businesses."
			}

			"i18n.card.card_controls.gambling_restricted_description_with_cooling_period_duration" -> {
				"Card payments to gambling businesses are still blocked during a " +
						"48-hour cooling off period."
			}

			"i18n.card.card_controls.gambling_no_restrictions_description" -> {
				"You’re allowing card payments to most gambling businesses."
			}


			"i18n.card.card_controls.gambling" -> {
				"Gambling"
			}

			"i18n.card.card_controls.gambling_support" -> {
				"Support with gambling"
			}

			"i18n.card.card_controls.gambling_restriction_info_heading" -> {
				"When gambling payments are blocked:"
			}

			"i18n.card.card_controls.gambling_restriction_info_description" -> {
				"• if you decide to allow them again there will be a 48-hour cooling off period when they’ll still be blocked\n" +
						"• payments to some gambling businesses may still go through"
			}
			"i18n.card.card_controls.safer_gambling_webView_url" -> {
				"https://www.sample-lender.example/mobile-app/test"
			}
			"i18n.common.accessibility_information.text" -> {
				"Information."
			}
			else -> "[$key]"
		}
		return mockResult
	}

	override fun getContext(): Context {
		// Every call throws, so any code that asks this provider for a Context fails with
		// IllegalStateException.
		throw IllegalStateException("PreviewResourceWrapper.applicationContext should not be relied upon for simple string stubs.")
	}
}
