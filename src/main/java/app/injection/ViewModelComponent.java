package app.injection;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * The view model component: hands HiltViewModelFactory the providers of the injected view models.
 */
public abstract class ViewModelComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    public abstract Map<Class<?>, javax.inject.Provider<ViewModel>> getViewModelProviders();

    public abstract Map<Class<?>, Object> getAssistedViewModelMap();

    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        return getViewModelProviders();
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return getAssistedViewModelMap();
    }
}
