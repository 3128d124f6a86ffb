/*
 * Shows each StringHolder as a RecyclerView row inflated from HelpOptionBinding, with the holder's
 * value as its title. A row's position decides its decoration: only the first row shows a top
 * divider, and only the last shows the footer instead of a bottom divider. Tapping a row's click
 * area passes the row view and its StringHolder to the ViewActionListener.
 */
package app.helpoptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.binding.HelpOptionBinding
import app.session.StringHolder
import com.meldenia.coopui.views.CoopTextView

class HelpOptionsAdapter(
    private val context: Context,
    private val helpOptionsModelList:List<StringHolder>,
    private val listener: ViewActionListener):
    RecyclerView.Adapter<HelpOptionsAdapter.HelpOptionViewHolder>() {

    override fun onBindViewHolder(holder: HelpOptionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpOptionViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val bind = HelpOptionBinding.inflate(LayoutInflater.from(context), parent, false)
        return HelpOptionViewHolder(bind)
    }

    override fun getItemCount(): Int {
        return helpOptionsModelList.size
    }

    inner class HelpOptionViewHolder(private val binding: HelpOptionBinding) : RecyclerView.ViewHolder(binding.root){

        private var title: CoopTextView = binding.helpOptionTitle

        fun bind(position: Int) {
            val pageChange = helpOptionsModelList[position]

            // Every visibility is set explicitly because recycled holders keep their last
            // settings. A one-item list has position 0 as both first and last, so it shows the top
            // divider and the footer.
            binding.topDivider.visibility = if (position==0) View.VISIBLE else View.GONE

            // The last item shows the footer instead of the bottom divider
            if(position == helpOptionsModelList.size-1) {
                binding.bottomDivider.visibility = View.GONE
                binding.footer.visibility = View.VISIBLE
            } else {
                binding.bottomDivider.visibility = View.VISIBLE
                binding.footer.visibility = View.GONE
            }

            title.text = pageChange.value

            // The listener is replaced on every bind, so the captured pageChange always matches
            // the row's current position.
            binding.clickArea.setOnClickListener { listener.onViewAction(itemView,pageChange) }

        }
    }
}
