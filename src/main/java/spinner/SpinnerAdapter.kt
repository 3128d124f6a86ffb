/*
 * Adapts a list of strings to a spinner whose first entry is a placeholder. The closed view and
 * every dropdown row come from createItemView, which inflates a new TextViewBinding on each call
 * and ignores convertView. isEnabled makes position 0 unselectable in the dropdown list.
 */
package spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import app.binding.TextViewBinding
import app.common.UiHelper
import app.resources2.AppAttrs
import app.resources2.AppColors

/**
 * Resource id 0 is passed because every row is inflated in createItemView, never through
 * ArrayAdapter's own layout handling.
 */
class SpinnerAdapter(context: Context, spinnerItems: List<String?>) :
    ArrayAdapter<String?>(context, 0, spinnerItems) {
    private fun createItemView(position: Int, parent: ViewGroup): View {
        val binding = TextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The first item is a non-selectable placeholder and gets a separate colour
        if (position == 0) {
            binding.text.setTextColor(UiHelper.getThemeValue(context, AppAttrs.hintTextColor))
        } else {
            binding.text.setTextColor(ContextCompat.getColor(context, AppColors.primaryText))
        }
        // Items may be null, and a null item leaves the row's text empty.
        binding.text.text = getItem(position)
        return binding.root
    }

    /**
     * Only position 0 is disabled, so the placeholder cannot be picked from the dropdown, though
     * it can still show as the initial selection.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, parent)
    }

    /**
     * The closed spinner uses the same builder, so a selected placeholder keeps its hint colour
     * there too.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, parent)
    }
}
