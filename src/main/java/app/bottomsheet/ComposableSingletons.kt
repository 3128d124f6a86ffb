/*
 * Holds composable lambdas as object properties so they are created once. bottomSheetIcon draws
 * the bottom sheet drawable with its localized description and the brand theme's icon tint. The
 * other two render the payment bottom sheet with fixed text.
 */
package app.bottomsheet

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.brand.getAppColours
import app.resources2.R

object ComposableSingletons {
    @Suppress("ktlint:standard:function-naming")
    val bottomSheetIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.bottom_sheet_icon),
            contentDescription = stringResource(R.string.bottom_sheet_icon_description),
            tint = MaterialTheme.getAppColours().iconTint
        )
    }

    /**
     * Both lambdas pass literal placeholder strings and an empty dismiss callback, so clicking
     * dismiss does nothing here.
     */
    val lambda2: @Composable () -> Unit = {
        FutureOneOffPaymentBottomSheet("titleText", "detailText") {}
    }

    val lambda3: @Composable () -> Unit = {
        FutureOneOffPaymentBottomSheet("titleText", "detailText") {}
    }
}
