package com.meldenia.coopdashboard.accounts

import com.adobe.marketing.mobile.messaging.MessagingUtils
import com.adobe.marketing.mobile.Message
import com.adobe.marketing.mobile.MessagingEdgeEventType
import com.adobe.marketing.mobile.services.ui.InAppMessage
import com.adobe.marketing.mobile.services.ui.Presentable
import com.adobe.marketing.mobile.services.ui.PresentationDelegate
import com.adobe.marketing.mobile.services.ui.PresentationListener

class InAppMessagePresenter(private val suppressed: Boolean) : PresentationDelegate {
    /**
     * Null until a(), c() or e() assigns it; each later assignment replaces it.
     */
    private var message: Message? = null
    override fun onShow(presentable: Presentable<*>) {
        val content = presentable.getPresentation()
        if (content !is InAppMessage) {
            // this is not our message. Ignore.
            return
        }

        @Suppress("UNCHECKED_CAST")
        message = MessagingUtils.getMessageForPresentable(presentable as Presentable<InAppMessage>)

        // The handler reads the message field when it runs, so after onDismiss() or canShow() reassign it,
        // interactions are tracked against the newer message.
        val bridge = content.eventHandler
        // register your custom handlers
        bridge.handleJavascriptMessage("handler_name") { content: String? ->
            // content is the string passed in from js
            content?.let {
                // A null string from js is skipped and nothing is tracked.
                println("magical handling of our content from js! content is: $content")

                // track the content as an interaction
                message?.track(content, MessagingEdgeEventType.INTERACT)
            }
        }

        // eval your content
        content.eventHandler.evaluateJavascript("(function() { return 'function return value'; })();") { content: String? ->
            // content is the result of running our function via js
            content?.let { println("js function return content is: $content") }
        }
    }

    override fun onHide(presentable: Presentable<*>) {
        // unused
    }

    override fun onDismiss(presentable: Presentable<*>) {
        presentable?.let {
            @Suppress("UNCHECKED_CAST")
            message = MessagingUtils.getMessageForPresentable(presentable as Presentable<InAppMessage>)
        }
    }

    override fun onContentLoaded(presentable: Presentable<*>, event: PresentationListener.PresentationContent?) {
        // unused
    }

    /*
    When suppression is enabled, the message is tracked as suppressed so that there is
    still a record of it, and false is returned.
     */
    override fun canShow(presentable: Presentable<*>): Boolean {
        presentable?.let {
            @Suppress("UNCHECKED_CAST")
            message = MessagingUtils.getMessageForPresentable(presentable as Presentable<InAppMessage>)

            if (suppressed) {
                println("message was suppressed: ${message?.id}")
                message?.track("message suppressed", MessagingEdgeEventType.TRIGGER)
            }
        }

        // The result is the inverse of the constructor flag, so either every message passed here is suppressed or
        // none is.
        return !suppressed
    }
}
