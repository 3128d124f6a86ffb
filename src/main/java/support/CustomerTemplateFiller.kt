/*
 * Fills customer placeholders in template text from the customer details and the stored answers.
 * Each of the three tokens is matched case-insensitively, and any missing value becomes an empty
 * string.
 */
package support

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import com.meldenia.cooprest.models.response.AddressAnswer
import com.meldenia.cooprest.models.response.Answer
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.QuestionIdType
import java.util.Locale

interface CustomerTemplateFiller {
    /**
     * The forename has its first letter title-cased only when that letter is lowercase, so "anna"
     * becomes "Anna". Both postcodes are uppercased with the default locale. The previous address
     * is used only when that answer is an AddressAnswer.
     */
    @SuppressLint("DefaultLocale")
    fun ViewModel.replaceCustomerPlaceholders(
        string: String,
        customerDetails: FullCustomerDetailsResModel,
        answers: Map<String, Answer>
    ): String = string
        .replace(
            oldValue = "<%customer.firstname%>",
            newValue = customerDetails.forename?.let { it.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase() else c.toString() } } ?: "",
            ignoreCase = true
        )
        .replace(
            oldValue = "<%customer.postcode%>",
            newValue = customerDetails.presentAddress
                ?.postCode
                ?.uppercase(Locale.getDefault())
                ?: "",
            ignoreCase = true
        )
        .replace(
            oldValue = "<%customer.previousAddress%>",
            newValue = (answers[QuestionIdType.CustomerPreviousAddress.value] as? AddressAnswer)
                ?.address
                ?.postCode
                ?.uppercase(Locale.getDefault())
                ?: "",
            ignoreCase = true
        )
}
