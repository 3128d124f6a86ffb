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
}
