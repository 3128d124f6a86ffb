/*
 * Drives a RecyclerView for a product detail section from ProductDetailItems. The view model
 * supplies the item count, each position's view type and the data, and the adapter turns each type
 * into one of four holders. Creation maps the numeric view type back to a SectionItemType, and
 * binding dispatches on the holder's class. The type that getItemType returns therefore decides
 * both the layout and which view model getter is read.
 */
package app.content

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonOnlyBinding
import app.binding.TwoTextBinding as CardInfoBinding
import app.ui.binding3.IconTextRowBinding as IconTextBinding
import app.binding.SingleTextBinding2

class ContentAdapter(
        private val context: Context,
        private val viewModel: ProductDetailItems,
        private val hyperlinks: List<String>,
        private val listeners: SectionProvider
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * The raw adapter position is passed to getBulletPoint and getExample, so any offset for the
     * headline is left to the view model. Every bullet and example receives the same full
     * hyperlink list and filters it on its own.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is HeadlineViewHolder -> holder.bind(viewModel.headline, context, listeners)

            /* List members. */
            is BulletPointViewHolder -> holder.bind(
                    Pair(viewModel.getBulletPoint(position), hyperlinks),
                    context,
                    listeners
            )

            is ExampleViewHolder -> holder.bind(
                    Pair(viewModel.getExample(position), hyperlinks),
                    context,
                    listeners
            )

            /* Footer. */
            is FooterViewHolder -> holder.bind(viewModel.footerKey, context, listeners)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)

        // The view type is used as an index into SectionItemType.values(), so getItemType must
        // return an ordinal. For example, 0 selects the first declared constant, and a value
        // outside the enum's range throws ArrayIndexOutOfBoundsException. Because this when is an
        // expression with no else branch, these four branches cover every constant.
        return when (SectionItemType.values()[viewType]) {
            SectionItemType.TYPE_HEADLINE -> HeadlineViewHolder(
                    SingleTextBinding2.inflate(inflater, parent, false)
            )

            /* List members. */
            SectionItemType.TYPE_BULLET_POINT -> BulletPointViewHolder(
                    IconTextBinding.inflate(
                            inflater,
                            parent,
                            false
                    )
            )

            SectionItemType.TYPE_EXAMPLE -> ExampleViewHolder(
                    CardInfoBinding.inflate(
                            inflater,
                            parent,
                            false
                    )
            )

            /* Footer. */
            SectionItemType.TYPE_FOOTER -> FooterViewHolder(
                    ButtonOnlyBinding.inflate(
                            inflater,
                            parent,
                            false
                    )
            )
        }
    }

    override fun getItemCount() = viewModel.itemCount

    /**
     * Must return ordinals that match the lookup in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = viewModel.getItemType(position)
}
