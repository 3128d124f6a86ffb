package textformat

/** Told when the account information item of the toolbar is tapped. */
interface AccountInfoListener {
    fun onAccountInfoItemClicked()
}
