/*
 * Hosts the test menu as Compose content, wrapped in AppTheme, which is given the current
 * connection state. A remembered NavController drives TestMenuNavGraph. The lambda passed to the
 * graph is the exit path: it sets RESULT_OK and then finishes, so a caller that started this
 * activity for a result sees success.
 */
package com.meldenia.cooptestmenu.feature_toggle

import android.app.Activity
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.compose.rememberNavController
import app.brand.AppTheme
import app.brand.getAppColours
import app.connectivity.connectionState
import app.navigation2.TestMenuNavGraph

class TestMenuActivity : TestMenuBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(connectionState(this)) {
                // Enable edge-to-edge with a dark status bar in the app's system bar colour
                enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.dark(MaterialTheme.getAppColours().systemBar.toArgb())
                )
                // rememberNavController keeps the same controller across recompositions of this
                // content.
                val navController = rememberNavController()
                TestMenuNavGraph(controller = navController) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
