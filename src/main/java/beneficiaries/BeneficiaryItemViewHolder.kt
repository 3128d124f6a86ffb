/*
 * Binds one selectable beneficiary row: the name as title, sort code and account number as action
 * text, an optional reference line, and a checkbox. Selection changes reach the caller through
 * OnValueChangedListener with the row's bound position, either from the checkbox's own dismiss
 * callback or from a tap anywhere on the row.
 */
package beneficiaries

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.meldenia.cooprest.models.response.BeneficiariesDataResModel

import app.format.DateFormatter2
import app.listener.OnValueChangedListener
import app.ui.binding2.CheckboxRowBinding
import app.ui.extensions.hide
import app.ui.extensions.show
import app.common.listeners.DismissListener

class BeneficiaryItemViewHolder(private val binding: CheckboxRowBinding) :
    RecyclerView.ViewHolder(binding.root), DateFormatter2 {

    fun bind(position: Int, beneficiariesDataResModel: BeneficiariesDataResModel, listener: OnValueChangedListener) {
        binding.titleView.text = beneficiariesDataResModel.beneficiaryName
        // The sort code goes through formatSortCode, then two spaces, then the raw account number.
        binding.actionView.text = "%s  %s".format(
            formatSortCode(beneficiariesDataResModel.benSortcode),
            beneficiariesDataResModel.benAccountNum
        )

        // Recycled rows keep the visibility set for an earlier item, so each bind sets it both
        // ways.
        if (beneficiariesDataResModel.beneficiaryReference.isNullOrEmpty()) {
            binding.descriptionView.hide()
        } else {
            binding.descriptionView.show()
            binding.descriptionView.text = beneficiariesDataResModel.beneficiaryReference
        }
        binding.checkbox.listener = (object : DismissListener {
            override fun onDismiss() {
                listener.onValueChanged(binding.checkbox.checked, position)
            }
        })
        binding.checkbox.checked = beneficiariesDataResModel.isChecked
        binding.contentLayout.setOnClickListener { view ->
            toggleCheck(binding, beneficiariesDataResModel, listener,  position, view)
        }
    }

    private fun toggleCheck(binding: CheckboxRowBinding, model: BeneficiariesDataResModel, listener: OnValueChangedListener, position: Int, view: View) {
        // Flips the box and stores the new state on the model so a later bind restores it, then
        // notifies the listener.
        binding.checkbox.checked = !binding.checkbox.checked
        model.isChecked = (binding.checkbox.checked)
        listener.onValueChanged( binding.checkbox.checked, position)
    }
}
