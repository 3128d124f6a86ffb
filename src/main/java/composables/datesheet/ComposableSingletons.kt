/*
 * Holds five composable lambdas that are built once and reused: one draws the date sheet icon, and
 * four render DatePickerContent with fixed inputs. Each picker lambda builds its own
 * DatePickerViewModel over a PreviewResourceWrapper and passes empty callbacks, so selecting,
 * dismissing or confirming changes nothing outside. The picker lambdas differ only in the
 * frequency they pass. No state is shared between the lambdas.
 */
package composables.datesheet

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.brand.getAppColours
import app.datepicker.PaymentFrequency
import app.datepicker.StandingOrderDateType
import app.resources.R
import alvolio.ui.DatePickerViewModel
import java.time.LocalDate
import java.time.ZoneId

internal object ComposableSingletons {
    /**
     * Each lambda gets its own distinct integer key, and false marks it as not tracked, since it
     * captures no outside values.
     */
    val lambda1 =
        composableLambdaInstance(
            318800950,
            false,
        ) @Composable {
            // The tint is read from the app colour set on MaterialTheme, so it follows whichever
            // theme encloses the call.
            Icon(
                painter = painterResource(R.drawable.date_sheet_icon),
                contentDescription = stringResource(R.string.date_sheet_icon_description),
                tint = MaterialTheme.getAppColours().iconTint,
            )
        }

    /**
     * Renders the picker with a null frequency, which is the single-date case.
     */
    val lambda2 =
        composableLambdaInstance(
            -1590841662,
            false,
        ) @Composable {
            val datePickerVm = DatePickerViewModel(PreviewResourceWrapper())
            // The selected day is tomorrow on London's calendar, whatever the device zone. For
            // example, a device already past midnight in a zone east of London still gets London's
            // current date plus one.
            DatePickerContent(
                dateType = StandingOrderDateType.FUTURE_DATED,
                selectedDate = LocalDate.now(ZoneId.of("Europe/London")).plusDays(1),
                onDateSelected = {},
                onDismiss = {},
                onConfirm = {},
                datePickerViewModel = datePickerVm,
                onWeeklyDateSelected = {},
                frequency = null,
                minDate = LocalDate.of(2026, 1, 1),
                maxDate = LocalDate.of(2028, 12, 1),
            )
        }

    /**
     * Passes exactly the same arguments as lambda2, so it renders the same picker with no
     * frequency.
     */
    val lambda3 =
        composableLambdaInstance(
            -2003052157,
            false,
        ) @Composable {
            val datePickerVm = DatePickerViewModel(PreviewResourceWrapper())
            DatePickerContent(
                dateType = StandingOrderDateType.FUTURE_DATED,
                selectedDate = LocalDate.now(ZoneId.of("Europe/London")).plusDays(1),
                onDateSelected = {},
                onDismiss = {},
                onConfirm = {},
                datePickerViewModel = datePickerVm,
                onWeeklyDateSelected = {},
                frequency = null,
                minDate = LocalDate.of(2026, 1, 1),
                maxDate = LocalDate.of(2028, 12, 1),
            )
        }

    /**
     * Matches lambda2 except that it passes PaymentFrequency.WEEKLY as the frequency.
     */
    val lambda4 =
        composableLambdaInstance(
            -1957098872,
            false,
        ) @Composable {
            val datePickerVm = DatePickerViewModel(PreviewResourceWrapper())
            DatePickerContent(
                dateType = StandingOrderDateType.FUTURE_DATED,
                selectedDate = LocalDate.now(ZoneId.of("Europe/London")).plusDays(1),
                onDateSelected = {},
                onDismiss = {},
                onConfirm = {},
                datePickerViewModel = datePickerVm,
                onWeeklyDateSelected = {},
                frequency = PaymentFrequency.WEEKLY,
                minDate = LocalDate.of(2026, 1, 1),
                maxDate = LocalDate.of(2028, 12, 1),
            )
        }

    /**
     * Passes exactly the same arguments as lambda4, giving a second weekly-frequency picker.
     */
    val lambda5 =
        composableLambdaInstance(
            -472123779,
            false,
        ) @Composable {
            val datePickerVm = DatePickerViewModel(PreviewResourceWrapper())
            DatePickerContent(
                dateType = StandingOrderDateType.FUTURE_DATED,
                selectedDate = LocalDate.now(ZoneId.of("Europe/London")).plusDays(1),
                onDateSelected = {},
                onDismiss = {},
                onConfirm = {},
                datePickerViewModel = datePickerVm,
                onWeeklyDateSelected = {},
                frequency = PaymentFrequency.WEEKLY,
                minDate = LocalDate.of(2026, 1, 1),
                maxDate = LocalDate.of(2028, 12, 1),
            )
        }
}
