package support

import android.annotation.SuppressLint
import androidx.lifecycle.u0_2
import com.meldenia.cooprest.models.response.AddressAnswer
import com.meldenia.cooprest.models.response.Answer
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.QuestionIdType
import java.util.Locale
import wq.t_2

interface CustomerTemplateFiller {
    @SuppressLint("DefaultLocale")
    fun u0_2.replaceCustomerPlaceholders(
        string: String,
        customerDetails: FullCustomerDetailsResModel,
        answers: Map<String, Answer>
    ): String = string
        .replace(
            oldValue = "<%customer.firstname%>",
            newValue = customerDetails.forename?.let { t_2.u(it) } ?: "",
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
