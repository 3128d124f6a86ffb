/*
 * Holds a section heading row and shows the heading model's beneficiaryName as its label; no click
 * handling or selection is attached.
 */
package beneficiaries

import androidx.recyclerview.widget.RecyclerView

import com.meldenia.cooprest.models.response.BeneficiariesDataResModel

import app.ui.binding2.ItemCardBinding

class SectionViewHolder(private val binding: ItemCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    
    fun bindName(beneficiariesDataResModel: BeneficiariesDataResModel) {
        binding.labelText.text = beneficiariesDataResModel.beneficiaryName
    }
    
}
