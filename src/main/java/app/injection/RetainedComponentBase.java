package app.injection;

import app.injection.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers the retained-level interfaces that ActivityRetainedComponentImpl implements.
 */
public abstract class RetainedComponentBase implements ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3,
    GeneratedComponent {
  
}
