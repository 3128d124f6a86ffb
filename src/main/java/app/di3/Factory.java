package app.di3;

import javax.inject.Provider;

/**
 * Adds no methods to Provider.
 */
public interface Factory<T> extends Provider<T> {
}
