/*
 * Contract for injecting dependencies into a CallUsComponentFragment instance.
 */
package app.callus;

import com.meldenia.coopcomponents.call_us.CallUsComponentFragment;

public interface CallUsComponentInjector {
    void inject(CallUsComponentFragment fragment);
}
