package sylelio

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldenia.cooprest.models.response.Document

class SyleLioViewModelFactory(
	private val context: Context,
	private val documents: List<Document>,
) : ViewModelProvider.Factory {

	/**
	 * Always builds SyleLioViewModel from this factory's context and documents,
	 * whatever modelClass asks for.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return SyleLioViewModel(context, documents) as T
	}
}
