package postcode

/** Told when the customer stops the postcode search to enter the address by hand. */
interface ManualAddressCallback {
    fun onManualAddressRequested()
}
