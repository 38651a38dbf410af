/*
 * Gathers the activity-level injector interface, the retained-callbacks interface and Hilt's
 * activity entry points into one abstract type. ActivityComponentImpl extends it and supplies
 * every method.
 */
package app.injection;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.ui.handlers.MainActivityInjector;
import lifecycle.ActivityRetainedCallbacks;

public abstract class ActivityComponentBase implements MainActivityInjector, 
    ActivityRetainedCallbacks, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent,
    GeneratedComponent {
 
}
