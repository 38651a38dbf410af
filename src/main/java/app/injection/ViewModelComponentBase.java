package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import viewmodel.HiltViewModelComponent;

/**
 * Base for ViewModelComponentImpl, which supplies the view model provider map.
 */
public abstract class ViewModelComponentBase implements HiltViewModelComponent.ViewModelSubcomponentBase,
    GeneratedComponent {
  
}
