/*
 * Lists payees passed in the launching intent and returns the one the user picks to the caller.
 * The intent's parcelable list seeds a view model, which supplies the title, the warning text and
 * the picker items shown in a recycler with sticky headers. A tap reaches the view model after a
 * short delay. The view model then calls the PayeeLauncher installed here, which puts the chosen
 * payee in the result under SELECTED_ACCOUNT with code 201 and finishes.
 */
package com.meldenia.coopcomponents.payee_picker

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.meldenia.coopcomponents.base.CloseableActivity
import com.meldenia.coopcomponents.databinding.ActivityElvoRioBinding
import com.meldenia.coopcore.model.PayeeModel
import decimal.activityBinding
import app.ui.extensions.hide
import app.ui.extensions.show
import payee.grouping.StickyHeaderDecoration
import payee.PayeeLauncher
import payee.ElvoRioViewModel
import payee.ElvoRioViewModelFactory
import app.payee.PayeeAdapter
import app.payee.PayeeClickListener

class ElvoRioActivity : CloseableActivity() {

    private class PayeeItemClickListener(
        private val binding: ActivityElvoRioBinding,
        private val activity: ElvoRioActivity
    ) : PayeeClickListener {

        override fun onPayeeClick(view: View, payeeModel: PayeeModel) {
            // The view model call is posted to the recycler view's queue to run 250 milliseconds
            // after the tap.
            binding.payeeRecyclerView.postDelayed(
                {
                    with(activity) {
                        viewModel.onPayeeClick(view, payeeModel)
                    }
                },
                250
            )
        }
    }

    /**
     * API 33 and above use the class-checked overload. A missing extra becomes an empty list, so
     * the view model factory never receives null.
     */
    private val payeeList: ArrayList<PayeeModel> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(PAYEE_LIST, PayeeModel::class.java)
        } else {
            intent.getParcelableArrayListExtra(PAYEE_LIST)
        } ?: arrayListOf()
    }

    private val viewModel: ElvoRioViewModel by lazy {
        ViewModelProvider(
            this,
            ElvoRioViewModelFactory(
                applicationContext,
                payeeList
            )
        ).get(ElvoRioViewModel::class.java)
    }

    private var binding by activityBinding<ActivityElvoRioBinding>()

    private fun setupToolbar() = with(binding.toolbar) {

        setSupportActionBar(this)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        title = viewModel.title
        contentDescription = viewModel.title
    }

    private fun bindPayees() = with(binding) {

        infoBox.setInfoBox(viewModel.warningMessage)

        // With no picker items, the no-result text replaces the list, but the adapter is still
        // attached.
        if (viewModel.getPickerItems().isNotEmpty()) {
            textNoResultFound.hide()
            payeeRecyclerView.show()
        } else {
            textNoResultFound.show()
            payeeRecyclerView.hide()
        }

        PayeeAdapter(
            payees = viewModel.getPickerItems(),
            listener = PayeeItemClickListener(this, this@ElvoRioActivity)
        ).let {
            payeeRecyclerView.adapter = it

            // The decoration is built from the adapter and attached through setRecyclerView, and
            // no field keeps it.
            StickyHeaderDecoration(it).apply {
                setRecyclerView(payeeRecyclerView)
            }
        }
    }

    private fun setupSelectionListener() {

        viewModel.listener = object : PayeeLauncher {
            override fun launch(context: Context, payeeModel: PayeeModel) {

                val data = Intent()
                data.putExtra(SELECTED_ACCOUNT, payeeModel)
                // 201 differs from RESULT_OK (-1), so callers must compare the result code against
                // ACTIVITY_RESULT_CODE.
                setResult(ACTIVITY_RESULT_CODE, data)

                finish()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityElvoRioBinding.inflate(layoutInflater).also { viewBinding ->

            setWindowInsets(viewBinding.root)

            setContentView(viewBinding.root)

            // Must be assigned before setupToolbar and bindPayees, which both read binding.
            binding = viewBinding

            setupToolbar()

            bindPayees()

            // Installed after the list is bound, so any tap that lands first goes to whatever
            // listener the view model already holds.
            setupSelectionListener()
        }
    }

    companion object {
        const val PAYEE_LIST = "PAYEE_LIST"
        const val SELECTED_ACCOUNT = "SELECTED_ACCOUNT"
        const val ACTIVITY_RESULT_CODE = 201
    }
}
