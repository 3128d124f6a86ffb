package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// Colour set of one app brand: a Material colour scheme plus the brand's own colour roles.
sealed class AppColours(
    val material: ColorScheme,
    val primary: Color,
    val secondary: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textDisabled: Color,
    val accent: Color,
    val onBackground: Color,
    val divider: Color,
    val border: Color,
    val success: Color,
    val warning: Color,
    val error: Color,
    val background: Color,
    val surface: Color,
    val info: Color,
    val link: Color,
    val buttonPrimary: Color,
    val buttonSecondary: Color,
    val buttonDisabled: Color,
    val buttonText: Color,
    val toolbar: Color,
    val toolbarText: Color,
    val icon: Color,
    val iconSelected: Color,
    val iconUnselected: Color,
    val inputBackground: Color,
    val inputBorder: Color,
    val card: Color,
    val progress: Color,
    val selected: Color,
    val unselected: Color,
    val hint: Color,
    val chip: Color,
    val shadow: Color,
    val overlay: Color,
) {

    // The roles the screens read by name, each taken from one of the brand colours above.
    val iconTint: Color get() = icon
    val bodyText: Color get() = textSecondary
    val headerBackground: Color get() = toolbar
    val headerContent: Color get() = toolbarText
    val dialogBackground: Color get() = background
    val systemBar: Color get() = primary
    val statusBarColour: Color get() = primary
    val spinner: Color get() = progress
    val spinnerTrack: Color get() = divider
    val decorativeTint: Color get() = accent
    val badgeBackground: Color get() = chip
    val toggleCheckedTrack: Color get() = primary
    val toggleUncheckedTrack: Color get() = surface
    val toggleUncheckedBorder: Color get() = border
    val toggleUncheckedThumb: Color get() = border
    val debitCardActiveBackground: Color get() = primary
    val debitCardInactiveBackground: Color get() = textDisabled
    val debitCardActiveLogo: Color get() = background
    val debitCardInactiveLogo: Color get() = textTertiary
    val debitCardRestrictedEffect: Color get() = overlay
    val creditCardActiveBackground: Color get() = secondary
    val creditCardInactiveBackground: Color get() = textDisabled
    val creditCardActiveLogo: Color get() = background
    val creditCardInactiveLogo: Color get() = textTertiary
    val creditCardRestrictedEffect: Color get() = overlay

    fun primary(): Color = primary
    fun toolbarColor(): Color = toolbar
    fun toolbarContentColor(): Color = toolbarText
    fun headerBackground(): Color = toolbar
    fun textDefaultColor(): Color = textPrimary
    fun textDefaultDarkColor(): Color = textPrimary
    fun headingTextColor(): Color = textPrimary
    fun selectedColour(): Color = selected
    fun unselectedTextColour(): Color = unselected
    fun unselectedLabelColour(): Color = unselected
    fun unselectedIconColour(): Color = iconUnselected
    fun inputBorder(): Color = inputBorder
    fun inputBackground(): Color = inputBackground
    fun inputContent(): Color = textPrimary
    fun inputLabel(): Color = textSecondary
    fun navigationBarColour(): Color = background
    fun navigationBarContentColour(): Color = icon
    fun sheet(): Color = background
    fun outline(): Color = border
    fun dividerColour(): Color = divider
    fun tooltipColour(): Color = textPrimary

    /** The same brand colours as Material 2's colour set, for MaterialTheme(colors = ...). */
    fun toMaterialColors(): Colors = lightColors(
        primary = primary, secondary = secondary, background = background, surface = surface, error = error,
        onPrimary = background, onSecondary = background, onBackground = textPrimary, onSurface = textPrimary,
    )

    /**
     * Only five Material roles are set here; the rest keep the lightColorScheme defaults.
     * onPrimary reuses the background colour. Primary, secondary, background and onBackground also
     * appear as brand fields below, so a change must be made in both places. Some roles borrow
     * other colours: toolbar takes the on-background colour, iconUnselected the primary and chip
     * the warning colour.
     */
    data object Coop : AppColours(
        material = lightColorScheme(
            primary = CoopPrimary,
            onPrimary = CoopBackground,
            secondary = CoopSecondary,
            background = CoopBackground,
            onBackground = CoopOnBackground,
        ),
        primary = CoopPrimary,
        secondary = CoopSecondary,
        textPrimary = CoopTextPrimary,
        textSecondary = CoopTextSecondary,
        textTertiary = CoopTextTertiary,
        textDisabled = CoopTextDisabled,
        accent = CoopAccent,
        onBackground = CoopOnBackground,
        divider = CoopDivider,
        border = CoopBorder,
        success = CoopSuccess,
        warning = CoopWarning,
        error = CoopError,
        background = CoopBackground,
        surface = CoopSurface,
        info = CoopInfo,
        link = CoopLink,
        buttonPrimary = CoopButtonPrimary,
        buttonSecondary = CoopButtonSecondary,
        buttonDisabled = CoopButtonDisabled,
        buttonText = CoopTextPrimary,
        toolbar = CoopOnBackground,
        toolbarText = CoopTextPrimary,
        icon = CoopTextPrimary,
        iconSelected = CoopTextPrimary,
        iconUnselected = CoopPrimary,
        inputBackground = CoopInputBackground,
        inputBorder = CoopInputBorder,
        card = CoopCard,
        progress = CoopPrimary,
        selected = CoopTextPrimary,
        unselected = CoopTextSecondary,
        hint = CoopTextSecondary,
        chip = CoopWarning,
        shadow = CoopShadow,
        overlay = CoopOverlay,
    )

    /**
     * This follows the same layout as Coop, but the borrowed colours differ. buttonText, icon and
     * iconSelected take the primary colour, toolbar the divider colour and iconUnselected the
     * on-background colour.
     */
    data object Smile : AppColours(
        material = lightColorScheme(
            primary = SmilePrimary,
            onPrimary = SmileBackground,
            secondary = SmileSecondary,
            background = SmileBackground,
            onBackground = SmileOnBackground,
        ),
        primary = SmilePrimary,
        secondary = SmileSecondary,
        textPrimary = SmileTextPrimary,
        textSecondary = SmileTextSecondary,
        textTertiary = SmileTextTertiary,
        textDisabled = SmileTextDisabled,
        accent = SmileAccent,
        onBackground = SmileOnBackground,
        divider = SmileDivider,
        border = SmileBorder,
        success = SmileSuccess,
        warning = SmileWarning,
        error = SmileError,
        background = SmileBackground,
        surface = SmileSurface,
        info = SmileInfo,
        link = SmileLink,
        buttonPrimary = SmileButtonPrimary,
        buttonSecondary = SmileButtonSecondary,
        buttonDisabled = SmileButtonDisabled,
        buttonText = SmilePrimary,
        toolbar = SmileDivider,
        toolbarText = SmileTextPrimary,
        icon = SmilePrimary,
        iconSelected = SmilePrimary,
        iconUnselected = SmileOnBackground,
        inputBackground = SmileInputBackground,
        inputBorder = SmileInputBorder,
        card = SmileCard,
        progress = SmilePrimary,
        selected = SmileSelected,
        unselected = SmileTextSecondary,
        hint = SmileTextSecondary,
        chip = SmileWarning,
        shadow = SmileShadow,
        overlay = SmileOverlay,
    )
}
