package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * The activity-retained component: outlives configuration changes and starts the activity components.
 */
public abstract class ServiceComponent implements dagger.hilt.internal.GeneratedComponent, ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    public abstract ActivityRetainedLifecycle getServiceProvider();

    public abstract ActivityComponentBuilder activityComponentBuilderFor();

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return activityComponentBuilderFor();
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return getServiceProvider();
    }
}
