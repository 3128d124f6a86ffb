/*
 * Creates a new Context from a copy of the given context's resource configuration. The extension
 * function offers the same call on any Context.
 */
package webview

import android.content.Context
import android.content.res.Configuration

object ContextUtils {

    fun getLocalizedContext(context: Context): Context {
        return createLocalizedContext(context)
    }

    private fun createLocalizedContext(context: Context): Context {
        // The copy is not changed before use, so the new context has the same configuration as the
        // source.
        val configuration = Configuration(context.resources.configuration)
        return context.createConfigurationContext(configuration)
    }
}

/** Extension form of [ContextUtils.getLocalizedContext]. */
fun Context.getLocalizedContext(): Context = ContextUtils.getLocalizedContext(this)
