/*
 * Drives the eligibility screen's RecyclerView, reading row count and row type from
 * EligibilityViewModel and creating one holder per EligibilityItemType. Section and bullet rows
 * take their text from the view model by position, while the footer always binds the view model's
 * footer key. Every bullet row receives the same adapter-wide hyperlinks list, and clicks are
 * routed through the shared InfoListeners.
 */
package app.eligibility.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonTextBinding
import app.binding.ImageTextRowBinding
import app.binding.TextOnlyBinding
import java.io.Serializable

class InfoAdapter(
    private val context: Context,
    private val viewModel: EligibilityViewModel,
    private val hyperlinks: List<String>,
    private val listeners: InfoListeners
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is SectionViewHolder -> holder.bind(viewModel.getItemText(position), context, listeners)
            is BulletPointViewHolder -> holder.bind(
                Pair(
                    viewModel.getItemText(position),
                    hyperlinks
                ), context, listeners
            )

            is FooterViewHolder -> holder.bind(viewModel.getFooterKey(), context, listeners)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<out Serializable> {
        val inflater = LayoutInflater.from(parent.context)
        // The view type arrives from getItemType as an EligibilityItemType value and is used here
        // as an index into values(). Each type's value must therefore equal its ordinal, or the
        // wrong holder is created or the index is out of bounds.
        return when (EligibilityItemType.values()[viewType]) {
            EligibilityItemType.TYPE_SECTION -> SectionViewHolder(
                TextOnlyBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            EligibilityItemType.TYPE_BULLET_POINT -> BulletPointViewHolder(
                ImageTextRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            EligibilityItemType.TYPE_FOOTER -> FooterViewHolder(
                ButtonTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount() = viewModel.getItemCount()

    override fun getItemViewType(position: Int) = viewModel.getItemType(position)
}
