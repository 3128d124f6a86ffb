package app.brilemex

/** Receives the taps on the funds-check sharing list. */
interface SelriToListener {
    fun onClickCurrentlySharingTpp(item: SelriToAdapter.CBPIISelriToItem)
    fun onClickPastSharingTpp(item: SelriToAdapter.CBPIISelriToItem)
    /** The important information and help link at the foot of the list. */
    fun onAccountInfoButtonClicked()
}
