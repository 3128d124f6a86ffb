/*
 * Listener that is handed a selected date as an OffsetDateTime.
 */
package app.common.listeners;

import java.time.OffsetDateTime;

public interface DateSelectionListener {
    void onDateSelected(OffsetDateTime date);
}
