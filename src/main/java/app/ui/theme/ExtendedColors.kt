package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.brand.appColours
import app.theme.AppColours

/** The brand palette under the name the input fields read it by. */
val MaterialTheme.extendedColors: AppColours
    @Composable
    get() = appColours
