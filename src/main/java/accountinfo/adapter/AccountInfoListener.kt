package accountinfo.adapter

/** Receives the taps on the account-information sharing list. */
interface AccountInfoListener {
    fun onClickCurrentlySharingTpp(item: AccountInformationAdapter.AccountInfoItem)
    fun onClickPastSharingTpp(item: AccountInformationAdapter.AccountInfoItem)
    /** The important information and help link at the foot of the list. */
    fun onAccountInfoButtonClicked()
}
