/*
 * Sealed set of card-control journeys; NavigationCollector maps each one to a route.
 */
package app.restriction

sealed class CardControlJourney {
	data class GamblingJourney(val screenTitle: String): CardControlJourney()
}
