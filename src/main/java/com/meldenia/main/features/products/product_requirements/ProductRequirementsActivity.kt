package com.meldenia.main.features.products.product_requirements

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import binding.ProductRequirementsActivityBinding
import com.meldenia.coopcomponents.base.CloseableActivity
import decimal.activityBinding
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import requirements.RequirementsAdapter
import requirements.RequirementsViewModel
import requirements.RequirementsViewModelFactory

/**
 * Custom screen to allow users to view product requirements.
 *
 */
class ProductRequirementsActivity: CloseableActivity() {

    // Requirements passed in from the intent
    private val requirements by lazy {
        // A missing extra yields an empty list, so the view model never receives null.
        intent.getStringArrayListExtra(
            "Requirements"
        )?.toList() ?: listOf()
    }

    // View Model for data provision and state
    val viewModel by lazy {
        // Lazy, so it is first built from setupToolbar, after the binding exists and the intent is
        // readable.
        ViewModelProvider(
            this,
            RequirementsViewModelFactory(applicationContext, requirements)
        ).get(RequirementsViewModel::class.java)
    }

    // Binding
    private var binding: ProductRequirementsActivityBinding by activityBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setupToolbar and setupRecyclerView, which both read
        // it.
        binding = ProductRequirementsActivityBinding.inflate(layoutInflater)
        setWindowInsets(binding.root)
        setContentView(binding.root)

        setupToolbar()
        setupRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs on every destroy, including recreation after a configuration change, so the online
        // payments flag is cleared then too.
        PaymentsRestrictionState.isOnlinePayments = false
    }

    /**
     * Sets the specific toolbar for this activity
     */
    private fun setupToolbar() {
        binding.toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            this.title = viewModel.title
        }
    }

    /**
     * Sets a recyclerView which will contain our cell based upon the requirements
     */
    private fun setupRecyclerView() {
        binding.recycler.adapter = RequirementsAdapter(applicationContext, viewModel.requirementsState)
    }

    companion object
}
