package injection;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.meldenia.mainapp.MainApplication;

import app.injection.AppComponent;
import app.injection.DaggerAppComponent;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of MainApplication: holds the application component, built from DaggerAppComponent on first use, and
 * injects the application in onCreate before the subclass's onCreate body runs.
 */
public abstract class InjectableApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().setAppModule(new ApplicationContextModule(InjectableApplication.this)).build2();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent()).inject((MainApplication) UnsafeCasts.unsafeCast(this));
        }
    }
}
