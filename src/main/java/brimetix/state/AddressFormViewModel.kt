package brimetix.state

import androidx.lifecycle.ViewModel

/**
 * Every field starts empty and country starts null. Nothing here checks the values.
 */
class AddressFormViewModel : ViewModel() {
    var addressLine1 = ""
    var addressLine2 = ""
    var addressLine3 = ""
    var addressLine4 = ""
    var postcode = ""
    var country: String? = null

    /** The registration screens keep the username under country and the authentication token under postcode. */
    @JvmName("updateCountry")
    fun setCountry(value: String?) { country = value }

    @JvmName("updatePostcode")
    fun setPostcode(value: String) { postcode = value }
}
