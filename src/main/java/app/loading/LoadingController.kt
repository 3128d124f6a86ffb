package app.loading

/** A loading indicator a screen shows while it waits and dismisses when the wait is over. */
interface LoadingController {
    fun show()

    fun dismiss()
}
