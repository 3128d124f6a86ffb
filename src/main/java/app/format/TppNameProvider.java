/*
 * Builds a provider's display name for text: a null or blank name falls back to a fixed phrase,
 * and a non-blank second name with a false flag gives "<second> on behalf of <name>". The
 * interface's default methods forward to the static helper, whose _this argument is never read,
 * and the two-argument form passes false.
 */
package app.format;

import kotlin.text.StringsKt;

public interface TppNameProvider {
    default String getTppName(String tppName, String onBehalfOf, boolean allowOnBehalfOf) {
        return TppNameHelper.getTppName(this, tppName, onBehalfOf, allowOnBehalfOf);
    }

    default String getTppName(String tppName, String onBehalfOf) {
        return getTppName(tppName, onBehalfOf, false);
    }

    public static final class TppNameHelper {
        /**
         * Each set mask bit replaces one argument with its default (1 tppName, 2 onBehalfOf, 4 the
         * flag), e.g. mask 6 keeps only tppName; a non-null handler throws.
         */
        public static String getTppName$default(TppNameProvider tppNameProvider, String tppName, String onBehalfOf, boolean allowOnBehalfOf, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 1) != 0) {
                    tppName = null;
                }
                if ((mask & 2) != 0) {
                    onBehalfOf = null;
                }
                if ((mask & 4) != 0) {
                    allowOnBehalfOf = false;
                }
                return tppNameProvider.getTppName(tppName, onBehalfOf, allowOnBehalfOf);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTPPName");
        }

        public static String getTppName(TppNameProvider _this, String tppName, String actualUserName, boolean allowOnBehalfOF) {
            String resultTPP = "your service provider";
            if (tppName == null || StringsKt.isBlank(tppName)) {
                return resultTPP;
            }
            String resultActual = null;
            resultTPP = tppName;
            // E.g. ("Shop", "Jo", false) returns "Jo on behalf of Shop"; with true, or a blank or
            // null second name, it returns "Shop".
            if (!(actualUserName == null || StringsKt.isBlank(actualUserName)) && !allowOnBehalfOF) {
                resultActual = actualUserName + " on behalf of " + tppName;
            }
            if (resultActual != null) {
                return resultActual;
            } else {
                return resultTPP;
            }
        }
    }
}
