package com.meldenia.coopdashboard.accounts

import com.adobe.marketing.mobile.messaging.x_2
import com.adobe.marketing.mobile.u0_2
import com.adobe.marketing.mobile.x0_2
import x7.j_2
import x7.m_2
import x7.o_2
import x7.s_2

class InAppMessagePresenter(private val suppressed: Boolean) : o_2 {
    /**
     * Null until a(), c() or e() assigns it; each later assignment replaces it.
     */
    private var message: u0_2? = null
    override fun a(presentable: m_2<*>) {
        val content = presentable.b()
        if (content !is j_2) {
            // this is not our message. Ignore.
            return
        }

        @Suppress("UNCHECKED_CAST")
        message = x_2.c(presentable as m_2<j_2>)

        // The handler reads the message field when it runs, so after c() or e() reassign it,
        // interactions are tracked against the newer message.
        val bridge = presentable.b().c()
        // register your custom handlers
        bridge.b("handler_name") { content: String? ->
            // content is the string passed in from js
            content?.let {
                // A null string from js is skipped and nothing is tracked.
                println("magical handling of our content from js! content is: $content")

                // track the content as an interaction
                message?.a(content, x0_2.INTERACT)
            }
        }

        // eval your content
        presentable.b().c().a("(function() { return 'function return value'; })();") { content: String? ->
            // content is the result of running our function via js
            content?.let { println("js function return content is: $content") }
        }
    }

    override fun b(presentable: m_2<*>) {
        // unused
    }

    override fun c(presentable: m_2<*>) {
        presentable?.let {
            @Suppress("UNCHECKED_CAST")
            message = x_2.c(presentable as m_2<j_2>)
        }
    }

    override fun d(presentable: m_2<*>, event: s_2.a_2?) {
        // unused
    }

    /*
    When suppression is enabled, the message is tracked as suppressed so that there is
    still a record of it, and true is returned.
     */
    override fun e(presentable: m_2<*>): Boolean {
        presentable?.let {
            @Suppress("UNCHECKED_CAST")
            message = x_2.c(presentable as m_2<j_2>)

            if (suppressed) {
                println("message was suppressed: ${message?.id}")
                message?.a("message suppressed", x0_2.TRIGGER)
            }
        }

        // The result is the constructor flag, so either every message passed here is suppressed or
        // none is.
        return suppressed
    }
}
