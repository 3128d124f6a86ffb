package host

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (not a test: surefire's default run skips it). Starts the bank stand-in on loopback, points the
 * app's base URLs at it (system property bank.baseUrl), then starts the manifest's Application and its launcher
 * activity under Robolectric, as the host would, and follows each activity the app starts. For every screen it prints
 * the texts shown and saves a PNG under target/start/.
 *
 * With a named activity the launcher runs first and ends, as always, on the security-check-failed screen; then the
 * host runs what the splash loads after a passed check, signs the seeded customer in (unless start.signedIn=false)
 * and starts the named activity (see [Journey]).
 *
 *     mvn test -Dtest=StartApp [-Dstart.activity=<activity class of the manifest>] [-Dstart.signedIn=false] [-Dstart.seconds=5]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : BankTest() {

    private val context get() = RuntimeEnvironment.getApplication()
    private val seconds = System.getProperty("start.seconds")?.toLongOrNull() ?: 5

    @Test
    fun start() {
        println("bank stand-in at ${bank.baseUrl()}")
        Journey.device()
        follow(context.packageManager.getLaunchIntentForPackage(context.packageName))
        val named = System.getProperty("start.activity")?.takeIf { it.isNotBlank() } ?: return
        Journey.afterCheck()
        if (System.getProperty("start.signedIn") != "false") Journey.signIn()
        follow(Intent().setClassName(context, named))
    }

    /** Starts [first] and each activity the app starts after it, printing and picturing every screen. */
    private fun follow(first: Intent?) {
        var intent = first
        var hop = 0
        while (intent != null && hop++ < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            val app = shadowOf(context)
            Screen.settle(seconds * 1000) { app.peekNextStartedActivity() != null }
            println("== ${type.name}")
            Screen.texts(activity).forEach { println("   $it") }
            println("   picture: " + Screen.picture(activity, File("target/start/${type.simpleName}.png")).absolutePath)
            intent = app.nextStartedActivity
        }
    }
}
