package com.meldenia.coopdashboard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import bankstub.BankServer
import host.BankTest
import host.Journey
import host.Screen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a user does on the dashboard's screens: find a text, tap it, type, and confirm a step-up with the passnumber. */
object Steps {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** The shown views of [activity] whose text is [text], in layout order. */
    fun views(activity: Activity, text: String): List<View> = views(activity.window.decorView, text)

    /** The shown views under [root] (a dialog's window, say) whose text is [text], in layout order. */
    fun views(root: View, text: String): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.toString() == text) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The first shown view of [activity] whose text is [text]. */
    fun view(activity: Activity, text: String): View = views(activity, text).firstOrNull()
        ?: throw AssertionError("no \"$text\" on ${Screen.texts(activity)}")

    /**
     * Taps the [nth] view showing [text] (or the nearest parent that takes the tap) and lets the screen settle until
     * [until] holds.
     */
    fun tap(activity: Activity, text: String, nth: Int = 0, settle: Long = 1000, until: () -> Boolean = { false }) {
        tap(views(activity, text).getOrNull(nth) ?: view(activity, text), settle, until)
    }

    /** Taps [view] (or the nearest parent that takes the tap) and lets the screen settle until [until] holds. */
    fun tap(view: View, settle: Long = 1000, until: () -> Boolean = { false }) {
        var target: View? = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        (target ?: throw AssertionError("$view takes no tap")).performClick()
        Screen.settle(settle, until)
    }

    /** Waits until [activity] shows [text]. */
    fun await(activity: Activity, text: String, millis: Long = 10_000) {
        Screen.settle(millis) { text in Screen.texts(activity) }
        if (text !in Screen.texts(activity)) throw AssertionError("no \"$text\" on ${Screen.texts(activity)}")
    }

    /** The shown text fields of [activity], in layout order. */
    fun fields(activity: Activity): List<EditText> {
        val out = mutableListOf<EditText>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is EditText) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** The Compose nodes of [activity]'s window (merged as a user meets them). */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v is ViewRootForTest) out += v.semanticsOwner.getAllSemanticsNodes(true)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun SemanticsNode.texts() = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text))

    /** Taps the Compose node that shows [text] (itself or the nearest parent that takes a click). */
    fun tapNode(activity: Activity, text: String, settle: Long = 1000, until: () -> Boolean = { false }) {
        var node: SemanticsNode? = nodes(activity).firstOrNull { text in it.texts() }
            ?: throw AssertionError("no \"$text\" on ${Screen.texts(activity)}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle(settle, until)
    }

    /** Types [text] into the [nth] editable Compose field. */
    fun typeNode(activity: Activity, text: String, nth: Int = 0) {
        val field = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[nth]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Screen.settle(500)
    }

    /** A fresh bank stand-in from its seed, at the same address, for tests whose changes would reach the next test. */
    fun freshBank() {
        val port = BankTest.bank.port()
        BankTest.bank.stop()
        BankTest.bank = BankServer.start(port)
    }

    /** Forgets the activities started so far, so that the next one seen is the one a tap starts. */
    fun forgetStarted() {
        while (app.nextStartedActivityForResult != null || app.nextStartedActivity != null) Unit
    }

    /** The activity [from] started for a result, as the app starts it, or null. */
    fun startedForResult(): Intent? = app.nextStartedActivityForResult?.intent

    /**
     * The step-up [from] started: the authenticate screen opens, the seeded device's passnumber is typed, and its
     * answer goes back to [from].
     */
    fun stepUp(from: Activity) {
        Screen.settle(10_000) { app.peekNextStartedActivityForResult() != null }
        val started = app.nextStartedActivityForResult ?: throw AssertionError("no step-up on ${Screen.texts(from)}")
        check(started.intent.component?.className == AuthenticateActivity::class.java.name) { "started ${started.intent}" }
        val auth = Robolectric.buildActivity(AuthenticateActivity::class.java, started.intent).setup().get()
        Screen.settle(1000)
        fields(auth).first().setText(Journey.device["passnumber"].asString)
        Screen.settle(10_000) { auth.isFinishing }
        val answer = shadowOf(auth)
        shadowOf(from).receiveResult(started.intent, answer.resultCode, answer.resultIntent)
    }
}
