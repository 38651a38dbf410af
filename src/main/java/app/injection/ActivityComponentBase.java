package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import app.ui.handlers.MainActivityInjector;
import lifecycle.ActivityRetainedCallbacks;
import viewmodel.ViewModelFactories;

/**
 * Gathers the activity-level injector interfaces so one activity component serves them all.
 */
public abstract class ActivityComponentBase implements MainActivityInjector, 
    ActivityRetainedCallbacks, ViewModelFactories.ActivityEntry, dagger.hilt.android.internal.managers.f_2.a_2,
    GeneratedComponent {
 
}
