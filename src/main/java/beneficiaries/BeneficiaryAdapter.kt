/*
 * Feeds a RecyclerView from one mutable list of beneficiary models that mixes section headings and
 * selectable beneficiary rows, choosing the layout from each model's isSection flag.
 * onCreateViewHolder pairs view type 0 with an ItemCardBinding heading holder and any other type
 * with a CheckboxRowBinding row holder. onBindViewHolder hands each row the shared
 * OnValueChangedListener, so checkbox changes are reported back with their adapter position.
 */
package beneficiaries

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.meldenia.cooprest.models.response.BeneficiariesDataResModel

import app.format.DateFormatter2
import app.listener.OnValueChangedListener
import app.ui.binding2.CheckboxRowBinding
import app.ui.binding2.ItemCardBinding

class BeneficiaryAdapter(private var beneficiaryList: ArrayList<BeneficiariesDataResModel>, private val context: Context, private val listener: OnValueChangedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DateFormatter2 {

    override fun getItemCount(): Int {
        return beneficiaryList.size
    }

    /**
     * Type 0 marks a heading and 1 a beneficiary row; both onCreateViewHolder and the casts in
     * onBindViewHolder depend on this numbering.
     */
    override fun getItemViewType(position: Int): Int = if(beneficiaryList[position].isSection) 0 else 1


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as SectionViewHolder).bindName(beneficiaryList[position])
        } else {
            (holder as BeneficiaryItemViewHolder).bind(position,beneficiaryList[position], listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding: ItemCardBinding =
                ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SectionViewHolder(binding)
        } else {
            val binding: CheckboxRowBinding =
                CheckboxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BeneficiaryItemViewHolder(binding)
        }

    }

    companion object

}
