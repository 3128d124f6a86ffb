/*
 * Fills a RecyclerView from RequirementsListModel: the row count and view types come from the
 * model. Position 0 binds the model's title key as a section header, and every later position
 * binds one requirement as a bullet row. Both holders receive text keys and localize them with
 * getLocalizedText on the view's own context.
 */
package requirements

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextRowBinding
import app.binding.TextOnlyBinding
import app.common.UiHelper
import app.eligibility.ui.BaseViewHolder
import app.eligibility.ui.BindOptions
import app.eligibility.ui.ItemViewType
import app.resources2.AppColors
import decimal.getLocalizedText

class RequirementsAdapter(
    private val context: Context,
    private val viewModel: RequirementsListModel
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Includes the header row, so it is one more than the number of requirements.
     */
    override fun getItemCount() = viewModel.itemCount

    /**
     * The model returns ItemViewType.value, which onCreateViewHolder uses as an index into
     * values(), so each value must equal its enum position.
     */
    override fun getItemViewType(position: Int): Int {
        return viewModel.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is SectionViewHolder) {
            holder.bind(viewModel.titleKey, context)
        } else if (holder is BulletPointViewHolder) {
            // Wraps the requirement key with an empty list and null options, because bullet
            // binding reads only the pair's first element.
            holder.bind(Pair(viewModel.getRequirement(position), emptyList()), context, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (ItemViewType.values()[viewType]) {
            ItemViewType.TYPE_SECTION -> SectionViewHolder(TextOnlyBinding.inflate(inflater, parent, false))
            ItemViewType.TYPE_BULLET_POINT -> BulletPointViewHolder(ImageTextRowBinding.inflate(inflater, parent, false))
            ItemViewType.TYPE_FOOTER -> TODO()
        }
    }

    class BulletPointViewHolder(private val binding: ImageTextRowBinding) : app.eligibility.ui.BaseViewHolder<Pair<String, List<String>>>(binding.root) {
        override fun bind(item: Pair<String, List<String>>, context: Context, options: BindOptions?) {
            binding.labelView.apply {
                // Inside apply, this.context is the TextView's context, not the bind parameter.
                text = this.context.getLocalizedText(item.first)
                // Gives screen readers the same localized text that is shown.
                contentDescription = text
            }
        }
    }

    private class SectionViewHolder(
            private val binding: TextOnlyBinding
    ) : app.eligibility.ui.BaseViewHolder<String>(binding.root) {
        override fun bind(item: String, context: Context, options: BindOptions?) {
            binding.label.apply {
                // Headers take their colour from AppColors.SECTION_HEADER, resolved through the
                // view's context.
                setTextColor(UiHelper.getColor(this.context, AppColors.SECTION_HEADER))
                text = this.context.getLocalizedText(item)
                contentDescription = text
            }
        }
    }

}
