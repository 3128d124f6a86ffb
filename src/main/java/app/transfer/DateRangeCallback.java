/*
 * A single-method callback that hands a listener a start date and an end date together.
 */
package app.transfer;

import java.time.LocalDate;

public interface DateRangeCallback {
    void onDateRangeSelected(LocalDate startDate, LocalDate endDate);
}
