package com.meldenia.statements.state

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.meldenia.mainapp.R

/** Where the paperless statements screen goes: its information page. */
object StatementsStateFragmentDirections {
    fun actionStatementsStateFragmentToInformationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_statementsStateFragment_to_informationFragment)
}
