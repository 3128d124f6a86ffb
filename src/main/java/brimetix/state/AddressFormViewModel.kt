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

    /** The input-verification-code screen keeps the JWT under addressLine1, the customer id under addressLine2 and the device id under addressLine4. */
    @JvmName("updateAddressLine1")
    fun setAddressLine1(value: String) { addressLine1 = value }

    @JvmName("updateAddressLine2")
    fun setAddressLine2(value: String) { addressLine2 = value }

    @JvmName("updateAddressLine4")
    fun setAddressLine4(value: String) { addressLine4 = value }
}
