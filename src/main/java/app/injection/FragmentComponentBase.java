/*
 * Gathers every fragment and dialog injector interface plus Hilt's fragment ViewModel entry point
 * into one abstract type. FragmentComponentImpl must supply each inject method and
 * getHiltInternalFactoryFactory.
 */
package app.injection;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.ui.dialog.FragmentCallbacks;
import app.ui.dialog.FragmentCallbacksTwo;
import equalizer.fragment.FragmentInjector;
import app.ui.handlers.MainFragmentInjector;
import reverb.FragmentModule;
import volume.ViewModelInjector;

public abstract class FragmentComponentBase implements MainFragmentInjector, FragmentInjector, 
    FragmentModule, ui.settings.base.FragmentInjector, ViewModelInjector, FragmentCallbacks,
    FragmentCallbacksTwo, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent {
}
