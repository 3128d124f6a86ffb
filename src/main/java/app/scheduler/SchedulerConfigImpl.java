/*
 * Immutable value holder that pairs a Clock with a map from Priority to SchedulerConfig.Value. The
 * constructor rejects a null for either field. equals accepts any SchedulerConfig and compares
 * through its getters, while hashCode and toString are built from the same two fields.
 */
package app.scheduler;

import java.util.Map;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

final class SchedulerConfigImpl extends SchedulerConfig {
    private final Clock clock;
    private final Map<Priority, SchedulerConfig.Value> values;

    SchedulerConfigImpl(Clock clock, Map<Priority, SchedulerConfig.Value> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    Clock getClock() {
        return this.clock;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SchedulerConfig) {
            SchedulerConfig that = (SchedulerConfig) o;
            // Map.equals compares by entries, so two maps with the same pairs match regardless of
            // their iteration order.
            if (this.clock.equals(that.getClock()) && this.values.equals(that.getValues())) {
                return true;
            }
        }
        return false;
    }

    @Override
    Map<Priority, SchedulerConfig.Value> getValues() {
        return this.values;
    }

    @Override
    public int hashCode() {
        // Mixes the clock hash with the constant 1000003 before XORing in the map hash; the int
        // multiplication wraps on overflow.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
