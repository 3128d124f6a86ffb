/*
 * Collector that turns each CardControlJourney it receives into a CardsRoute and passes that route
 * to onNavigate.
 */
package app.restriction

import com.meldenia.alvolio.CardsRoute
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationCollector(private val onNavigate: (CardsRoute) -> Unit) :
	FlowCollector<CardControlJourney> {
	override suspend fun emit(value: CardControlJourney) {
		when (value) {
			is CardControlJourney.GamblingJourney -> onNavigate(CardsRoute.Gambling)
		}
	}
}
