package sharing.status

/** Whether a sharing list shows the consents still in force or those that have ended. */
enum class ConsentListType {
    CURRENT,
    PAST,
}
