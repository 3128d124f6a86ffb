package statements

import com.meldenia.cooprest.models.response.Statement

/** The statements screen: told when a statement row or the preferences row is tapped. */
interface StatementsView {
    fun onStatementClicked(item: Statement)
    fun showHelp()
}

/** The statements list hands its taps to the screen under this name. */
typealias StatementsListener = StatementsView
