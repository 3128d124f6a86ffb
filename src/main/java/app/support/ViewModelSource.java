package app.support;

import androidx.lifecycle.ViewModelStore;

/**
 * Implementations map a string key to a ViewModelStore instance.
 */
public interface ViewModelSource {
    ViewModelStore viewModelFor(String key);
}
