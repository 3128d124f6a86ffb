package com.meldenia.statements.preferences

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.network2.BankingRequestService
import app.network2.StatementsStateNetworkDataSource
import app.network2.StatementsStateToggleDataSource
import app.statements.StatementPreferencesViewModel
import app.statements.StatementPreferencesViewModelFactory
import com.meldenia.coopcomponents.base.CloseableActivity
import com.meldenia.mainapp.R
import repository.StatementsStateRepository

/**
 * Statement preferences: shows whether the account gets paperless or paper statements and saves the
 * choice. A saved change returns RESULT_OK with the new paperless state under
 * "paperless_statements_state_changed".
 */
class StatementPreferencesActivity : CloseableActivity() {

    private lateinit var viewModel: StatementPreferencesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statement_preferences)
        val repository = StatementsStateRepository(
            StatementsStateNetworkDataSource(this, BankingRequestService()),
            StatementsStateToggleDataSource(this, BankingRequestService())
        )
        viewModel = ViewModelProvider(this, StatementPreferencesViewModelFactory(this, repository))[StatementPreferencesViewModel::class.java]
        val assets = viewModel.assets

        setSupportActionBar(requireViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = assets.statementPreferencesTitle
        requireViewById<TextView>(R.id.preferencesDescription).text = assets.statementsPreferencesDescription
        val paperless = requireViewById<RadioButton>(R.id.paperlessOption).apply { text = assets.paperlessOption }
        val paper = requireViewById<RadioButton>(R.id.paperOption).apply { text = assets.paperOption }
        val save = requireViewById<Button>(R.id.savePreferences).apply { text = assets.saveLabel }

        viewModel.statementsStateData.observe(this) { state ->
            if (state.currentState == true) paperless.isChecked = true else paper.isChecked = true
            save.isEnabled = state.enableToggle != false
        }
        viewModel.statementsToggleStateData.observe(this) { result ->
            setResult(Activity.RESULT_OK, Intent().putExtra("paperless_statements_state_changed", result.togglePaperless ?: paperless.isChecked))
            finish()
        }
        save.setOnClickListener { viewModel.toggleStatementsState(paperless.isChecked, this) }
        viewModel.loadStatementsState(this)
    }
}
