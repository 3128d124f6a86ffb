/*
 * Backs a list-style view with CoopGridModel items. Each row is an icon-and-text binding showing
 * the item's image and name, and tapping a row reports the item's type and position to the
 * CategorySelectionListener.
 */
package app.common.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import app.common.UiHelper
import app.ui.binding3.IconTextRowBinding

class ProductAdapter(
    private val context: Context,
    listOfAccountServices: List<CoopGridModel>,
    private val listener: CategorySelectionListener
) : BaseAdapter() {
    private val items = listOfAccountServices

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new binding is inflated on every call and convertView is never reused, so each row view
     * and its click listener are built fresh.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = IconTextRowBinding.inflate(LayoutInflater.from(context), parent, false)

        val item = items[position]
        // Rows whose item has no image keep the layout's default icon.
        item.getImage()?.let {
            val drawableRes = UiHelper.getThemeResourceId(context,it.toInt())
            binding.icon.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
        }

        binding.text.text = item.getName()

        binding.root.setOnClickListener {
            listener.onCategorySelected(item.getType(), position)
        }

        return binding.root
    }

}
