package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import app.ui.dialog.FragmentCallbacks;
import app.ui.dialog.FragmentCallbacksTwo;
import equalizer.FragmentInjector;
import app.ui.handlers.MainFragmentInjector;
import reverb.FragmentModule;
import settings.FragmentInjectorNew;
import viewmodel.ViewModelFactories;
import volume.ViewModelInjector;

/**
 * Gathers every fragment and dialog injector interface, so one fragment component object injects
 * all of them.
 */
public abstract class FragmentComponentBase implements MainFragmentInjector, FragmentInjector, 
    FragmentModule, FragmentInjectorNew, ViewModelInjector, FragmentCallbacks,
    FragmentCallbacksTwo, ViewModelFactories.FragmentEntry, GeneratedComponent{
}
