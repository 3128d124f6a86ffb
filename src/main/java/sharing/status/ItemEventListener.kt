package sharing.status

import com.meldenia.cooprest.models.response.open_banking.SharingDetail

/** Receives the taps on a consent's sharing list (SharingStatusRecyclerViewAdapter). */
interface ItemEventListener {
    /** "Stop sharing all" on the list's header, with the shared products' names as JSON. */
    fun onStopAllSharing(productName: String)

    /** A row's funds-check history button. */
    fun onDetailsClicked(item: SharingDetail)

    /** A row's "Stop sharing" button. */
    fun onStopSharingClicked(item: SharingDetail)
}
