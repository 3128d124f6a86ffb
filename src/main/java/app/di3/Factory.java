package app.di3;

import inject.ValueProvider;

/**
 * Adds no methods to ValueProvider.
 */
public interface Factory<T> extends ValueProvider<T> {
}
