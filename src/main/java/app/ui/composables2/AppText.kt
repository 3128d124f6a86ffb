/*
 * Renders body-large text and can make it clickable. Its colour, weight and decoration come from
 * an AppTextType.
 */
package app.ui.composables2

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import decimal.isLanguageSet
import androidx.compose.foundation.layout.wrapContentSize

/**
 * Component for general app text.
 */
@Composable
public fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    type: AppTextType = AppTextType.NormalWeightText,
    onClick: (() -> Unit)? = null,
) {
    // This flag only feeds the type's colour provider and does not change the layout direction.
    val isRTL = isLanguageSet(LocalContext.current)

    // Click handling is added only when onClick is given, so plain text gets no click semantics or
    // ripple.
    val clickModifier =
        if (onClick != null) {
            Modifier
                .clickable(
                    onClick = onClick,
                )
        } else {
            Modifier
        }

    // The caller's modifier is applied before the click modifier and wrapContentSize.
    Text(
        text,
        modifier =
            modifier
                .then(clickModifier)
                .wrapContentSize(),
        style =
            MaterialTheme.typography.bodyLarge.copy(
                color = type.colorProvider(isRTL),
                fontWeight = type.textStyle,
                textDecoration = type.fontWeight,
            ),
    )
}
