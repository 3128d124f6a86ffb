/*
 * Shows the given actions as a vertical list in a bottom sheet dialog, routing each tap to the
 * navigation delegate and then closing the sheet. The binding is inflated in onCreate and filled
 * in onStart, so it exists before setupContent touches it.
 */
package app.moreactions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.RecyclerListBinding
import com.meldenia.coopdashboard.accounts.accountDetailsWithSearch.AccountActionHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import decimal.getLocalizedText

class MoreActionsBottomSheet(private val moreActionsList: List<MoreAction>,
                             private val navigationDelegate: AccountActionHandler,
                             context: Context) : BottomSheetDialog(context) {

    private val hostContext: Context = context

    private lateinit var binding: RecyclerListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RecyclerListBinding.inflate(LayoutInflater.from(hostContext))
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so showing the sheet again builds a new adapter over the same
        // list.
        setupContent()
    }

    private fun setupContent() {
        val title = getLocalizedText(hostContext, "i18n.common.dashboard.nav_component.more.navbar.title")
        val closeText = getLocalizedText(hostContext, "i18n.common.close")
        binding.let {
            with(it.recyclerView) {
                layoutManager = LinearLayoutManager(context)
                // No extra actions are passed. The sheet passes itself so that each row dismisses
                // it after a tap.
                adapter = MoreActionsAdapter(moreActionsList, emptyList(), navigationDelegate, this@MoreActionsBottomSheet)
            }
            it.emptyView.text = title
            it.titleView.text = closeText
            it.titleView.setOnClickListener { dismiss() }
        }
    }
}
