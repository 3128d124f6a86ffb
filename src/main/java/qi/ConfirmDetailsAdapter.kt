package qi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.Callback
import app.model.ConfirmDetailItem
import com.meldenia.mainapp.R

/**
 * Lists the application answers, then a last row where the customer confirms and submits: the
 * submit button works once the box is ticked and then hands over to the callback.
 */
class ConfirmDetailsAdapter(
    private val items: List<ConfirmDetailItem>,
    private val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (position == items.size - 1) TYPE_SUBMIT else TYPE_DETAIL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = if (viewType == TYPE_SUBMIT) R.layout.confirm_submit_item else R.layout.confirm_detail_item
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        if (getItemViewType(position) == TYPE_SUBMIT) {
            val checkbox = view.requireViewById<CheckBox>(R.id.confirm_checkbox)
            val submit = view.requireViewById<Button>(R.id.confirm_submit)
            checkbox.text = item.label
            submit.text = item.heading
            submit.isEnabled = checkbox.isChecked
            checkbox.setOnCheckedChangeListener { _, checked -> submit.isEnabled = checked }
            submit.setOnClickListener { callback.onCompleted() }
        } else {
            view.requireViewById<TextView>(R.id.confirm_heading).apply {
                text = item.heading
                visibility = if (item.heading.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            view.requireViewById<TextView>(R.id.confirm_label).text = item.label
            view.requireViewById<TextView>(R.id.confirm_value).text = item.value
        }
    }

    private companion object {
        const val TYPE_DETAIL = 0
        const val TYPE_SUBMIT = 1
    }
}
