package events

import app.common.listeners.LoadingDialog

/** What a PDF opener is handed to report progress with: the caller's loading dialog. */
typealias PdfEvent = LoadingDialog
