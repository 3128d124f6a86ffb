package app.brand

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import app.common.AppConfig
import app.config.EnvironmentConfig
import app.config2.RetailConfig
import app.connectivity.connectionState
import app.theme.AppColours
import config.brand.ProdEnvironmentConfig
import host.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeTest {

    private class Seen(val colours: AppColours, val resources: AppResources, val materialPrimary: Color)

    private fun themeFor(environment: EnvironmentConfig, name: String): Seen {
        AppConfig.getInstance().applyEnvironmentConfig(RuntimeEnvironment.getApplication(), environment, name)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var seen: Seen? = null
        activity.setContent {
            AppTheme(connectionState(activity)) {
                seen = Seen(getAppColours(MaterialTheme), MaterialTheme.getAppResources(), MaterialTheme.colorScheme.primary)
            }
        }
        Screen.settle(2000) { seen != null }
        return seen!!
    }

    @After
    fun restoreCoop() {
        AppConfig.getInstance().applyEnvironmentConfig(RuntimeEnvironment.getApplication(), RetailConfig.instance, "Coop PROD")
    }

    @Test
    fun eachEnvironmentThemesItsScreensWithItsOwnBrand() {
        val coop = themeFor(RetailConfig.instance, "Coop PROD")
        assertSame(AppColours.Coop, coop.colours)
        assertSame(AppResources.Coop, coop.resources)
        // Material 3 components, which every screen uses, get the brand's scheme too.
        assertEquals(AppColours.Coop.primary, coop.materialPrimary)

        val smile = themeFor(ProdEnvironmentConfig.INSTANCE, "Smile PROD")
        assertSame(AppColours.Smile, smile.colours)
        assertSame(AppResources.Smile, smile.resources)
        assertEquals(AppColours.Smile.primary, smile.materialPrimary)
    }
}
