/*
 * Shows a bottom sheet dialog whose Compose content is the payment sheet, themed with the device's
 * current connection state. When the dialog appears, its sheet is forced expanded, non-draggable
 * and given a custom background and dim.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.brand.AppTheme
import app.connectivity.connectionState
import app.resources2.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FutureOneOffPaymentBottomSheetFragment : InjectedBottomSheetFragment() {
    /**
     * Scoped to this fragment, so it lives until the fragment is destroyed.
     */
    private val viewModel by viewModels<ConfirmDetailsViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container view is looked up once the dialog shows, so behavior changes apply
        // to the laid-out sheet.
        dialog.setOnShowListener {
            configureBottomSheetBehavior(it)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme(requireContext().connectionState) {
                    FutureOneOffPaymentBottomSheet(
                        titleText = viewModel.titleText,
                        detailText = viewModel.detailText,
                    ) {
                        // The sheet's dismiss callback closes this dialog fragment.
                        this@FutureOneOffPaymentBottomSheetFragment.dismiss()
                    }
                }
            }
        }

    companion object {
        /**
         * Stores title and detail in the arguments bundle; onCreateView takes its text from
         * viewModel properties instead.
         */
        fun newInstance(title: String, detail: String) =
            FutureOneOffPaymentBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_title", title)
                    putString("arg_detail", detail)
                }
            }

        /**
         * Safe casts mean nothing changes if the dialog isn't a BottomSheetDialog or has no design
         * sheet view.
         */
        private fun configureBottomSheetBehavior(dialogInterface: DialogInterface) {
            (dialogInterface as? BottomSheetDialog)?.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )?.run {
                val behavior = BottomSheetBehavior.from(this)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isHideable = true
                // Expanded and not draggable, so the user can't swipe the sheet between states.
                behavior.isDraggable = false

                setBackgroundResource(R.drawable.bottom_sheet_background)

                // Returning true consumes touches on the container that its content leaves
                // unhandled.
                setOnTouchListener { _, _ -> true }
            }
            (dialogInterface as? BottomSheetDialog)?.window?.setDimAmount(0.6f)
        }
    }
}
