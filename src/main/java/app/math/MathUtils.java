/*
 * Clamps an int into [min, max], e.g. clamp(15, 0, 10) gives 10; min > max throws
 * IllegalArgumentException naming both bounds.
 */
package app.math;

import com.google.common.base.Preconditions;

public final class MathUtils extends MathBase {
    public static int clamp(int value, int min, int max) {
        Preconditions.checkArgument(min <= max, "min (%s) must be less than or equal to max (%s)", min, max);
        return Math.min(Math.max(value, min), max);
    }
}
