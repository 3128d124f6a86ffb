package producthelp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldenia.cooprest.models.response.Help
import com.meldenia.cooprest.models.response.QuestionImage

/**
 * Shows one (already translated) Help: its link text as the title, its sections as the text and
 * the first section image that names one.
 */
class HelpViewModel(private val help: Help) : ViewModel() {

    val title: String = help.linkText ?: ""

    fun imageName(): LiveData<String> = MutableLiveData<String>().apply {
        help.sections?.firstNotNullOfOrNull { section ->
            section.imageName?.takeIf { it != QuestionImage.NONE }?.imageName
        }?.let { value = it }
    }

    fun helpText(): LiveData<CharSequence> = MutableLiveData<CharSequence>(
        help.sections.orEmpty().joinToString("\n\n") { section ->
            listOfNotNull(section.title, section.description).joinToString("\n")
        }
    )
}
