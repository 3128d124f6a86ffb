/*
 * Reports whether the device has an active network, using the capabilities API on Android Q and
 * above and the older network info API below it; the other two methods only delegate to this
 * check.
 */
package app.format

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

interface NetworkChecker {

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(network)
            // On Q and above, any active network with capabilities counts as connected; no
            // particular capability is checked.
            capabilities != null
        } else {
            val activeNetwork = cm.activeNetworkInfo
            (activeNetwork?.isConnected) ?: false
        }
    }

    // The data sources ask under these names.
    fun isOnline(context: Context): Boolean = isNetworkConnected(context)

    fun hasInternetConnection(context: Context): Boolean = isNetworkConnected(context)

}
