/*
 * Builds and binds one row of the more-actions list: its icon, localised label and divider. Its
 * click handler reports the action and then closes the sheet if one was given.
 */
package app.moreactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.UiHelper
import app.ui.binding2.ImageListItemBinding
import app.ui.extensions.getViewContext
import app.ui.extensions.hide
import decimal.getLocalizedText

class MoreActionViewHolder(private val binding: ImageListItemBinding, private val onClickListener: MoreActionListener, private val dialog: MoreActionsBottomSheet?) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the row without attaching it to the parent, because RecyclerView attaches rows
         * itself.
         */
        fun create(parent: ViewGroup, onClickListener: MoreActionListener, dialog: MoreActionsBottomSheet?) : MoreActionViewHolder {
            val binder = ImageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MoreActionViewHolder(binder, onClickListener, dialog)
        }
    }

    fun bind(action: MoreAction, extraActionElements: List<MoreAction>, isLast: Boolean) {
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(getViewContext(), UiHelper.getThemeResourceId(getViewContext(), action.iconRes)))
        binding.labelView.text = getLocalizedText(getViewContext(), action.titleKey)
        // The listener runs before dismissal. With a null dialog, as in an adapter built without
        // one, the row only reports the click.
        binding.root.setOnClickListener {
            onClickListener.onAction(action, extraActionElements)
            dialog?.dismiss()
        }
        // The divider is hidden on the last row and shown on every other row.
        if (isLast) binding.separator.hide() else binding.separator.visibility = View.VISIBLE
    }

}
