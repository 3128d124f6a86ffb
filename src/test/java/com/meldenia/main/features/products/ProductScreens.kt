package com.meldenia.main.features.products

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.mainapp.R
import host.Screen
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** What the products tests do on a screen as a user would: tap what shows a text, tick, pick, scroll, follow. */
object ProductScreens {

    private fun View.all(): Sequence<View> = sequence {
        if (visibility != View.VISIBLE) return@sequence
        yield(this@all)
        if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
    }

    /** The last shown view whose text is [text]. */
    fun view(activity: Activity, text: String): View = view(activity.window.decorView, text)

    fun view(root: View, text: String): View =
        root.all().lastOrNull { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" on ${Screen.texts(root)}")

    /** Taps what shows [text]: the view or the nearest clickable that holds it, or the Compose node. */
    fun tap(activity: Activity, text: String, millis: Long = 3000) = tap(activity.window.decorView, text, millis)

    /** The same in a window of its own, such as a dialog's. */
    fun tap(root: View, text: String, millis: Long = 3000) {
        if (!composeTap(root, text)) {
            var v = view(root, text)
            while (v.all().none { it.hasOnClickListeners() } && v.parent is View) v = v.parent as View
            v.all().first { it.hasOnClickListeners() }.performClick()
        }
        Screen.settle(millis)
    }

    /** Touches the middle of the shown view that shows [text] with a finger, down and up through the window. */
    fun touch(activity: Activity, text: String, millis: Long = 3000) {
        val v = view(activity, text)
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        Screen.settle(100)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        Screen.settle(millis)
    }

    /** Fails unless the shown views with these texts stand one below another on the screen, in this order, none over another. */
    fun assertInOrder(activity: Activity, vararg texts: String) {
        val spans = texts.map { text -> view(activity, text).let { v -> IntArray(2).also { v.getLocationOnScreen(it) }[1] to v.height } }
        if (spans.zipWithNext().any { (above, below) -> below.first < above.first + above.second }) throw AssertionError("${texts.toList()} shown at (top, height) $spans")
    }

    /** How many shown buttons show no text (a bare coloured bar). */
    fun blankButtons(activity: Activity): Int =
        activity.window.decorView.all().count { it is Button && it !is CompoundButton && it.text.isBlank() }

    private fun composeTap(root: View, text: String): Boolean {
        if (root is ViewRootForTest) {
            var node = root.semanticsOwner.getAllSemanticsNodes(false)
                .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            while (node != null) {
                node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }
                node = node.parent
            }
        }
        return root is ViewGroup && (0 until root.childCount).any { composeTap(root.getChildAt(it), text) }
    }

    /** Ticks the check box or radio button that shows [text] (a button itself, or a row that holds one); [nth] of several. */
    fun tick(activity: Activity, text: String, nth: Int = -1) {
        val all = activity.window.decorView.all().filter { it is TextView && it.text.toString() == text }.toList()
        val box = if (nth >= 0) all[nth] else view(activity, text)
        if (box is CompoundButton) box.performClick() else tap(activity, text, 0)
        Screen.settle(500)
    }

    /** Picks entry [position] of the [index]th shown drop-down. */
    fun pick(activity: Activity, index: Int, position: Int) {
        activity.window.decorView.all().filterIsInstance<Spinner>().toList()[index].setSelection(position)
        Screen.settle(500)
    }

    /** Opens the [index]th shown drop-down field's list (it opens on touch) and picks entry [position]. */
    fun choose(activity: Activity, index: Int, position: Int) {
        activity.window.decorView.all().filterIsInstance<EditText>().toList()[index]
            .dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        Screen.settle(500)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.getChildAt(position), position, 0)
        Screen.settle(500)
    }

    /** Types [text] into the [index]th shown text field. */
    fun type(activity: Activity, index: Int, text: String) {
        activity.window.decorView.all().filterIsInstance<EditText>().toList()[index].setText(text)
        Screen.settle(500)
    }

    /** Opens the [index]th shown date field's month-and-year picker, turns it to [year] and confirms it. */
    fun pickYear(activity: Activity, index: Int, year: Int) {
        activity.window.decorView.all().filterIsInstance<EditText>().toList()[index].performClick()
        Screen.settle(1000)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.window!!.decorView.all().filterIsInstance<NumberPicker>().toList()[1].value = year
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle(1000)
    }

    /** The texts a reader meets scrolling the screen's lists row by row from the top. */
    fun textsScrolled(activity: Activity): Set<String> {
        val seen = linkedSetOf<String>()
        activity.window.decorView.all().filterIsInstance<RecyclerView>().toList().forEach { list ->
            for (row in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(row)
                Screen.settle(100)
                seen += Screen.texts(activity)
            }
        }
        return seen
    }

    /** Scrolls each shown list to its last row, as a reader does. */
    fun scrollListsToEnd(activity: Activity) {
        activity.window.decorView.all().filterIsInstance<RecyclerView>().forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
        Screen.settle(500)
    }

    /** Scrolls the screen to its end as a reader does: a finger drags its middle up, again and again, through the window. */
    fun scrollToEnd(activity: Activity) {
        val root = activity.window.decorView
        repeat(20) {
            val down = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN to 7, MotionEvent.ACTION_MOVE to 5, MotionEvent.ACTION_MOVE to 3, MotionEvent.ACTION_UP to 3).forEachIndexed { i, (action, tenths) ->
                val event = MotionEvent.obtain(down, down + i * 100L, action, root.width / 2f, root.height * tenths / 10f, 0)
                root.dispatchTouchEvent(event)
                event.recycle()
            }
            Screen.settle(100)
        }
    }

    /** Starts the activity that [from] started, as the system would, and returns it. */
    fun follow(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        Screen.settle(2000)
        return controller.get().also { followed[it] = controller }
    }

    private val followed = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** Closes an activity that [follow] started, as the back key does: it finishes and is destroyed. */
    fun close(activity: Activity) {
        activity.finish()
        followed.remove(activity)!!.pause().stop().destroy()
        Screen.settle(500)
    }

    /** The products graph's current screen. */
    fun destination(activity: ProductsActivity): Int =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController.currentDestination!!.id
}
