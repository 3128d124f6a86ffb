/*
 * Counts decimal digits as floor(log10|value|)+1, with zero handled apart since log10(0) is
 * negative infinity; e.g. -450 gives (int)2.65+1 = 3.
 */
package app.format;

public interface NumberDigits {

    final class NumberDigitsHelper {

        public static int countDigits(NumberDigits _this, int value) {
            if (value == 0) {
                return 1;
            }
            return (int) Math.log10(Math.abs((double) value)) + 1;
        }

        public static long countDigitsLong(NumberDigits _this, long value) {
            if (value == 0L) {
                return 1L;
            }
            return (long) Math.log10(Math.abs((double) value)) + 1;
        }
    }


}
