package app.theme

import androidx.compose.ui.graphics.Color

// Brand colour constants behind AppColours.Coop and AppColours.Smile. Light surfaces with dark
// text; teal brand, blue information and links, distinct red error, orange warning, green success.
val CoopPrimary = Color(0xFF00796B)
val CoopSecondary = Color(0xFF1565C0)
val CoopAccent = Color(0xFF00838F)
val CoopBackground = Color(0xFFF4F7F7)
// Text on the background; it is also the Coop toolbar, so it stays a mid teal that dark text reads on.
val CoopOnBackground = Color(0xFF00796B)
val CoopSurface = Color(0xFFFFFFFF)
val CoopCard = Color(0xFFFFFFFF)
val CoopTextPrimary = Color(0xFF1B1B1B)
val CoopTextSecondary = Color(0xFF4A4A4A)
val CoopTextTertiary = Color(0xFF616161)
val CoopTextDisabled = Color(0xFF9E9E9E)
val CoopDivider = Color(0xFFDADADA)
val CoopBorder = Color(0xFFB0B0B0)
val CoopSuccess = Color(0xFF2E7D32)
val CoopWarning = Color(0xFFC25E00)
val CoopError = Color(0xFFC62828)
val CoopInfo = Color(0xFF1565C0)
val CoopLink = Color(0xFF0D47A1)
val CoopButtonPrimary = Color(0xFF00796B)
val CoopButtonSecondary = Color(0xFFFFFFFF)
val CoopButtonDisabled = Color(0xFFBDBDBD)
val CoopInputBackground = Color(0xFFFFFFFF)
val CoopInputBorder = Color(0xFF757575)
val CoopShadow = Color(0x33000000)
val CoopOverlay = Color(0x99000000)

// The second brand uses the same palette.
val SmilePrimary = CoopPrimary
val SmileSecondary = CoopSecondary
val SmileAccent = CoopAccent
val SmileBackground = CoopBackground
val SmileOnBackground = CoopOnBackground
val SmileSurface = CoopSurface
val SmileCard = CoopCard
val SmileTextPrimary = CoopTextPrimary
val SmileTextSecondary = CoopTextSecondary
val SmileTextTertiary = CoopTextTertiary
val SmileTextDisabled = CoopTextDisabled
val SmileDivider = CoopDivider
val SmileBorder = CoopBorder
val SmileSuccess = CoopSuccess
val SmileWarning = CoopWarning
val SmileError = CoopError
val SmileInfo = CoopInfo
val SmileLink = CoopLink
val SmileButtonPrimary = CoopButtonPrimary
val SmileButtonSecondary = CoopButtonSecondary
val SmileButtonDisabled = CoopButtonDisabled
val SmileInputBackground = CoopInputBackground
val SmileInputBorder = CoopInputBorder
val SmileShadow = CoopShadow
val SmileOverlay = CoopOverlay
val SmileSelected = CoopPrimary
