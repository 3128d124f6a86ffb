/*
 * Callback that receives the chosen date as an OffsetDateTime.
 */
package app.common.listeners;

import java.time.OffsetDateTime;

public interface DateSelectionCallback {
    void onDateSelected(OffsetDateTime selectedDate);
}
