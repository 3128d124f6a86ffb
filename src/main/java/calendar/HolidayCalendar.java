/*
 * Keeps a fixed, ordered list of forty dates, in five yearly blocks of eight, and returns it
 * through a static getter; the singleton instance holds no state of its own.
 */
package calendar;

import kotlin.collections.CollectionsKt;

import java.time.LocalDate;
import java.util.List;

public final class HolidayCalendar {
    /**
     * Matches the eight dates listed for each year in DATES.
     */
    public static final int SPAN = 8;

    public static final HolidayCalendar INSTANCE = new HolidayCalendar();
    /**
     * The dates rise in order within and across blocks, so callers can treat the list as sorted.
     */
    private static final List<LocalDate> DATES = CollectionsKt.listOf(new LocalDate[]{
            // 2025
            LocalDate.of(2025, 1, 1),
            LocalDate.of(2025, 4, 18),
            LocalDate.of(2025, 4, 21),
            LocalDate.of(2025, 5, 5),
            LocalDate.of(2025, 5, 26),
            LocalDate.of(2025, 8, 25),
            LocalDate.of(2025, 12, 25),
            LocalDate.of(2025, 12, 26),
            // 2026
            LocalDate.of(2026, 1, 1),
            LocalDate.of(2026, 4, 3),
            LocalDate.of(2026, 4, 6),
            LocalDate.of(2026, 5, 4),
            LocalDate.of(2026, 5, 25),
            LocalDate.of(2026, 8, 31),
            LocalDate.of(2026, 12, 25),
            LocalDate.of(2026, 12, 28),
            // 2027
            LocalDate.of(2027, 1, 1),
            LocalDate.of(2027, 3, 26),
            LocalDate.of(2027, 3, 29),
            LocalDate.of(2027, 5, 3),
            LocalDate.of(2027, 5, 31),
            LocalDate.of(2027, 8, 30),
            LocalDate.of(2027, 12, 27),
            LocalDate.of(2027, 12, 28),
            // 2028
            LocalDate.of(2028, 1, 3),
            LocalDate.of(2028, 4, 14),
            LocalDate.of(2028, 4, 17),
            LocalDate.of(2028, 5, 1),
            LocalDate.of(2028, 5, 29),
            LocalDate.of(2028, 8, 28),
            LocalDate.of(2028, 12, 25),
            LocalDate.of(2028, 12, 26),
            // 2029
            LocalDate.of(2029, 1, 1),
            LocalDate.of(2029, 3, 30),
            LocalDate.of(2029, 4, 2),
            LocalDate.of(2029, 5, 7),
            LocalDate.of(2029, 5, 28),
            LocalDate.of(2029, 8, 27),
            LocalDate.of(2029, 12, 25),
            LocalDate.of(2029, 12, 26)
    });

    /**
     * Private so that INSTANCE is the only object; all of the data sits in static fields.
     */
    private HolidayCalendar() {
    }

    /**
     * Returns the shared list itself rather than a copy, so every caller sees the same object.
     */
    public static List<LocalDate> getHolidays() {
        return DATES;
    }
}
