package search

/** The postcode search names its manual-address callback this way. */
typealias SearchJob = postcode.ManualAddressCallback
