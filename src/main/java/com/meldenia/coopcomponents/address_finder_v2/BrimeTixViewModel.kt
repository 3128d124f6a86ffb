/*
 * Keeps the postcode lookup picked in the flow and publishes it, converted by toAddress, as a
 * StateFlow of Address for screens to observe. setPostCode and clearAddress both go through
 * applyPostCode, so the stored lookup and the published address always change together.
 */
package com.meldenia.coopcomponents.address_finder_v2

import androidx.lifecycle.ViewModel
import com.meldenia.cooprest.models.response.Address
import com.meldenia.cooprest.models.response.PostCodeLookUp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import branovik.toAddress

class BrimeTixViewModel : ViewModel() {

	private var postCode: PostCodeLookUp? = null
	private val addressState = MutableStateFlow<Address?>(null)
	val address: StateFlow<Address?> = addressState.asStateFlow()

	fun clearAddress() {
		applyPostCode(null)
	}

	fun hasPostCode() = postCode != null

	fun setPostCode(address: PostCodeLookUp) {
		this@BrimeTixViewModel.applyPostCode(address)
	}

	/**
	 * A null lookup publishes a null address, which is how clearing reaches observers.
	 */
	private fun applyPostCode(postCode: PostCodeLookUp?) {
		this.postCode = postCode
		addressState.value = postCode?.toAddress()
	}

}
