/*
 * Shows a list of eligibility options, one row per option, each drawn as a single bulleted line.
 * There is one holder type, and every row's text is wrapped in a coloured BulletSpan by
 * buildBulletText.
 */
package app.eligibility

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.LabeledTextBinding
import app.common.UiHelper
import app.eligibility.model.EligibilityOption
import app.resources2.AppColors

class EligibilityAdapter(
    private val context: Context,
    private val options: List<EligibilityOption>
) : RecyclerView.Adapter<ViewHolder>() {

    private inner class OptionHolder(
        private val binding: LabeledTextBinding
    ) : ViewHolder(binding.root) {

        fun bind(position: Int) {
            // An option with null text gets an empty label and no bullet.
            binding.label.text = options[position].text?.let { buildBulletText(it) } ?: ""
        }
    }

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as OptionHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LabeledTextBinding.inflate(inflater, parent, false)
        return OptionHolder(binding)
    }

    fun buildBulletText(textToSpan: String): SpannableString {
        return SpannableString(textToSpan).apply {
            // The arguments are gap width 30, the themed bullet colour and bullet radius 10, in
            // pixels. The span covers the whole string, and EXCLUSIVE_EXCLUSIVE keeps text added
            // at either end outside it.
            setSpan(
                BulletSpan(30, UiHelper.getColor(context, AppColors.bulletColor), 10),
                0,
                textToSpan.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
