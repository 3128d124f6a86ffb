package app.injection;

import com.meldenia.mainapp.MainApplication;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;

/**
 * The application component: injects MainApplication and starts the activity-retained components; Hilt's
 * managers reach it through the entry points it implements.
 */
public abstract class AppComponent implements dagger.hilt.internal.GeneratedComponent, SingletonComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public abstract void inject(MainApplication app);

    public abstract Set<Boolean> featureFlags();

    public abstract ActivityRetainedComponentBuilder serviceComponentBuilder();

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return serviceComponentBuilder();
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return featureFlags();
    }
}
