/*
 * NavType base whose subclasses must also supply a default value and turn a value into a list of
 * strings; the constructor flag tells NavType whether null values are allowed.
 */
package app.support;

import java.util.List;

import androidx.navigation.NavType;

public abstract class ValueListProvider<T> extends NavType<T> {
    public ValueListProvider(boolean enabled) {
        super(enabled);
    }

    public abstract T createDefault();

    public abstract List<String> toStrings(T value);
}
