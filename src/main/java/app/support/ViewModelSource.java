package app.support;

import androidx.lifecycle.y0_2;

/**
 * Implementations map a string key to a y0_2 instance.
 */
public interface ViewModelSource {
    y0_2 viewModelFor(String key);
}
