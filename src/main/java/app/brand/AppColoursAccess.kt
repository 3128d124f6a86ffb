package app.brand

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.theme.AppColours

// The brand colours and resources that the nearest AppTheme provides, under the names the screens
// use; outside an AppTheme they are the Coop ones.

@Composable
fun getAppColours(theme: MaterialTheme): AppColours = theme.appColours

@Composable
@JvmName("appColoursOf")
fun MaterialTheme.getAppColours(): AppColours = appColours

val MaterialTheme.appColors: AppColours
    @Composable
    get() = appColours

val appColours: AppColours
    @Composable
    get() = MaterialTheme.appColours

@Composable
fun MaterialTheme.getAppResources(): AppResources = appResources
