package openbanking2

/** Where a request for the list of third-party consents stands. */
enum class ConsentListState {
    CONSENT_LIST_IN_PROGRESS,
    CONSENT_LIST_RECEIVED_SUCCESSFUL,
    CONSENT_LIST_RECEIVED_FAILED,
}
