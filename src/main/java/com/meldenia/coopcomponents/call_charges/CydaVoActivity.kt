/*
 * Shows a screen of labelled text fields whose strings all come from the view model's getters,
 * with the toolbar titled by the same label as titleText. onCreate inflates the layout, applies
 * window insets, stores the binding, fills the toolbar and fields, then calls setLoading(true).
 * The view model is created only when first read, which is in setupToolbar. onDestroy calls
 * hideLoading after the activity is torn down.
 */
package com.meldenia.coopcomponents.call_charges

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.cydavo.CydaVoFactoryProvider
import app.cydavo.CydaVoViewModel
import com.meldenia.coopcomponents.base.CloseableActivity
import databinding.ActivityCallChargesBinding
import decimal.activityBinding
import decimal.overrideTransition
import app.resources2.ThemeColors

class CydaVoActivity : CloseableActivity() {

    private val storeOwner = CydaVoFactoryProvider.createFactory(this)
    private var binding: ActivityCallChargesBinding by activityBinding()

    /**
     * ViewModelProvider returns the instance already held for this activity if one exists, so
     * storeOwner's factory only runs when none is stored yet.
     */
    val viewModel: CydaVoViewModel by lazy {
        ViewModelProvider(this, storeOwner)[CydaVoViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideTransition(0, ThemeColors.ENTER_ANIM, ThemeColors.EXIT_ANIM)
        val view = ActivityCallChargesBinding.inflate(layoutInflater)
        setWindowInsets(view.root)
        setContentView(view.root)
        // The binding must be stored before setupToolbar and bindViews, because both read it.
        binding = view
        setupToolbar()
        bindViews()
        viewModel.setLoading(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.hideLoading()
    }

    override fun onPause() {
        super.onPause()
        overrideTransition(1, 0, ThemeColors.EXIT_ANIM)
    }

    private fun bindViews() = with(binding) {
        noteText.text = viewModel.getJalneVexTitle()
        titleText.text = viewModel.getCydaVoLabel()
        descriptionText.text = viewModel.getFirstLabel()
        amountText.text = viewModel.getSecondLabel()
        dateText.text = viewModel.getThirdLabel()
        statusText.text = viewModel.getFourthLabel()
        balanceText.text = viewModel.getFifthLabel()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = viewModel.getCydaVoLabel()
    }
}
