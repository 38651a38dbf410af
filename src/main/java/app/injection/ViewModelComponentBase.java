/*
 * Marks ViewModelComponentImpl as Hilt's ViewModel component and exposes the ViewModel provider
 * map to HiltViewModelFactory.
 */
package app.injection;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent,
    GeneratedComponent {
  
}
