package app.managecard

import app.list.AppListItemId
import com.meldenia.cooprest.models.response.CardControlFlag
import com.meldenia.cooprest.models.response.CoopResourceError

/**
 * ItemState sealed class is used to notify the view about the state of
 * an item and what action it should take in the UI
 *
 * @property Success `itemId` details the id of the item that has been updated and `flag` is a CardControlFlag
 * and should be the value that is set in the toggle
 * @property Failure `itemId` details the id of the item that has been updated and `response` is a CoopResourceError
 * that contains information to display to the end user
 * @property Loading this indicates a request is in flight
 * @property Initialise this state is set on initialisation
 */sealed class ItemState {
    /**
     * flag is the value the toggle should show once the update for itemId has finished.
     */
    data class Success(val itemId: AppListItemId, val flag: CardControlFlag) : ItemState()
    /**
     * response may be null, so the view must still handle a failure that has no error details to
     * show.
     */
    data class Failure(val itemId: AppListItemId, val response: CoopResourceError?) : ItemState()
    /**
     * Loading and Initialise carry no itemId, so they describe the request as a whole rather than
     * one row.
     */
    data object Loading : ItemState()
    data object Initialise : ItemState()
}
