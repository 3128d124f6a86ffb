package app.scheduler;

import java.util.Map;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * The scheduler's settings: the clock it times jobs by and the setting for each priority.
 */
abstract class SchedulerConfig {
    abstract Clock getClock();

    abstract Map<Priority, Value> getValues();

    /** The setting for one priority. */
    abstract static class Value {
    }
}
