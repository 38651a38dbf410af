/*
 * Builds and caches the objects that the application, its activities, fragments, dialogs and
 * ViewModels receive through Hilt. AppComponent keeps app-wide singletons in volatile fields that
 * start as a MemoizedSentinel and are replaced on first use. Nested components for the retained
 * activity scope, activities, fragments and ViewModels keep a reference back to it and add
 * narrower caches of their own. Control runs from HiltApplication creating AppComponent, through
 * builders that each create the next component down, to inject methods that copy cached or new
 * objects into target fields. PresetStore is needed by AppNavigator, BillingManager and several
 * models, so their getters reach getRepository, which in turn needs SharedPreferences and the
 * Paper book.
 */
package app.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.music.equalizer.app.ads.AdBannerMainManager;
import com.music.equalizer.app.ads.AdInterstitialManager;
import com.music.equalizer.app.ads.SettingsPreferences;
import appcontext.AppContexts;
import audio.BassManager;
import audio.BassState;
import audio.EqualizerManager;
import audio.FragmentHelper;
import audio.ReverbState;
import app.billing.BillingManager;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import app.ui.dialog.RateUsDialog;
import app.ui.dialog.SavePresetDialog;
import equalizer.fragment.EqualizerModel;
import app.navigation.AppNavigator;
import app.prefs.PresetStore;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import ui.settings.base.EffectsModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import volume.VolumeModel;

import com.music.equalizer.app.EqualizerApp;
import com.music.equalizer.app.ui.main.MainActivity;
import com.music.equalizer.app.ui.main.MainActivityViewModel;
import com.music.equalizer.app.ui.main.MainFragment;
import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment;
import com.music.equalizer.app.ui.main.equalizer.EqualizerViewModel;
import com.music.equalizer.app.ui.main.reverb.ReverbFragment;
import com.music.equalizer.app.ui.main.settings.SettingsFragment;
import com.music.equalizer.app.ui.main.settings.SettingsViewModel;
import com.music.equalizer.app.ui.main.volumer.VolumeBoostFragment;
import com.music.equalizer.app.ui.main.volumer.VolumeBoostViewModel;
import com.music.equalizer.app.ui.splash.SplashActivity;
import com.music.equalizer.service.ServiceEqualizer;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import music.pro.volume.booster.equalizer.fx.R;

public final class AppComponent extends ApplicationComponentBase{
  /**
   * Refers to this same object; builders receive it, so every nested component points back at this
   * one AppComponent.
   */
  public final AppComponent self;

  /**
   * Holds the SharedPreferences once getPreferences has run. Every volatile Object field below
   * follows the same sentinel-then-value pattern and is typed Object so it can hold either.
   */
  public volatile Object sharedPreferences = new MemoizedSentinel();

  public volatile Object book = new MemoizedSentinel();

  public volatile Object repository = new MemoizedSentinel();

  public volatile Object equalizerStore = new MemoizedSentinel();

  public volatile Object volumeStore = new MemoizedSentinel();

  /**
   * presetState, visualizerState, bassState, audioState and reverbState are filled only by
   * FragmentComponentImpl. As a result, EqualizerManager, BassManager, BassState, AppContexts and
   * ReverbState are each shared by every fragment in the process.
   */
  public volatile Object presetState = new MemoizedSentinel();

  public volatile Object visualizerState = new MemoizedSentinel();

  public volatile Object bassState = new MemoizedSentinel();

  public volatile Object audioState = new MemoizedSentinel();

  public volatile Object reverbState = new MemoizedSentinel();

  public volatile Object volumeSettings = new MemoizedSentinel();

  /**
   * Supplies both the Context and the Application; HiltApplication passes itself in, so both come
   * from the application object.
   */
  public final ApplicationContextModule contextProvider;

  public AppComponent(ApplicationContextModule contextProvider) {
    this.self = this;
    this.contextProvider = contextProvider;
  }


  public final SharedPreferences getPreferences() {
    // Double-checked lazy initialisation: the field holds a sentinel until the first call.
    Object localRef = sharedPreferences;
    // Locking on the sentinel, which is a separate object for each field, means threads contend
    // only while this one value is first created. The second read under the lock catches a thread
    // that finished first.
    if (localRef instanceof MemoizedSentinel) {
      synchronized(localRef) {
        localRef = sharedPreferences;
        if (localRef instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextProvider);
          // The preferences file is named after the app_name string resource and is private to the
          // app.
          localRef = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
          // reentrantCheck throws if building the value recursively stored a different instance in
          // the field meanwhile, so a dependency cycle fails loudly instead of leaving two
          // singletons.
          DoubleCheck.reentrantCheck(sharedPreferences, localRef);
          sharedPreferences = localRef;
        }
      }
    }
    return (SharedPreferences) localRef;
  }

  /**
   * Memoizes the default Paper book. Paper.init runs inside the creation branch, so it happens
   * once and always before Paper.book() is called.
   */
  public final Book getBook() {
    Object localRef = book;
    if (localRef instanceof MemoizedSentinel) {
      synchronized(localRef) {
        localRef = book;
        if (localRef instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextProvider);
          Paper.init(context);
          localRef = Paper.book();
          DoubleCheck.reentrantCheck(book, localRef);
          book = localRef;
        }
      }
    }
    return (Book) localRef;
  }

  /**
   * Creates the single PresetStore from the cached SharedPreferences and Paper book, so the first
   * call initialises both. The locks nest in the order repository, then preferences, then book.
   */
  public final PresetStore getRepository() {
    Object localRef = repository;
    if (localRef instanceof MemoizedSentinel) {
      synchronized(localRef) {
        localRef = repository;
        if (localRef instanceof MemoizedSentinel) {
          localRef = new PresetStore(getPreferences(), getBook());
          DoubleCheck.reentrantCheck(repository, localRef);
          repository = localRef;
        }
      }
    }
    return (PresetStore) localRef;
  }

  /**
   * Memoizes one AppNavigator built from the application context and the PresetStore. A first call
   * here therefore also creates PresetStore and its storage.
   */
  public final AppNavigator getEqualizerStore() {
    Object localRef = equalizerStore;
    if (localRef instanceof MemoizedSentinel) {
      synchronized(localRef) {
        localRef = equalizerStore;
        if (localRef instanceof MemoizedSentinel) {
          localRef = new AppNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(contextProvider), getRepository());
          DoubleCheck.reentrantCheck(equalizerStore, localRef);
          equalizerStore = localRef;
        }
      }
    }
    return (AppNavigator) localRef;
  }

  /**
   * Static accessor that takes the component explicitly and caches one BillingManager per
   * AppComponent. The arguments are evaluated left to right, so AppNavigator (and with it
   * PresetStore) is created before the repeated getRepository call.
   */
  public static BillingManager getVolumeStore(AppComponent instance) {
    Object localRef = instance.volumeStore;
    if (localRef instanceof MemoizedSentinel) {
      synchronized(localRef) {
        localRef = instance.volumeStore;
        if (localRef instanceof MemoizedSentinel) {
          localRef = new BillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(instance.contextProvider), instance.getEqualizerStore(), instance.getRepository());
          DoubleCheck.reentrantCheck(instance.volumeStore, localRef);
          instance.volumeStore = localRef;
        }
      }
    }
    return (BillingManager) localRef;
  }

  /**
   * Caches one AdInterstitialManager per AppComponent, needing only the application context.
   * EqualizerViewModel, MainActivityViewModel and SettingsViewModel all receive this same
   * instance.
   */
  public static AdInterstitialManager getVolumeSettings(AppComponent instance) {
    Object localRef = instance.volumeSettings;
    if (localRef instanceof MemoizedSentinel) {
      synchronized(localRef) {
        localRef = instance.volumeSettings;
        if (localRef instanceof MemoizedSentinel) {
          localRef = new AdInterstitialManager(ApplicationContextModule_ProvideContextFactory.provideContext(instance.contextProvider));
          DoubleCheck.reentrantCheck(instance.volumeSettings, localRef);
          instance.volumeSettings = localRef;
        }
      }
    }
    return (AdInterstitialManager) localRef;
  }

  /**
   * Assigns nothing on the application. Calling getRepository forces PresetStore,
   * SharedPreferences and Paper.init to be created during application startup rather than on first
   * screen use.
   */
  @Override
  public void inject(EqualizerApp application) {
    getRepository();
  }

  /**
   * Each call returns a new builder, and each build yields a fresh ActivityRetainedComponentImpl
   * that still shares this component's singletons.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ApplicationComponentBuilder(self);
  }

  @Override
  public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder(self);
  }

  public static final class ApplicationComponentBuilder implements ActivityRetainedComponentBuilder {
    public ApplicationComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public final AppComponent appComponent;

    @Override
    public ActivityRetainedComponentImpl build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public ServiceComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public final AppComponent appComponent;

    /**
     * Set by service() before build; it stays null if build is called first.
     */
    public Service service;

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = service;
      return this;
    }

    @Override
    public ServiceInjector build() {
      return new ServiceInjector(appComponent, service);
    }
  }

  public static final class ServiceInjector extends ServiceComponentBase {
    public ServiceInjector(AppComponent appComponent, Service service) {
    }

    @Override
    public void injectService(ServiceEqualizer service) {
    }
  }

  /**
   * Component for the scope that outlives configuration changes of one activity. It caches only
   * its ActivityRetainedLifecycle and passes AppComponent to every activity and ViewModel
   * component built beneath it.
   */
  public static final class ActivityRetainedComponentImpl extends RetainedComponentBase {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl self;

    public volatile Object lifecycle = new MemoizedSentinel();

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
      this.self = this;
      this.appComponent = appComponent;
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per request, so each Activity gets its own ActivityComponentImpl.
      return new ActivityComponentBuilder(appComponent, self);
    }

    /**
     * Lazily creates the lifecycle object once per retained component, using the same
     * double-checked sentinel pattern as AppComponent.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object localRef = lifecycle;
      if (localRef instanceof MemoizedSentinel) {
        synchronized(localRef) {
          localRef = lifecycle;
          if (localRef instanceof MemoizedSentinel) {
            localRef = dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(lifecycle, localRef);
            lifecycle = localRef;
          }
        }
      }
      return (ActivityRetainedLifecycle) localRef;
    }


    /**
     * Per-ViewModel-scope component that owns the Provider fields used by getHiltViewModelMap and
     * the models those providers cache. ViewModels created from one instance share its
     * EqualizerModel, EffectsModel, SettingsPreferences and VolumeModel.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl retainedComponent;

      public final ViewModelComponentImpl self;

      /**
       * The Provider fields are created on the first map request and then reused; unlike the
       * Object fields, they start as null rather than a sentinel.
       */
      public volatile Provider<EqualizerViewModel> equalizerViewModelProvider;

      public volatile Object equalizerModel = new MemoizedSentinel();

      public volatile Object effectsModel = new MemoizedSentinel();

      public volatile Object settingsPreferences = new MemoizedSentinel();

      public volatile Provider<MainActivityViewModel> mainViewModelProvider;

      public volatile Provider<SettingsViewModel> settingsViewModelProvider;

      public volatile Provider<VolumeBoostViewModel> volumeViewModelProvider;

      public volatile Object volumeModel = new MemoizedSentinel();

      public ViewModelComponentImpl(AppComponent appComponent,
          ActivityRetainedComponentImpl retainedComponent,
          SavedStateHandle savedStateHandle) {
        this.self = this;
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
      }

      /**
       * Builds the map from class name to provider that Hilt's ViewModel factory consults. The
       * keys must match the set from ActivityComponentImpl.getHiltInternalFactoryFactory. For
       * example, a request for SettingsViewModel looks up its fully qualified name and gets the
       * provider with id 2.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap(
          ) {
        // The capacity of 4 matches the four entries added below.
        MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(4);
        Provider<EqualizerViewModel> equalizerProvider = this.equalizerViewModelProvider;
        if (equalizerProvider == null) {
          equalizerProvider = new ViewModelProvider<>(appComponent, retainedComponent, self, 0);
          this.equalizerViewModelProvider = equalizerProvider;
        }
        mapBuilder.put("com.music.equalizer.app.ui.main.equalizer.EqualizerViewModel", (Provider) equalizerProvider);
        Provider<MainActivityViewModel> mainProvider = this.mainViewModelProvider;
        if (mainProvider == null) {
          mainProvider = new ViewModelProvider<>(appComponent, retainedComponent, self, 1);
          this.mainViewModelProvider = mainProvider;
        }
        mapBuilder.put("com.music.equalizer.app.ui.main.MainActivityViewModel", (Provider) mainProvider);
        Provider<SettingsViewModel> settingsProvider = this.settingsViewModelProvider;
        if (settingsProvider == null) {
          settingsProvider = new ViewModelProvider<>(appComponent, retainedComponent, self, 2);
          this.settingsViewModelProvider = settingsProvider;
        }
        mapBuilder.put("com.music.equalizer.app.ui.main.settings.SettingsViewModel", (Provider) settingsProvider);
        Provider<VolumeBoostViewModel> volumeProvider = this.volumeViewModelProvider;
        if (volumeProvider == null) {
          volumeProvider = new ViewModelProvider<>(appComponent, retainedComponent, self, 3);
          this.volumeViewModelProvider = volumeProvider;
        }
        mapBuilder.put("com.music.equalizer.app.ui.main.volumer.VolumeBoostViewModel", (Provider) volumeProvider);
        return mapBuilder.build();
      }

      /**
       * One Provider class serves all four ViewModels: id selects which one get() builds. Ids 0 to
       * 3 must stay aligned with the map entries above.
       */
      public static final class ViewModelProvider<T> implements Provider<T> {
        public final ViewModelComponentImpl viewModelImpl;

        public final int id;

        /**
         * Reaches AppComponent through viewModelImpl, so only viewModelImpl and id are kept.
         */
        public ViewModelProvider(AppComponent appComponent,
            ActivityRetainedComponentImpl retainedComponent, ViewModelComponentImpl viewModelImpl,
            int id) {
          this.viewModelImpl = viewModelImpl;
          this.id = id;
        }

        /**
         * Every call constructs a new ViewModel; only the model it wraps is cached on
         * viewModelImpl. For example, two get() calls with id 0 return two EqualizerViewModels
         * over one EqualizerModel.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            // id 0: the EqualizerModel is memoized per ViewModelComponentImpl and wraps the
            // app-wide PresetStore.
            case 0: {
              Object localRef = viewModelImpl.equalizerModel;
              if (localRef instanceof MemoizedSentinel) {
                synchronized(localRef) {
                  localRef = viewModelImpl.equalizerModel;
                  if (localRef instanceof MemoizedSentinel) {
                    localRef = new EqualizerModel(viewModelImpl.appComponent.getRepository());
                    DoubleCheck.reentrantCheck(viewModelImpl.equalizerModel, localRef);
                    viewModelImpl.equalizerModel = localRef;
                  }
                }
              }
              return (T) new EqualizerViewModel((EqualizerModel) localRef, getVolumeSettings(viewModelImpl.appComponent));
            }

            // id 1 needs no scoped model, only the app-wide AdInterstitialManager and PresetStore.
            case 1: {
              return (T) new MainActivityViewModel(getVolumeSettings(viewModelImpl.appComponent), viewModelImpl.appComponent.getRepository());
            }

            // id 2 combines three inputs: EffectsModel and SettingsPreferences cached in this
            // ViewModel scope, and the app-wide AdInterstitialManager fetched between them.
            case 2: {
              Object localRef = viewModelImpl.effectsModel;
              if (localRef instanceof MemoizedSentinel) {
                synchronized(localRef) {
                  localRef = viewModelImpl.effectsModel;
                  if (localRef instanceof MemoizedSentinel) {
                    localRef = new EffectsModel(viewModelImpl.appComponent.getRepository(), viewModelImpl.appComponent.getEqualizerStore());
                    DoubleCheck.reentrantCheck(viewModelImpl.effectsModel, localRef);
                    viewModelImpl.effectsModel = localRef;
                  }
                }
              }
              AdInterstitialManager adManager = getVolumeSettings(viewModelImpl.appComponent);
              Object localRef1 = viewModelImpl.settingsPreferences;
              if (localRef1 instanceof MemoizedSentinel) {
                synchronized(localRef1) {
                  localRef1 = viewModelImpl.settingsPreferences;
                  if (localRef1 instanceof MemoizedSentinel) {
                    // SettingsPreferences is cached here rather than in AppComponent, so each
                    // ViewModelComponentImpl gets its own instance.
                    localRef1 = new SettingsPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelImpl.appComponent.contextProvider));
                    DoubleCheck.reentrantCheck(viewModelImpl.settingsPreferences, localRef1);
                    viewModelImpl.settingsPreferences = localRef1;
                  }
                }
              }
              return (T) new SettingsViewModel((EffectsModel) localRef, adManager, (SettingsPreferences) localRef1);
            }

            // id 3 caches a VolumeModel over the same PresetStore.
            case 3: {
              Object localRef = viewModelImpl.volumeModel;
              if (localRef instanceof MemoizedSentinel) {
                synchronized(localRef) {
                  localRef = viewModelImpl.volumeModel;
                  if (localRef instanceof MemoizedSentinel) {
                    localRef = new VolumeModel(viewModelImpl.appComponent.getRepository());
                    DoubleCheck.reentrantCheck(viewModelImpl.volumeModel, localRef);
                    viewModelImpl.volumeModel = localRef;
                  }
                }
              }
              return (T) new VolumeBoostViewModel((VolumeModel) localRef);
            }

            // Reached only when an id outside 0 to 3 is passed; the id is carried in the error.
            default: {
              throw new AssertionError(id);
            }
          }
        }
      }
    }

    /**
     * Builder that Hilt's ViewModel factory uses to create a ViewModelComponentImpl. It records
     * the SavedStateHandle before build; AppComponent and the retained component are fixed at
     * construction.
     */
    public static final class ViewComponentBuilder implements ViewModelComponentBuilder {
      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl retainedComponent;

      public SavedStateHandle savedStateHandle;

      public ViewComponentBuilder(AppComponent appComponent,
          ActivityRetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
      }

      @Override
      public ViewComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
      }

      @Override
      public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle);
      }
    }

    /**
     * Component for one Activity. Its only cache of its own is mainState, so each activity
     * component gets its own AdBannerMainManager while the other injected objects come from
     * AppComponent.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase {
      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl retainedComponent;

      public final ActivityComponentImpl self;

      public volatile Object mainState = new MemoizedSentinel();

      public ActivityComponentImpl(AppComponent appComponent,
          ActivityRetainedComponentImpl retainedComponent, Activity activity) {
        this.self = this;
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
      }

      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // Each fragment gets a new builder, and so a new FragmentComponentImpl with its own
        // FragmentHelper cache.
        return new FragmentComponentBuilder(appComponent, retainedComponent, self);
      }

      /**
       * Creates a new factory on each call. The factory pairs the application, the set of
       * ViewModel class names this graph can build, and a fresh ViewComponentBuilder for creating
       * ViewModel components.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextProvider);
        ArrayList list = new ArrayList<>(4);
        list.add("com.music.equalizer.app.ui.main.equalizer.EqualizerViewModel");
        list.add("com.music.equalizer.app.ui.main.MainActivityViewModel");
        list.add("com.music.equalizer.app.ui.main.settings.SettingsViewModel");
        list.add("com.music.equalizer.app.ui.main.volumer.VolumeBoostViewModel");
        // Picks the smallest immutable set for the list size. With the four names here, size 4
        // selects the unmodifiable HashSet branch.
        Set set = list.isEmpty() ? Collections.emptySet()
            : list.size() == 1 ? Collections.singleton(list.get(0))
            : Collections.unmodifiableSet(new HashSet<>(list));
        ViewComponentBuilder viewComponentBuilder = new ViewComponentBuilder(appComponent, retainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, viewComponentBuilder);
      }

      /**
       * Component for one fragment or dialog. Objects held in AppComponent fields are shared
       * app-wide, while presenterHolder gives each fragment component its own FragmentHelper.
       */
      public static final class FragmentComponentImpl extends FragmentComponentBase {
        public final AppComponent appComponent;

        public final ActivityComponentImpl activityImpl;

        public volatile Object presenterHolder = new MemoizedSentinel();

        public FragmentComponentImpl(AppComponent appComponent,
            ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityImpl,
            Fragment fragment) {
          this.appComponent = appComponent;
          this.activityImpl = activityImpl;
        }

        @Override
        public void injectMainFragment(MainFragment fragment) {
        }

        @Override
        public void inject(SettingsFragment settingsFragment) {
          settingsFragment.systemManager = appComponent.getEqualizerStore();
          settingsFragment.billingManager = getVolumeStore(appComponent);
        }

        /**
         * Fills six fields: four lazily created app-wide objects (EqualizerManager, BassManager,
         * BassState and AppContexts), the cached AppNavigator, and this fragment component's
         * FragmentHelper. The four sentinel blocks run one after another, not nested.
         */
        @Override
        public void inject(EqualizerFragment equalizerFragment) {
          Object localRef = appComponent.presetState;
          if (localRef instanceof MemoizedSentinel) {
            synchronized(localRef) {
              localRef = appComponent.presetState;
              if (localRef instanceof MemoizedSentinel) {
                localRef = new EqualizerManager();
                DoubleCheck.reentrantCheck(appComponent.presetState, localRef);
                appComponent.presetState = localRef;
              }
            }
          }
          equalizerFragment.em = (EqualizerManager) localRef;
          Object localRef1 = appComponent.visualizerState;
          if (localRef1 instanceof MemoizedSentinel) {
            synchronized(localRef1) {
              localRef1 = appComponent.visualizerState;
              if (localRef1 instanceof MemoizedSentinel) {
                localRef1 = new BassManager();
                DoubleCheck.reentrantCheck(appComponent.visualizerState, localRef1);
                appComponent.visualizerState = localRef1;
              }
            }
          }
          equalizerFragment.bm = (BassManager) localRef1;
          Object localRef2 = appComponent.bassState;
          if (localRef2 instanceof MemoizedSentinel) {
            synchronized(localRef2) {
              localRef2 = appComponent.bassState;
              if (localRef2 instanceof MemoizedSentinel) {
                localRef2 = new BassState();
                DoubleCheck.reentrantCheck(appComponent.bassState, localRef2);
                appComponent.bassState = localRef2;
              }
            }
          }
          equalizerFragment.vm = (BassState) localRef2;
          equalizerFragment.systemManager = appComponent.getEqualizerStore();
          Object localRef3 = appComponent.audioState;
          if (localRef3 instanceof MemoizedSentinel) {
            synchronized(localRef3) {
              localRef3 = appComponent.audioState;
              if (localRef3 instanceof MemoizedSentinel) {
                // AppContexts takes both the Application and the application Context from the same
                // module.
                localRef3 = new AppContexts(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextProvider), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextProvider));
                DoubleCheck.reentrantCheck(appComponent.audioState, localRef3);
                appComponent.audioState = localRef3;
              }
            }
          }
          equalizerFragment.serviceManager = (AppContexts) localRef3;
          equalizerFragment.volumerManager = getFragmentHelper();
        }

        @Override
        public void inject(VolumeBoostFragment volumeBoostFragment) {
          // VolumeBoostFragment receives the FragmentHelper cached in its own fragment component,
          // so it gets a separate instance from any other fragment.
          volumeBoostFragment.vm = getFragmentHelper();
          volumeBoostFragment.systemManager = appComponent.getEqualizerStore();
        }

        @Override
        public void inject(ReverbFragment reverbFragment) {
          // ReverbState lives in AppComponent, so every ReverbFragment receives the same object.
          Object localRef = appComponent.reverbState;
          if (localRef instanceof MemoizedSentinel) {
            synchronized(localRef) {
              localRef = appComponent.reverbState;
              if (localRef instanceof MemoizedSentinel) {
                localRef = new ReverbState();
                DoubleCheck.reentrantCheck(appComponent.reverbState, localRef);
                appComponent.reverbState = localRef;
              }
            }
          }
          reverbFragment.rm = (ReverbState) localRef;
        }

        /**
         * Delegates to the owning activity, so fragment ViewModel lookups use the same class-name
         * set and the same AppComponent.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
            ) {
          return activityImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(SavePresetDialog savePresetDialog) {
          // Both dialogs receive the single app-wide PresetStore.
          savePresetDialog.sharedManager = appComponent.getRepository();
        }

        @Override
        public void inject(RateUsDialog rateUsDialog) {
          rateUsDialog.sharedManager = appComponent.getRepository();
        }

        /**
         * Creates at most one FragmentHelper per FragmentComponentImpl, from the application
         * Context and the Application.
         */
        public final FragmentHelper getFragmentHelper() {
          Object localRef = presenterHolder;
          if (localRef instanceof MemoizedSentinel) {
            synchronized(localRef) {
              localRef = presenterHolder;
              if (localRef instanceof MemoizedSentinel) {
                localRef = new FragmentHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextProvider), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextProvider));
                DoubleCheck.reentrantCheck(presenterHolder, localRef);
                presenterHolder = localRef;
              }
            }
          }
          return (FragmentHelper) localRef;
        }
      }

      /**
       * Collects the Fragment before build. AppComponent, the retained component and the activity
       * component are fixed when the activity creates the builder.
       */
      public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public final AppComponent appComponent;

        public final ActivityRetainedComponentImpl retainedComponent;

        public final ActivityComponentImpl activityImpl;

        public Fragment fragment;

        public FragmentComponentBuilder(AppComponent appComponent,
            ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityImpl) {
          this.appComponent = appComponent;
          this.retainedComponent = retainedComponent;
          this.activityImpl = activityImpl;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public FragmentComponentImpl build() {
          return new FragmentComponentImpl(appComponent, retainedComponent, activityImpl, fragment);
        }
      }

      /**
       * Assigns the app-wide PresetStore, AppNavigator and BillingManager, then the
       * activity-scoped AdBannerMainManager. The banner manager is created on first injection and
       * reused if this same ActivityComponentImpl injects again.
       */
      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        mainActivity.sharedManager = appComponent.getRepository();
        mainActivity.systemManager = appComponent.getEqualizerStore();
        mainActivity.adManager = getVolumeStore(appComponent);
        Object localRef = mainState;
        if (localRef instanceof MemoizedSentinel) {
          synchronized(localRef) {
            localRef = mainState;
            if (localRef instanceof MemoizedSentinel) {
              localRef = new AdBannerMainManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextProvider));
              DoubleCheck.reentrantCheck(mainState, localRef);
              mainState = localRef;
            }
          }
        }
        mainActivity.adBannerMainManager = (AdBannerMainManager) localRef;
      }
      /**
       * The splash activity gets the same three app-wide objects as MainActivity, but no banner
       * manager.
       */
      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
        splashActivity.systemManager = appComponent.getEqualizerStore();
        splashActivity.sharedManager = appComponent.getRepository();
        splashActivity.billingManager = getVolumeStore(appComponent);
      }
    }

    /**
     * Records the Activity before build; each build yields an independent ActivityComponentImpl
     * over the same retained component.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl retainedComponent;

      public Activity activity;

      public ActivityComponentBuilder(AppComponent appComponent,
          ActivityRetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponentImpl build() {
        return new ActivityComponentImpl(appComponent, retainedComponent, activity);
      }
    }
  }

}
