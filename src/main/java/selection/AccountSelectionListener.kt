package selection

import com.meldenia.cooprest.models.request.IDModel

/** Told when an account row of the choose-accounts list is ticked or unticked, with the row's index. */
interface AccountSelectionListener {
    fun onAccountSelectionChanged(isSelected: Boolean, selectedAccount: IDModel, index: Int)

    /** The name the account rows report a change by. */
    fun onAccountCheckedChanged(isChecked: Boolean, id: IDModel, position: Int) =
        onAccountSelectionChanged(isChecked, id, position)
}
