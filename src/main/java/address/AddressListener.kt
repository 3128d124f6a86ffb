package address

import com.meldenia.cooprest.models.response.Address

/** Told when the customer confirms an address typed in by hand. */
interface AddressListener {
    fun onAddressSelected(address: Address)
}
