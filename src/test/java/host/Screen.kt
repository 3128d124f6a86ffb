package host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the host shows of a screen: its texts (views and Compose), and a picture of it. */
object Screen {

    /** Runs the main looper until [done] holds or [millis] pass, letting background work (network, coroutines) land. */
    fun settle(millis: Long = 3000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The visible texts of the activity's window, in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) {
                // As Compose's test rule does before it reads the tree: a later window of the host runs no draw pass
                // that would measure what changed, so a lazy list would stay unmeasured.
                v.measureAndLayoutForTest()
                v.semanticsOwner.getAllSemanticsNodes(true).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                    node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
                }
            }
            if (v is TextView) {
                val t = v.text?.toString().orEmpty()
                if (t.isNotBlank()) out += t
                else if (v is EditText && !v.hint.isNullOrBlank()) out += v.hint.toString()
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Clicks the Compose node under [root] that shows [text] and reacts to clicks, then lets the app settle. */
    fun click(root: View, text: String) {
        fun composeRoots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList())
        val node = composeRoots(root).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        } ?: throw AssertionError("nothing to click shows \"$text\" among ${texts(root)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(300)
    }

    /** The first view of type [T] in the activity's window. */
    inline fun <reified T : View> find(activity: Activity): T = find(activity.window.decorView, T::class.java)
        ?: throw AssertionError("no ${T::class.java.simpleName} on ${activity.javaClass.simpleName}: ${texts(activity)}")

    fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Taps the shown view whose text is [text] (through its first clickable parent, as a finger on it would). */
    fun tap(root: View, text: String) {
        fun shown(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text?.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) shown(v.getChildAt(i))?.let { return it }
            return null
        }
        var view: View? = shown(root) ?: return tapCompose(root, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        (view ?: throw AssertionError("\"$text\" cannot be tapped")).performClick()
        settle(500)
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** Taps the Compose node showing [text], or the clickable node holding it. */
    private fun tapCompose(root: View, text: String) {
        fun roots(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        val node = roots(root).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                    node.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true })
        } ?: throw AssertionError("no \"$text\" to tap in ${texts(root)}")
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle(500)
    }

    /** Draws the activity's window into a PNG file and returns it. */
    fun picture(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val w = if (view.width > 0) view.width else 1080
        val h = if (view.height > 0) view.height else 2220
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, w, h)
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
