/*
 * Shows a date-range picker as a bottom sheet that the user cannot cancel, with its content built
 * in Compose. The caller builds it with newInstance, which stores the two optional dates in the
 * arguments as text. onCreate parses them back before the content reads them. When the dialog
 * appears, the show listener fully expands the sheet and locks it in place. The Compose content
 * gets the fragment itself, so it can read viewModel and dateRangeListener and call dismiss.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsTypeDate

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.brand.AppTheme
import app.brand.BrandType
import app.resources2.ViewIds
import app.transfer.DateRangeCallback
import app.transfer.TransactionDateFilterStrings
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import decimal.isLanguageSet
import app.resources.SheetIds
import java.time.LocalDate

class DatePickerBottomSheetDialogFragment : HiltBottomSheetFragment() {

    companion object {
        fun newInstance(fromDate: LocalDate?, toDate: LocalDate?): DatePickerBottomSheetDialogFragment {
            return DatePickerBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    // A null date is stored as a null string and comes back as null in onCreate. A
                    // non-null date is stored as ISO text, which LocalDate.parse reads back.
                    putString("fromDate", fromDate?.toString())
                    putString("toDate", toDate?.toString())
                }
            }
        }

        private fun onDialogShow(dialogInterface: DialogInterface) {
            val dialog = dialogInterface as? BottomSheetDialog
            val sheet = dialog?.findViewById<View>(SheetIds.bottomSheet)
            sheet?.let { v ->
                BottomSheetBehavior.from(v).apply {
                    // Expanding, skipping the collapsed state and turning off dragging stop the
                    // user from swiping the sheet away. Combined with setCancelable(false), the
                    // sheet closes only through an explicit dismiss.
                    setState(BottomSheetBehavior.STATE_EXPANDED)
                    setSkipCollapsed(true)
                    setDraggable(false)
                }
                v.setBackgroundResource(ViewIds.bottomSheetBackground)
                // Swallow touches on the sheet itself
                v.setOnTouchListener { view, event -> consumeTouch(view, event) }
            }
            // Darkens the screen behind the sheet to 60 percent.
            dialog?.window?.setDimAmount(0.6f)
        }
    }

    /**
     * This is not part of the arguments, so whoever shows the fragment has to assign it. If it
     * stays null, the content still dismisses but reports nothing.
     */
    var dateRangeListener: DateRangeCallback? = null

    private var fromDate: LocalDate? = null
    private var toDate: LocalDate? = null
    /**
     * This is scoped to this fragment, and DatePickerBottomSheetContent reads it through the
     * fragment reference.
     */
    val viewModel: TransactionDateFilterStrings by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the sheet do not close it.
        setCancelable(false)
        arguments?.let { args ->
            fromDate = args.getString("fromDate")?.let { LocalDate.parse(it) }
            toDate = args.getString("toDate")?.let { LocalDate.parse(it) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            onDialogShow(dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // Passes interactions to the host activity only when that activity is a
        // SessionTimeoutActivity. For any other host it does nothing.
        val onUserInteraction = {
            (requireActivity() as? SessionTimeoutActivity)?.onUserInteraction()
        }
        composeView.setContent {
            // Theme follows the brand chosen for this context
            AppTheme(if (isLanguageSet(requireContext())) BrandType.PrimaryBrand.instance else BrandType.SecondaryBrand.instance) {
                DatePickerBottomSheetContent(
                    fragment = this@DatePickerBottomSheetDialogFragment,
                    initialFromDate = fromDate,
                    initialToDate = toDate,
                    onCallback = onUserInteraction,
                )
            }
        }

        return composeView
    }
}

/**
 * Returns true for every event, so each touch counts as handled and goes no further.
 */
private fun consumeTouch(v: View?, event: MotionEvent?): Boolean {
    return true
}
