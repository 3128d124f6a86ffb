package app.navigation3;

import androidx.navigationevent.NavigationEventDispatcher;

/**
 * Base type for a provider of a {@link NavigationEventDispatcher}.
 */
public interface NavigationEventSource {

    /**
     * Returns the {@link NavigationEventDispatcher}.
     *
     * @return the {@link NavigationEventDispatcher}.
     */
    public abstract NavigationEventDispatcher getNavigationEventDispatcher();
}
