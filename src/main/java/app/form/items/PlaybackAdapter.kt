/*
 * Shows survey answers for playback in a RecyclerView as group header rows, question-and-answer
 * rows and a footer with a confirm checkbox and a submit button. getItemViewType maps each
 * PlaybackItem subclass to a SurveyRowType ordinal. onCreateViewHolder turns that ordinal back
 * into a holder, and onBindViewHolder casts the item at the same position to the matching type.
 * The list is loaded only from init through submitItems, which diffs the new items against the
 * current list with DiffCallback before replacing it. Header and footer clicks go to the
 * SurveyListener, and the footer writes the checkbox state back into its PlaybackFooter.
 */
package app.form.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.common.listeners.DismissListener

import com.meldenia.questionkit.databinding.FooterBinding
import com.meldenia.questionkit.databinding.QuestionBinding
import com.meldenia.questionkit.databinding.SectionHeaderBinding
import com.meldenia.mainapp.R

class PlaybackAdapter(objects: List<PlaybackItem>, listener: SurveyListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by every adapter method. It must stay declared above the init block,
     * because submitItems runs there and property initializers run in source order.
     */
    private var list: MutableList<PlaybackItem> = mutableListOf()

    class GroupViewHolder(private val binding: SectionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        // Both lateinit fields are set only by bind, so a click before the first bind would throw
        // UninitializedPropertyAccessException.
        private lateinit var item: PlaybackGroupItem
        private lateinit var listener: SurveyListener

        init {
            binding.sectionButton.setOnClickListener(this)
        }

        fun bind(item: PlaybackGroupItem, position: Int, listener: SurveyListener) {
            this.item = item
            this.listener = listener
            // The header in the first row hides its divider and section button, so the top group
            // has no button to select it; every later header shows both again, which a recycled
            // holder needs.
            if (position == 0) {
                binding.divider.visibility = View.GONE
                binding.sectionButton.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
                binding.sectionButton.visibility = View.VISIBLE
            }
            binding.sectionTitle.text = item.group.name
            binding.sectionTitle.contentDescription = item.group.name
        }

        override fun onClick(view: View?) {
            // The section button is the only view registered with this listener, so its clicks
            // pass the id check and forward the group bound last.
            if (view?.id == R.id.sectionButton) listener.onGroupSelected(item.group)
        }
    }

    class QuestionViewHolder(private val binding: QuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlaybackQuestion) {
            binding.questionText.text = item.question
            binding.questionText.contentDescription = item.question
            binding.answerText.text = item.answer
            binding.answerText.contentDescription = item.answer
        }
    }

    class FooterViewHolder(private val binding: FooterBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private lateinit var item: PlaybackFooter
        private lateinit var listener: SurveyListener

        init {
            // On dismissal the checkbox state is copied into the bound footer item, and submit is
            // enabled only while it is checked. Keeping the state in the item lets a later bind
            // restore the checkbox.
            binding.confirmCheckbox.listener = object : DismissListener {
                override fun onDismiss() {
                    item.isChecked = binding.confirmCheckbox.checked
                    binding.submitButton.isEnabled = item.isChecked
                }
            }
            binding.submitButton.setOnClickListener(this)
        }

        fun bind(item: PlaybackFooter, listener: SurveyListener) {
            this.item = item
            this.listener = listener
            // Restores the checkbox from the item, so a recycled holder shows this footer's state
            // rather than the previous item's.
            binding.confirmCheckbox.checked = item.isChecked
            binding.confirmCheckbox.setText(item.confirmText)
            binding.submitButton.text = item.submitText
            binding.submitButton.contentDescription = item.submitText
        }

        override fun onClick(view: View?) {
            if (view?.id == R.id.submitButton) {
                listener.onCancel()
            }
        }
    }


    /**
     * Decides which items are treated as the same item and
     * which of them have the same contents.
     */
    private class DiffCallback(
        private val oldList: List<PlaybackItem>,
        private val newList: List<PlaybackItem>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Groups match by group id and questions by question text. Any other pair, including
            // two footers, is never the same item, so DiffUtil treats it as a removal plus an
            // insertion. Example: a question whose answer changed keeps its text, so it is the
            // same item with different contents and is dispatched as a change.
            return if (oldItem is PlaybackGroupItem && newItem is PlaybackGroupItem) {
                oldItem.group.id == newItem.group.id
            } else if (oldItem is PlaybackQuestion && newItem is PlaybackQuestion) {
                oldItem.question == newItem.question
            } else {
                false
            }
        }

        /**
         * PlaybackQuestion and PlaybackFooter are data classes, so == compares their fields.
         * DiffUtil asks this only for pairs that areItemsTheSame accepted.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            /*
             * compare the given objects by value, not by reference
             */
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }


    /**
     * The list starts empty here, so the diff is a single insertion of all objects. The adapter
     * cannot be attached to a RecyclerView during construction, so nothing is bound yet.
     */
    init {
        submitItems(objects)
    }

    /**
     * This is assigned after init has run, so submitItems must not read it; holders receive it
     * only through bind, which happens later.
     */
    private var listener: SurveyListener = listener


    private fun computeDiff(old: List<PlaybackItem>, new: List<PlaybackItem>): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(DiffCallback(old, new))
    }

    /**
     * The diff is taken against the old contents before list is replaced. It is then dispatched,
     * so the notifications describe the change to the new list.
     */
    private fun submitItems(items: List<PlaybackItem>) {
        val diff = computeDiff(list, items)
        list.clear()
        list.addAll(items)
        diff.dispatchUpdatesTo(this)
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Any item that is neither a group nor a question gets the footer type, and onBindViewHolder
     * then casts it to PlaybackFooter.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is PlaybackGroupItem -> {
                SurveyRowType.SECTION_HEADER.ordinal
            }
            is PlaybackQuestion -> {
                SurveyRowType.QUESTION_ANSWER.ordinal
            }
            else -> {
                SurveyRowType.FOOTER.ordinal
            }
        }
    }

    /**
     * The holder was built for this position's view type, so each cast matches its branch. The
     * position is passed so a header can tell whether it is the first row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupViewHolder) {
            val item = list[position] as PlaybackGroupItem
            holder.bind(item, position, listener)
        } else if (holder is QuestionViewHolder) {
            val item = list[position] as PlaybackQuestion
            holder.bind(item)
        } else if (holder is FooterViewHolder) {
            val item = list[position] as PlaybackFooter
            holder.bind(item, listener)
        }
    }

    /**
     * Reverses getItemViewType: the header and question ordinals get their own holders, and any
     * other view type builds a footer. Layouts inflate with attachToRoot false because
     * RecyclerView attaches the views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SurveyRowType.SECTION_HEADER.ordinal) {
            GroupViewHolder(SectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == SurveyRowType.QUESTION_ANSWER.ordinal) {
            QuestionViewHolder(QuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            FooterViewHolder(FooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

}
