package address.manualentry

import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2Route

/**
 * Does nothing with the route, for callers that need a no-op handler.
 */
internal object ScreenSelectIgnoreLambda2 : (BrimeTixV2Route) -> Unit {
    override fun invoke(it: BrimeTixV2Route) {}
}
