/*
 * Holds the colour palette of each app brand as a sealed class whose two data objects, Coop and
 * Smile, each pass a Material light colour scheme and about three dozen colour roles to one shared
 * constructor. Screens read colours through properties and functions declared once in the base
 * class, which alias those stored roles or tint the surface colour toward a role with lerp.
 * Because neither brand overrides these members, the same mapping rules apply to both, and the
 * brands differ only in what they pass in. The card art drawable IDs come from the app's R class
 * and are the same for both brands.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import com.meldenia.mainapp.R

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

    // Roles under the names the screens read, each taken from the brand colours above.
    val iconTint: Color get() = icon
    val decorativeTint: Color get() = accent
    val leadingIconTint: Color get() = primary
    val trailingIconTint: Color get() = textSecondary
    val text: Color get() = textPrimary
    /**
     * bodyText, alternativeText and headerContent all resolve to textPrimary, so changing a
     * brand's textPrimary moves all three along with text.
     */
    val bodyText: Color get() = textPrimary
    val alternativeText: Color get() = textPrimary
    val headerContent: Color get() = textPrimary
    val brand: Color get() = primary
    /**
     * tertiary is the brand's link colour.
     */
    val tertiary: Color get() = link
    // Container of the link buttons, which draw their text in tertiary or brand.
    val onTertiary: Color get() = Color.Transparent
    val alert: Color get() = warning
    /**
     * lerp at 0.1 gives a colour one tenth of the way from surface toward info, so a fraction of 0
     * would give plain surface and 1 plain info. As a get() property, the blend is worked out
     * again on every read.
     */
    val infoContainer: Color get() = lerp(surface, info, 0.1f)
    val errorContainer: Color get() = lerp(surface, error, 0.1f)
    val errorBorder: Color get() = error
    val errorText: Color get() = error
    /**
     * Alert and header containers use 0.12 and badges 0.2, a little stronger than the 0.1 tint of
     * the info and error containers.
     */
    val alertContainer: Color get() = lerp(surface, warning, 0.12f)
    /**
     * Both brands set chip to their warning colour, so badges and alert containers share a hue at
     * different strengths.
     */
    val badgeBackground: Color get() = lerp(surface, chip, 0.2f)
    val headerBackground: Color get() = lerp(surface, primary, 0.12f)
    val dialogBackground: Color get() = surface
    val screenBackground: Color get() = background
    val cardBackground: Color get() = card
    val toggleCheckedTrack: Color get() = primary
    /**
     * An unchecked toggle uses divider for its track and textTertiary for both border and thumb,
     * and a checked track uses primary.
     */
    val toggleUncheckedTrack: Color get() = divider
    val toggleUncheckedBorder: Color get() = textTertiary
    val toggleUncheckedThumb: Color get() = textTertiary
    val spinner: Color get() = progress
    val spinnerTrack: Color get() = divider
    /**
     * The system and status bars both take primary, while navigationBarColour() below uses
     * surface.
     */
    val systemBar: Color get() = primary
    val statusBarColour: Color get() = primary

    /**
     * The function forms return the same stored values as the properties: outline() and
     * dividerColour() both give divider, and bodyText() goes through the bodyText alias to
     * textPrimary.
     */
    fun primary() = primary
    fun bodyText() = bodyText
    fun headerBackground() = headerBackground
    fun outline() = divider
    fun dividerColour() = divider
    /**
     * Default text is textSecondary, while its dark variant is textPrimary.
     */
    fun textDefaultColor() = textSecondary
    fun textDefaultDarkColor() = textPrimary
    /**
     * Headings take the brand primary rather than one of the text roles.
     */
    fun headingTextColor() = primary
    fun inputBackground() = inputBackground
    fun inputBorder() = inputBorder
    fun inputContent() = textPrimary
    fun inputLabel() = textSecondary
    // Filled buttons: primaryButton() is the container, onPrimaryButton() the text on it; outlined
    // buttons take onPrimaryButton() as container and secondaryButtonContent() as text.
    fun primaryButton() = buttonPrimary
    fun onPrimaryButton() = buttonSecondary
    fun secondaryButtonContent() = buttonPrimary
    /**
     * The outlined button's border matches its text, since both are buttonPrimary.
     */
    fun secondaryButtonBorder() = buttonPrimary
    fun toolbarColor() = toolbar
    fun toolbarContentColor() = toolbarText
    fun navigationBarColour() = surface
    fun navigationBarContentColour() = textPrimary
    fun selectedColour() = selected
    /**
     * Unselected labels and text share the unselected role, but unselected icons read
     * iconUnselected.
     */
    fun unselectedLabelColour() = unselected
    fun unselectedTextColour() = unselected
    fun unselectedIconColour() = iconUnselected
    fun tooltipColour() = textPrimary
    /**
     * Returns the scheme passed to the constructor, which sets only five roles; lightColorScheme
     * fills every other Material role with its own defaults.
     */
    fun toMaterialColors(): ColorScheme = material

    // Card art drawables.
    val debitCardActiveBackground: Int get() = R.drawable.card_art_debit_active
    /**
     * Debit and credit cards share one inactive art, so only the active art differs by card type.
     */
    val debitCardInactiveBackground: Int get() = R.drawable.card_art_inactive
    val creditCardActiveBackground: Int get() = R.drawable.card_art_credit_active
    val creditCardInactiveBackground: Int get() = R.drawable.card_art_inactive
    /**
     * Active and inactive logos are each shared by debit and credit cards.
     */
    val debitCardActiveLogo: Int get() = R.drawable.card_logo_active
    val debitCardInactiveLogo: Int get() = R.drawable.card_logo_inactive
    val creditCardActiveLogo: Int get() = R.drawable.card_logo_active
    val creditCardInactiveLogo: Int get() = R.drawable.card_logo_inactive
    val debitCardRestrictedEffect: Int get() = R.drawable.card_restricted_effect
    val creditCardRestrictedEffect: Int get() = R.drawable.card_restricted_effect

    /**
     * Coop uses its background colour as the Material onPrimary. Its toolbar takes the
     * onBackground colour, and its icons take textPrimary while unselected icons take primary.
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
     * Unlike Coop, Smile draws button text in primary, colours the toolbar with divider, uses
     * onBackground for unselected icons and gives selected its own colour.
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
