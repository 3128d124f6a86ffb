package ui2

/** Whether a host's loading dialog is shown. */
enum class LoadingViewStatus { VISIBLE, HIDDEN }
