package app.ui.composables2

/** Text sizes under the names the dropdown's items use: medium is the normal-weight text. */
object AppTextStyle {
    object Size {
        val Medium: AppTextType = AppTextType.NormalWeightText
    }
}
