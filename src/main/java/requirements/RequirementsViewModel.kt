/*
 * Pairs a translated screen title with a RequirementsListModel built from the same context and
 * requirements, both fixed at construction.
 */
package requirements

import android.content.Context
import androidx.lifecycle.ViewModel
import app.format.Translator

class RequirementsViewModel(context: Context, requirements: List<String>) : ViewModel(), Translator {

    val title = translate("i18n.common.creditCards.requirements.title", context)
    val requirementsState = RequirementsListModel(context, requirements)

}
