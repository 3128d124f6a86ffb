package ui2

/** Whether a host's progress dialog is shown. */
enum class ProgressViewStatus { VISIBLE, HIDDEN }
