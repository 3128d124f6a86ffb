package app.errordialog

import android.content.Context
import androidx.compose.runtime.Composable
import app.common.ResourceProvider
import app.common.StringResolver
import com.meldenia.cooprest.models.response.CoopResourceError

/** The page an error sends the user to: [PageSlot] under the name the error dialog uses. */
typealias ErrorNavigation = PageSlot

/** [AppErrorDialog] under the name the card, address and savings screens call it by. */
@Composable
fun CoopErrorDialog(
    context: Context,
    error: CoopResourceError?,
    pageSlot: PageSlot? = null,
    resourceProvider: ResourceProvider?,
    stringResolver: StringResolver? = FallbackStringResolver(),
    onDismiss: () -> Unit,
) = AppErrorDialog(context, error, pageSlot, resourceProvider, stringResolver, onDismiss = onDismiss)
