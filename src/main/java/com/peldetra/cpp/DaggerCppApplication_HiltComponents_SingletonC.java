/*
 * Builds the app's dependency graph as a tree of nested components, each holding references to its
 * ancestors. The root SingletonCImpl owns cached providers for Retrofit, the Room database, the
 * API services, the data sources and the repositories. ActivityRetainedCImpl and ActivityCImpl
 * hand out builders for fragment, view and view-model components. ViewModelCImpl maps fully
 * qualified class names to providers that construct each view model from the singleton
 * repositories. A caller builds the root once through builder(), supplying an
 * ApplicationContextModule, and each child component is reached only through a builder obtained
 * from its parent.
 */
package com.peldetra.cpp;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.peldetra.cpp.base.data.apiservice.CommonApiService;
import com.peldetra.cpp.base.data.apiservice.CupApiService;
import com.peldetra.cpp.base.data.apiservice.DailyCupApiService;
import com.peldetra.cpp.base.data.apiservice.DailyTaskApiService;
import com.peldetra.cpp.base.data.apiservice.FeedbackApiService;
import com.peldetra.cpp.base.data.apiservice.GiftApiService;
import com.peldetra.cpp.base.data.apiservice.MessageApiService;
import com.peldetra.cpp.base.data.apiservice.PkApiService;
import com.peldetra.cpp.base.data.apiservice.ShareApiService;
import com.peldetra.cpp.base.data.apiservice.StickerApiService;
import com.peldetra.cpp.base.data.apiservice.UserApiService;
import com.peldetra.cpp.base.data.apiservice.ValidateApiService;
import com.peldetra.cpp.base.data.datasource.CommonDataSource;
import com.peldetra.cpp.base.data.datasource.CupDataSource;
import com.peldetra.cpp.base.data.datasource.DailyCupDataSource;
import com.peldetra.cpp.base.data.datasource.DailyTaskDataSource;
import com.peldetra.cpp.base.data.datasource.FeedbackDataSource;
import com.peldetra.cpp.base.data.datasource.GiftDataSource;
import com.peldetra.cpp.base.data.datasource.LoginDataSource;
import com.peldetra.cpp.base.data.datasource.MessageDataSource;
import com.peldetra.cpp.base.data.datasource.PkDataSource;
import com.peldetra.cpp.base.data.datasource.ShareDataSource;
import com.peldetra.cpp.base.data.datasource.StickerDataSource;
import com.peldetra.cpp.base.data.datasource.UserDataSource;
import com.peldetra.cpp.base.data.di.ApiServiceHiltModule;
import com.peldetra.cpp.base.data.di.ApiServiceHiltModule_ProvideCommonApiServiceFactory;
import com.peldetra.cpp.base.data.di.ApiServiceHiltModule_ProvideCupApiServiceFactory;
import com.peldetra.cpp.base.data.di.ApiServiceHiltModule_ProvideDailyCupApiServiceFactory;
import com.peldetra.cpp.base.data.di.ApiServiceHiltModule_ProvideDailyTaskApiServiceFactory;
import com.peldetra.cpp.base.data.di.ApiServiceHiltModule_ProvideFeedbackApiServiceFactory;
import com.peldetra.cpp.base.data.di.ApiServiceHiltModule_ProvideGiftApiServiceFactory;
import com.peldetra.cpp.base.data.di.ApiServiceHiltModule_ProvideMessageApiServiceFactory;
import com.peldetra.cpp.base.data.di.ApiServiceHiltModule_ProvidePkApiServiceFactory;
import com.peldetra.cpp.base.data.di.ApiServiceHiltModule_ProvideShareApiServiceFactory;
import com.peldetra.cpp.base.data.di.ApiServiceHiltModule_ProvideStickerApiServiceFactory;
import com.peldetra.cpp.base.data.di.ApiServiceHiltModule_ProvideUserApiServiceFactory;
import com.peldetra.cpp.base.data.di.ApiServiceHiltModule_ProvideValidateApiServiceFactory;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule_ProvideApiResultDataSourceFactory;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule_ProvideCommonDataSourceFactory;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule_ProvideCupDataSourceFactory;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule_ProvideDailyCupDataSourceFactory;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule_ProvideDailyTaskDataSourceFactory;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule_ProvideFeedbackDataSourceFactory;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule_ProvideGiftDataSourceFactory;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule_ProvideLoginDataSourceFactory;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule_ProvideMessageDataSourceFactory;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule_ProvidePkDataSourceFactory;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule_ProvideShareDataSourceFactory;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule_ProvideStickerDataSourceFactory;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule_ProvideUserDataSourceFactory;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule_ProvideCommonRepositoryFactory;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule_ProvideCupRepositoryFactory;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule_ProvideDailyCupRepositoryFactory;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule_ProvideDailyTaskRepositoryFactory;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule_ProvideFeedbackRepositoryFactory;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule_ProvideGiftRepositoryFactory;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule_ProvideLoginRepositoryFactory;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule_ProvideMessageRepositoryFactory;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule_ProvidePkRepositoryFactory;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule_ProvideShareRepositoryFactory;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule_ProvideStickerRepositoryFactory;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule_ProvideUserRepositoryFactory;
import com.peldetra.cpp.base.data.di.RoomHiltModule;
import com.peldetra.cpp.base.data.di.RoomHiltModule_ProvideAppDataBaseFactory;
import com.peldetra.cpp.base.data.di.RoomHiltModule_ProviderApiResultDaoFactory;
import com.peldetra.cpp.base.data.local.dao.ApiResultDao;
import com.peldetra.cpp.base.data.local.database.AppDatabase;
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource;
import com.peldetra.cpp.base.data.repository.CommonRepository;
import com.peldetra.cpp.base.data.repository.CupRepository;
import com.peldetra.cpp.base.data.repository.DailyCupRepository;
import com.peldetra.cpp.base.data.repository.DailyTaskRepository;
import com.peldetra.cpp.base.data.repository.FeedbackRepository;
import com.peldetra.cpp.base.data.repository.GiftRepository;
import com.peldetra.cpp.base.data.repository.LoginRepository;
import com.peldetra.cpp.base.data.repository.MessageRepository;
import com.peldetra.cpp.base.data.repository.PkRepository;
import com.peldetra.cpp.base.data.repository.ShareRepository;
import com.peldetra.cpp.base.data.repository.StickerRepository;
import com.peldetra.cpp.base.data.repository.UserRepository;
import com.peldetra.cpp.camera.AlbumActivity;
import com.peldetra.cpp.camera.AlbumFragment;
import com.peldetra.cpp.camera.CameraActivity;
import com.peldetra.cpp.camera.LocalDetectionActivity;
import com.peldetra.cpp.camera.LocalDetectionViewModel;
import com.peldetra.cpp.camera.LocalDetectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.camera.StickerActivity;
import com.peldetra.cpp.camera.StickerFragment;
import com.peldetra.cpp.camera.StickerFragmentViewModel;
import com.peldetra.cpp.camera.StickerFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.camera.StickerViewModel;
import com.peldetra.cpp.camera.StickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.camera.VideoTrimActivity;
import com.peldetra.cpp.camera.WorkPublishActivity;
import com.peldetra.cpp.camera.WorkPublishViewModel;
import com.peldetra.cpp.camera.WorkPublishViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.camera.WorkTagViewModel;
import com.peldetra.cpp.camera.WorkTagViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.camera.WorkTagsActivity;
import com.peldetra.cpp.championship.ChampionshipDetailsActivity;
import com.peldetra.cpp.championship.ChampionshipDetailsViewModel;
import com.peldetra.cpp.championship.ChampionshipDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.championship.ChampionshipFragment;
import com.peldetra.cpp.championship.ChampionshipHomeFragment;
import com.peldetra.cpp.championship.ChampionshipHomeViewModel;
import com.peldetra.cpp.championship.ChampionshipHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.championship.ChampionshipJoinResultActivity;
import com.peldetra.cpp.championship.ChampionshipRecordDetailsActivity;
import com.peldetra.cpp.championship.ChampionshipRecordDetailsViewModel;
import com.peldetra.cpp.championship.ChampionshipRecordDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.championship.ChampionshipRecordFragment;
import com.peldetra.cpp.championship.ChampionshipRecordViewModel;
import com.peldetra.cpp.championship.ChampionshipRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.championship.ChampionshipViewModel;
import com.peldetra.cpp.championship.ChampionshipViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.championship.InputReceiverAddressActivity;
import com.peldetra.cpp.championship.InputReceiverAddressViewModel;
import com.peldetra.cpp.championship.InputReceiverAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.championship.WorksAlbumActivity;
import com.peldetra.cpp.championship.WorksAlbumViewModel;
import com.peldetra.cpp.championship.WorksAlbumViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.daily.DailyCupFragment;
import com.peldetra.cpp.daily.DailyCupViewModel;
import com.peldetra.cpp.daily.DailyCupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.dialog.JoinCupDialogFragment;
import com.peldetra.cpp.dialog.ShareDialogFragment;
import com.peldetra.cpp.dialog.ShareDialogViewMode;
import com.peldetra.cpp.dialog.ShareDialogViewMode_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.home.HomeActivity;
import com.peldetra.cpp.home.HomeViewModel;
import com.peldetra.cpp.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.login.LoginActivity;
import com.peldetra.cpp.login.LoginByCodeFragment;
import com.peldetra.cpp.login.LoginByCodeViewModel;
import com.peldetra.cpp.login.LoginByCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.login.LoginByQuickFragment;
import com.peldetra.cpp.login.LoginByQuickViewModel;
import com.peldetra.cpp.login.LoginByQuickViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.login.LoginCheckCodeActivity;
import com.peldetra.cpp.login.LoginCheckCodeViewModel;
import com.peldetra.cpp.login.LoginCheckCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.login.LoginClipHeadImageActivity;
import com.peldetra.cpp.login.LoginRegisterActivity;
import com.peldetra.cpp.login.LoginRegisterViewModel;
import com.peldetra.cpp.login.LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.login.LoginViewModel;
import com.peldetra.cpp.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.msg.MessageCenterActivity;
import com.peldetra.cpp.msg.MessageCenterViewModel;
import com.peldetra.cpp.msg.MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.my.MineMedalsViewModel;
import com.peldetra.cpp.my.MineMedalsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.my.MinePhotosDetailViewModel;
import com.peldetra.cpp.my.MinePhotosDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.my.MinePhotosViewModel;
import com.peldetra.cpp.my.MinePhotosViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.my.MinePrizesViewModel;
import com.peldetra.cpp.my.MinePrizesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.my.MineViewModel;
import com.peldetra.cpp.my.MineViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.my.MyFragment;
import com.peldetra.cpp.my.MyMedalsFragment;
import com.peldetra.cpp.my.MyPhotoDetailsActivity;
import com.peldetra.cpp.my.MyPhotosFragment;
import com.peldetra.cpp.my.MyPrizesFragment;
import com.peldetra.cpp.my.PersonalWorksActivity;
import com.peldetra.cpp.my.PersonalWorksViewModel;
import com.peldetra.cpp.my.PersonalWorksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.review.PreviewWorkActivity;
import com.peldetra.cpp.review.PreviewWorkViewModel;
import com.peldetra.cpp.review.PreviewWorkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.review.ReviewFragment;
import com.peldetra.cpp.review.ReviewViewModel;
import com.peldetra.cpp.review.ReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.setting.AboutActivity;
import com.peldetra.cpp.setting.AboutLicenseActivity;
import com.peldetra.cpp.setting.FeedbackActivity;
import com.peldetra.cpp.setting.FeedbackViewModel;
import com.peldetra.cpp.setting.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.setting.SettingViewModel;
import com.peldetra.cpp.setting.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.cpp.setting.SettingsActivity;
import com.peldetra.cpp.CppApplication;
import com.peldetra.cpp.CppApplication_HiltComponents;
import com.peldetra.cpp.MainActivity;
import com.peldetra.cpp.MainViewModel;
import com.peldetra.cpp.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.peldetra.network.di.NetworkHiltModule;
import com.peldetra.network.di.NetworkHiltModule_ProvideRetrofitFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root entry point of the graph: the class itself holds no state, and the private constructor
 * below leaves builder() as the only way in, which then yields a SingletonCImpl.
 */
public final class DaggerCppApplication_HiltComponents_SingletonC {
  private DaggerCppApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new Builder, so building twice yields two independent SingletonCImpl
   * graphs, each with its own cached Retrofit, database and repositories; code that expects one
   * shared repository must keep to one root.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects modules before the root is created; only the ApplicationContextModule is kept,
   * because it is the single module whose instance the graph reads (cases 3 and 9 of the singleton
   * SwitchingProvider).
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() checks it and refuses to
     * create a root without it.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected here with a NullPointerException at the call site, rather than later when
      // a provider first needs the context.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The argument is still null-checked even though it is discarded, so passing null throws a
      // NullPointerException from this method.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder apiServiceHiltModule(ApiServiceHiltModule apiServiceHiltModule) {
      Preconditions.checkNotNull(apiServiceHiltModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dataSourceHiltModule(DataSourceHiltModule dataSourceHiltModule) {
      Preconditions.checkNotNull(dataSourceHiltModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkHiltModule(NetworkHiltModule networkHiltModule) {
      Preconditions.checkNotNull(networkHiltModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder repositoryHiltModule(RepositoryHiltModule repositoryHiltModule) {
      Preconditions.checkNotNull(repositoryHiltModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder roomHiltModule(RoomHiltModule roomHiltModule) {
      Preconditions.checkNotNull(roomHiltModule);
      return this;
    }

    /**
     * Produces the root component; calling it twice on one Builder creates two separate roots that
     * share the same module object but not cached instances.
     */
    public CppApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule(...) was never called, for
      // example builder().build() with no module fails here rather than when Retrofit or the
      // database is first requested.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Constructing SingletonCImpl only creates the provider wrappers; no Retrofit, database or
      // repository object exists until something calls get() on one of them.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the activity-retained level, which needs no runtime input beyond the root it hangs
   * under.
   */
  private static final class ActivityRetainedCBuilder implements CppApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public CppApplication_HiltComponents.ActivityRetainedC build() {
      // Every build() returns a new ActivityRetainedCImpl with its own lifecycle provider, while
      // the repositories it reaches stay the root's shared instances.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builder for service components; a Service instance must be supplied before build().
   */
  private static final class ServiceCBuilder implements CppApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected at once with a NullPointerException, so build() only has to check that
      // the method was called.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CppApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was skipped.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builder for views created inside a fragment; it carries all four ancestor components so the
   * built view component can reach every scope above it.
   */
  private static final class ViewWithFragmentCBuilder implements CppApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null immediately; the view is otherwise only checked for presence in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CppApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(view, View.class);
      // The view itself is passed on as a constructor argument; the new component stores only the
      // four ancestor references.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views attached directly to an activity, one level shallower than
   * ViewWithFragmentCBuilder because no fragment component sits between.
   */
  private static final class ViewCBuilder implements CppApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is refused here with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CppApplication_HiltComponents.ViewC build() {
      // Fails with IllegalStateException when no view was set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for one view-model component; it is created from ActivityCImpl and needs two runtime
   * values before it can build.
   */
  private static final class ViewModelCBuilder implements CppApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set through savedStateHandle(...); remains null until then, which build() treats as missing.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Set through viewModelLifecycle(...); also required by build().
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // NullPointerException on null, so a set field is never null.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Same null rule as the handle: rejected immediately.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CppApplication_HiltComponents.ViewModelC build() {
      // Checked before the lifecycle, so when both values are missing the IllegalStateException
      // names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new ViewModelCImpl is created on every build, which in turn creates 32 fresh
      // SwitchingProviders for the view models.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for one activity component; it records the retained component so every activity built
   * from it shares that level's lifecycle.
   */
  private static final class ActivityCBuilder implements CppApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // NullPointerException at once for a null activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CppApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was not called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity reference is handed to the constructor; the component keeps only its two
      // ancestor links.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for one fragment component; it carries the activity component so fragment-level
   * lookups can fall back to the activity.
   */
  private static final class FragmentCBuilder implements CppApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null fragments with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CppApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment(...) was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Component for a view inside a fragment; it holds references to the singleton, retained,
   * activity and fragment levels and binds nothing of its own.
   */
  private static final class ViewWithFragmentCImpl extends CppApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference kept in the same shape as the other components; field initializers run before
     * the constructor body, so it already equals this when the constructor runs.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * Only the ancestors are stored; the viewParam value is not kept in any field.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component; it adds no bindings of its own and reuses the activity component for
   * view-model creation.
   */
  private static final class FragmentCImpl extends CppApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Set to this before the constructor body runs, so viewWithFragmentComponentBuilder() can pass
     * it down to child view components.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Stores the ancestor chain; the fragment argument is not kept in a field.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Each inject method for a fragment has an empty body, so calling it assigns no fields on the
     * fragment; any view models it uses come from the factory returned by
     * getHiltInternalFactoryFactory.
     */
    @Override
    public void injectAlbumFragment(AlbumFragment albumFragment) {
    }

    @Override
    public void injectStickerFragment(StickerFragment stickerFragment) {
    }

    @Override
    public void injectChampionshipFragment(ChampionshipFragment championshipFragment) {
    }

    @Override
    public void injectChampionshipHomeFragment(ChampionshipHomeFragment championshipHomeFragment) {
    }

    @Override
    public void injectChampionshipRecordFragment(ChampionshipRecordFragment championshipRecordFragment) {
    }

    @Override
    public void injectDailyCupFragment(DailyCupFragment dailyCupFragment) {
    }

    @Override
    public void injectJoinCupDialogFragment(JoinCupDialogFragment joinCupDialogFragment) {
    }

    @Override
    public void injectLoginByCodeFragment(LoginByCodeFragment loginByCodeFragment) {
    }

    @Override
    public void injectLoginByQuickFragment(LoginByQuickFragment loginByQuickFragment) {
    }

    @Override
    public void injectMyFragment(MyFragment myFragment) {
    }

    @Override
    public void injectMyMedalsFragment(MyMedalsFragment myMedalsFragment) {
    }

    @Override
    public void injectMyPhotosFragment(MyPhotosFragment myPhotosFragment) {
    }

    @Override
    public void injectMyPrizesFragment(MyPrizesFragment myPrizesFragment) {
    }

    @Override
    public void injectReviewFragment(ReviewFragment reviewFragment) {
    }

    @Override
    public void injectShareDialogFragment(ShareDialogFragment shareDialogFragment) {
    }

    /**
     * Fragments use the same view-model factory setup as their activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating means fragment view models are built against the same ActivityRetainedCImpl as
      // the host activity's, so both see the same retained lifecycle.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Child components for views inside this fragment.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call; each carries this fragment component plus its three ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for a view attached to an activity; it stores its three ancestors and binds nothing
   * itself.
   */
  private static final class ViewCImpl extends CppApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Already this before the constructor body runs, like the other self references.
     */
    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component: it hands out fragment and view builders and sets up the view-model
   * factory used by both activities and their fragments.
   */
  private static final class ActivityCImpl extends CppApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference used when creating FragmentCBuilder and ViewCBuilder so children point back
     * to this component.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Keeps the singleton and retained references; the activity argument is not stored.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The activity inject methods all have empty bodies; calling one leaves the activity
     * unchanged, and its view models are obtained through getHiltInternalFactoryFactory.
     */
    @Override
    public void injectAlbumActivity(AlbumActivity albumActivity) {
    }

    @Override
    public void injectStickerActivity(StickerActivity stickerActivity) {
    }

    @Override
    public void injectVideoTrimActivity(VideoTrimActivity videoTrimActivity) {
    }

    @Override
    public void injectWorkPublishActivity(WorkPublishActivity workPublishActivity) {
    }

    @Override
    public void injectWorkTagsActivity(WorkTagsActivity workTagsActivity) {
    }

    @Override
    public void injectChampionshipDetailsActivity(
        ChampionshipDetailsActivity championshipDetailsActivity) {
    }

    @Override
    public void injectInputReceiverAddressActivity(
        InputReceiverAddressActivity inputReceiverAddressActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
    }

    @Override
    public void injectLocalDetectionActivity(LocalDetectionActivity localDetectionActivity) {
    }

    @Override
    public void injectMyPhotoDetailsActivity(MyPhotoDetailsActivity myPhotoDetailsActivity) {
    }

    @Override
    public void injectWorksAlbumActivity(WorksAlbumActivity worksAlbumActivity) {
    }

    @Override
    public void injectAboutLicenseActivity(AboutLicenseActivity aboutLicenseActivity) {
    }

    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
    }

    @Override
    public void injectChampionshipJoinResultActivity(
        ChampionshipJoinResultActivity championshipJoinResultActivity) {
    }

    @Override
    public void injectChampionshipRecordDetailsActivity(
        ChampionshipRecordDetailsActivity championshipRecordDetailsActivity) {
    }

    @Override
    public void injectCameraActivity(CameraActivity cameraActivity) {
    }

    @Override
    public void injectMessageCenterActivity(MessageCenterActivity messageCenterActivity) {
    }

    @Override
    public void injectPersonalWorksActivity(PersonalWorksActivity personalWorksActivity) {
    }

    @Override
    public void injectPreviewWorkActivity(PreviewWorkActivity previewWorkActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectLoginCheckCodeActivity(LoginCheckCodeActivity loginCheckCodeActivity) {
    }

    @Override
    public void injectLoginClipHeadImageActivity(
        LoginClipHeadImageActivity loginClipHeadImageActivity) {
    }

    @Override
    public void injectLoginRegisterActivity(LoginRegisterActivity loginRegisterActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    /**
     * Entry point that activities and, through FragmentCImpl, fragments use to obtain view models.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory holder from two parts: the 32 keys marking which view
      // models this graph can create, and a fresh ViewModelCBuilder that the holder uses to create
      // a ViewModelCImpl carrying the SavedStateHandle and lifecycle for each request.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns the keys of all 32 view models this graph can build; a view-model class absent from
     * this set falls outside the graph's factory.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // The set is sized for 32 entries and rebuilt on every call; each key comes from that view
      // model's KeyModule provide() method, so adding a view model means adding its key here and a
      // matching map entry and SwitchingProvider case in ViewModelCImpl.
      return SetBuilder.<String>newSetBuilder(32).add(ChampionshipDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChampionshipHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChampionshipRecordDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChampionshipRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChampionshipViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DailyCupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InputReceiverAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LocalDetectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginByCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginByQuickViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginCheckCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MineMedalsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MinePhotosDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MinePhotosViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MinePrizesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MineViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PersonalWorksViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PreviewWorkViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ShareDialogViewMode_HiltModules_KeyModule_ProvideFactory.provide()).add(StickerFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StickerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WorkPublishViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WorkTagViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WorksAlbumViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Direct access to a view-model component builder, separate from the one captured inside
     * getHiltInternalFactoryFactory.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Fresh builder on each call, bound to this activity's retained component; the caller must
      // set both the handle and the lifecycle before build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // New fragment builder per call, parented on this activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // New view builder per call for views attached straight to this activity.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * One view-model component per requested view model; it maps class names to providers that
   * construct view models from the root's repositories.
   */
  private static final class ViewModelCImpl extends CppApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Already this when initialize runs, because field initializers run before the constructor
     * body; the SwitchingProviders created in initialize keep this reference.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The 32 provider fields below are plain SwitchingProviders without DoubleCheck, so each get()
     * constructs a new view model; keeping one instance per screen is left to the AndroidX
     * ViewModelStore that calls the factory.
     */
    private Provider<ChampionshipDetailsViewModel> championshipDetailsViewModelProvider;

    private Provider<ChampionshipHomeViewModel> championshipHomeViewModelProvider;

    private Provider<ChampionshipRecordDetailsViewModel> championshipRecordDetailsViewModelProvider;

    private Provider<ChampionshipRecordViewModel> championshipRecordViewModelProvider;

    private Provider<ChampionshipViewModel> championshipViewModelProvider;

    private Provider<DailyCupViewModel> dailyCupViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InputReceiverAddressViewModel> inputReceiverAddressViewModelProvider;

    private Provider<LocalDetectionViewModel> localDetectionViewModelProvider;

    private Provider<LoginByCodeViewModel> loginByCodeViewModelProvider;

    private Provider<LoginByQuickViewModel> loginByQuickViewModelProvider;

    private Provider<LoginCheckCodeViewModel> loginCheckCodeViewModelProvider;

    private Provider<LoginRegisterViewModel> loginRegisterViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MessageCenterViewModel> messageCenterViewModelProvider;

    private Provider<MineMedalsViewModel> mineMedalsViewModelProvider;

    private Provider<MinePhotosDetailViewModel> minePhotosDetailViewModelProvider;

    private Provider<MinePhotosViewModel> minePhotosViewModelProvider;

    private Provider<MinePrizesViewModel> minePrizesViewModelProvider;

    private Provider<MineViewModel> mineViewModelProvider;

    private Provider<PersonalWorksViewModel> personalWorksViewModelProvider;

    private Provider<PreviewWorkViewModel> previewWorkViewModelProvider;

    private Provider<ReviewViewModel> reviewViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<ShareDialogViewMode> shareDialogViewModeProvider;

    private Provider<StickerFragmentViewModel> stickerFragmentViewModelProvider;

    private Provider<StickerViewModel> stickerViewModelProvider;

    private Provider<WorkPublishViewModel> workPublishViewModelProvider;

    private Provider<WorkTagViewModel> workTagViewModelProvider;

    private Provider<WorksAlbumViewModel> worksAlbumViewModelProvider;

    /**
     * Stores the ancestors, then builds all view-model providers before the component is returned
     * to the builder.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run inside the constructor so getHiltViewModelMap never sees a null provider field.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each id here must equal its case number in SwitchingProvider.get and line up with the map
      // entry in getHiltViewModelMap. For example, id 7 builds HomeViewModel and is stored under
      // "com.peldetra.cpp.home.HomeViewModel". Ids run from 0 to 31 in order of simple class name.
      this.championshipDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      // Creating a provider does not create its view model; the repository chain is touched only
      // when get() is first called.
      this.championshipHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.championshipRecordDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.championshipRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.championshipViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.dailyCupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.inputReceiverAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.localDetectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.loginByCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.loginByQuickViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.loginCheckCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.loginRegisterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.messageCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.mineMedalsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.minePhotosDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.minePhotosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.minePrizesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.mineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.personalWorksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.previewWorkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.reviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.shareDialogViewModeProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.stickerFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.stickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.workPublishViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.workTagViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.worksAlbumViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);


    }

    /**
     * The Hilt factory reads this map by the requested view model's fully qualified class name and
     * calls the matching provider.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Each key string must be the exact fully qualified name of the class its provider builds,
      // for example "com.peldetra.cpp.MainViewModel" points at the provider with id 15; the raw
      // Provider casts are needed because a Provider of a subclass does not match Provider of
      // ViewModel under Java generics.
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(32).put("com.peldetra.cpp.championship.ChampionshipDetailsViewModel", ((Provider) championshipDetailsViewModelProvider)).put("com.peldetra.cpp.championship.ChampionshipHomeViewModel", ((Provider) championshipHomeViewModelProvider)).put("com.peldetra.cpp.championship.ChampionshipRecordDetailsViewModel", ((Provider) championshipRecordDetailsViewModelProvider)).put("com.peldetra.cpp.championship.ChampionshipRecordViewModel", ((Provider) championshipRecordViewModelProvider)).put("com.peldetra.cpp.championship.ChampionshipViewModel", ((Provider) championshipViewModelProvider)).put("com.peldetra.cpp.daily.DailyCupViewModel", ((Provider) dailyCupViewModelProvider)).put("com.peldetra.cpp.setting.FeedbackViewModel", ((Provider) feedbackViewModelProvider)).put("com.peldetra.cpp.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.peldetra.cpp.championship.InputReceiverAddressViewModel", ((Provider) inputReceiverAddressViewModelProvider)).put("com.peldetra.cpp.camera.LocalDetectionViewModel", ((Provider) localDetectionViewModelProvider)).put("com.peldetra.cpp.login.LoginByCodeViewModel", ((Provider) loginByCodeViewModelProvider)).put("com.peldetra.cpp.login.LoginByQuickViewModel", ((Provider) loginByQuickViewModelProvider)).put("com.peldetra.cpp.login.LoginCheckCodeViewModel", ((Provider) loginCheckCodeViewModelProvider)).put("com.peldetra.cpp.login.LoginRegisterViewModel", ((Provider) loginRegisterViewModelProvider)).put("com.peldetra.cpp.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.peldetra.cpp.MainViewModel", ((Provider) mainViewModelProvider)).put("com.peldetra.cpp.msg.MessageCenterViewModel", ((Provider) messageCenterViewModelProvider)).put("com.peldetra.cpp.my.MineMedalsViewModel", ((Provider) mineMedalsViewModelProvider)).put("com.peldetra.cpp.my.MinePhotosDetailViewModel", ((Provider) minePhotosDetailViewModelProvider)).put("com.peldetra.cpp.my.MinePhotosViewModel", ((Provider) minePhotosViewModelProvider)).put("com.peldetra.cpp.my.MinePrizesViewModel", ((Provider) minePrizesViewModelProvider)).put("com.peldetra.cpp.my.MineViewModel", ((Provider) mineViewModelProvider)).put("com.peldetra.cpp.my.PersonalWorksViewModel", ((Provider) personalWorksViewModelProvider)).put("com.peldetra.cpp.review.PreviewWorkViewModel", ((Provider) previewWorkViewModelProvider)).put("com.peldetra.cpp.review.ReviewViewModel", ((Provider) reviewViewModelProvider)).put("com.peldetra.cpp.setting.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.peldetra.cpp.dialog.ShareDialogViewMode", ((Provider) shareDialogViewModeProvider)).put("com.peldetra.cpp.camera.StickerFragmentViewModel", ((Provider) stickerFragmentViewModelProvider)).put("com.peldetra.cpp.camera.StickerViewModel", ((Provider) stickerViewModelProvider)).put("com.peldetra.cpp.camera.WorkPublishViewModel", ((Provider) workPublishViewModelProvider)).put("com.peldetra.cpp.camera.WorkTagViewModel", ((Provider) workTagViewModelProvider)).put("com.peldetra.cpp.championship.WorksAlbumViewModel", ((Provider) worksAlbumViewModelProvider)).build();
    }

    /**
     * One provider class serves all 32 view models, choosing what to construct by its id instead
     * of needing a separate class per view model.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; it selects the switch case in get() and is never changed.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The (T) casts are unchecked, so the id must match the field's type: if id 6 were stored
        // in the HomeViewModel field, get() would return a FeedbackViewModel and the
        // ClassCastException would appear only where the result is used.
        switch (id) {
          case 0: // com.peldetra.cpp.championship.ChampionshipDetailsViewModel 
          // On first use this triggers the full login chain: LoginRepository (singleton id 0)
          // needs LoginDataSource (id 1), which needs ValidateApiService (id 2), which needs
          // Retrofit (id 3); later view models reuse those cached instances.
          return (T) new ChampionshipDetailsViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideCupRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 1: // com.peldetra.cpp.championship.ChampionshipHomeViewModel 
          return (T) new ChampionshipHomeViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideCupRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 2: // com.peldetra.cpp.championship.ChampionshipRecordDetailsViewModel 
          return (T) new ChampionshipRecordDetailsViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideCupRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 3: // com.peldetra.cpp.championship.ChampionshipRecordViewModel 
          // Takes login and user repositories only; unlike ChampionshipRecordDetailsViewModel it
          // is given no CupRepository.
          return (T) new ChampionshipRecordViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 4: // com.peldetra.cpp.championship.ChampionshipViewModel 
          // Gets MessageRepository in addition to login and user repositories, which creates the
          // message API service and data source the first time.
          return (T) new ChampionshipViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideMessageRepositoryProvider.get());

          case 5: // com.peldetra.cpp.daily.DailyCupViewModel 
          // The widest set of repositories of any case here, tied with ReviewViewModel at five:
          // login, user, daily cup, gift and cup, in that constructor order.
          return (T) new DailyCupViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideDailyCupRepositoryProvider.get(), singletonCImpl.provideGiftRepositoryProvider.get(), singletonCImpl.provideCupRepositoryProvider.get());

          case 6: // com.peldetra.cpp.setting.FeedbackViewModel 
          // Needs only FeedbackRepository, so building it never creates LoginRepository or its
          // login chain, though Retrofit is still created for FeedbackApiService.
          return (T) new FeedbackViewModel(singletonCImpl.provideFeedbackRepositoryProvider.get());

          case 7: // com.peldetra.cpp.home.HomeViewModel 
          // Needs only CommonRepository; CommonRepository itself takes no ApiResultDataSource, so
          // this case never opens the Room database.
          return (T) new HomeViewModel(singletonCImpl.provideCommonRepositoryProvider.get());

          case 8: // com.peldetra.cpp.championship.InputReceiverAddressViewModel 
          // Login and cup repositories; getting CupRepository opens the Room database on first use
          // through ApiResultDataSource (singleton ids 7 to 9).
          return (T) new InputReceiverAddressViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideCupRepositoryProvider.get());

          case 9: // com.peldetra.cpp.camera.LocalDetectionViewModel 
          return (T) new LocalDetectionViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideCupRepositoryProvider.get());

          case 10: // com.peldetra.cpp.login.LoginByCodeViewModel 
          // Cases 10 to 12 each receive just the shared LoginRepository, so all three see the same
          // instance within one root.
          return (T) new LoginByCodeViewModel(singletonCImpl.provideLoginRepositoryProvider.get());

          case 11: // com.peldetra.cpp.login.LoginByQuickViewModel 
          return (T) new LoginByQuickViewModel(singletonCImpl.provideLoginRepositoryProvider.get());

          case 12: // com.peldetra.cpp.login.LoginCheckCodeViewModel 
          return (T) new LoginCheckCodeViewModel(singletonCImpl.provideLoginRepositoryProvider.get());

          case 13: // com.peldetra.cpp.login.LoginRegisterViewModel 
          // Four repositories in order login, user, common, cup; the constructor's parameter order
          // must match this call.
          return (T) new LoginRegisterViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideCommonRepositoryProvider.get(), singletonCImpl.provideCupRepositoryProvider.get());

          case 14: // com.peldetra.cpp.login.LoginViewModel 
          // The only view model here built with no constructor arguments, so it pulls nothing from
          // the root graph.
          return (T) new LoginViewModel();

          case 15: // com.peldetra.cpp.MainViewModel 
          // Receives login and PK repositories; PkRepository is created with only its data source,
          // not ApiResultDataSource.
          return (T) new MainViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.providePkRepositoryProvider.get());

          case 16: // com.peldetra.cpp.msg.MessageCenterViewModel 
          return (T) new MessageCenterViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideMessageRepositoryProvider.get());

          case 17: // com.peldetra.cpp.my.MineMedalsViewModel 
          // Cases 17 to 23 all take the same pair, login and user repositories, from the root.
          return (T) new MineMedalsViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 18: // com.peldetra.cpp.my.MinePhotosDetailViewModel 
          return (T) new MinePhotosDetailViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 19: // com.peldetra.cpp.my.MinePhotosViewModel 
          return (T) new MinePhotosViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 20: // com.peldetra.cpp.my.MinePrizesViewModel 
          return (T) new MinePrizesViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 21: // com.peldetra.cpp.my.MineViewModel 
          return (T) new MineViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 22: // com.peldetra.cpp.my.PersonalWorksViewModel 
          return (T) new PersonalWorksViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 23: // com.peldetra.cpp.review.PreviewWorkViewModel 
          return (T) new PreviewWorkViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 24: // com.peldetra.cpp.review.ReviewViewModel 
          // Five repositories in order login, user, PK, daily task and gift; this is the only view
          // model that reaches DailyTaskRepository.
          return (T) new ReviewViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.providePkRepositoryProvider.get(), singletonCImpl.provideDailyTaskRepositoryProvider.get(), singletonCImpl.provideGiftRepositoryProvider.get());

          case 25: // com.peldetra.cpp.setting.SettingViewModel 
          return (T) new SettingViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.providePkRepositoryProvider.get());

          case 26: // com.peldetra.cpp.dialog.ShareDialogViewMode 
          // The only case that reaches ShareRepository, so ShareApiService is created only when
          // this view model is first built.
          return (T) new ShareDialogViewMode(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideShareRepositoryProvider.get());

          case 27: // com.peldetra.cpp.camera.StickerFragmentViewModel 
          return (T) new StickerFragmentViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideStickerRepositoryProvider.get());

          case 28: // com.peldetra.cpp.camera.StickerViewModel 
          // Combines login, user, cup and sticker repositories; StickerRepository also shares the
          // single ApiResultDataSource with the cup and user repositories.
          return (T) new StickerViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideCupRepositoryProvider.get(), singletonCImpl.provideStickerRepositoryProvider.get());

          case 29: // com.peldetra.cpp.camera.WorkPublishViewModel 
          return (T) new WorkPublishViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideCupRepositoryProvider.get(), singletonCImpl.provideCommonRepositoryProvider.get());

          case 30: // com.peldetra.cpp.camera.WorkTagViewModel 
          return (T) new WorkTagViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideCupRepositoryProvider.get());

          case 31: // com.peldetra.cpp.championship.WorksAlbumViewModel 
          return (T) new WorksAlbumViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideCupRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          // Any id outside 0 to 31 fails only when get() is called, not when the provider is
          // created in initialize.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component kept across activity instances; it owns the retained lifecycle and hands
   * out activity builders.
   */
  private static final class ActivityRetainedCImpl extends CppApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Reference passed into ActivityCBuilder and the lifecycle SwitchingProvider; field
     * initializers have set it before initialize runs.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so the lifecycle object is created on the first request and reused
     * for every later request on this component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs in the constructor, so getActivityRetainedLifecycle never reads a null provider.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck gives lazy, synchronized, one-time creation, so two threads asking at once
      // still receive the same lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activities built from here all share this retained component and therefore its single
      // lifecycle object.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // First call creates the lifecycle through case 0 below; later calls return the cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the other SwitchingProviders, with a single binding at id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to the Hilt library's lifecycle module, which takes no arguments from this
          // graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is valid; any other id throws AssertionError on get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component; it keeps a reference to the root and exposes nothing beyond what its
   * parent type declares.
   */
  private static final class ServiceCImpl extends CppApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root of the graph: holds the application context module and 40 cached providers forming chains
   * Retrofit or context to API service to data source to repository.
   */
  private static final class SingletonCImpl extends CppApplication_HiltComponents.SingletonC {
    /**
     * Read by the Retrofit and AppDatabase cases, the two places the graph needs an Android
     * Context.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Already this when initialize runs, since field initializers execute before the constructor
     * body, so every SwitchingProvider gets a non-null root.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * A single ApiResultDataSource is shared by the cup, user, message and sticker repositories,
     * which are the four that take it.
     */
    private Provider<ApiResultDataSource> provideApiResultDataSourceProvider;

    /**
     * Created on first use of any of those four repositories; it is built from the application
     * context and cached for the root's lifetime.
     */
    private Provider<AppDatabase> provideAppDataBaseProvider;

    private Provider<CommonApiService> provideCommonApiServiceProvider;

    private Provider<CommonDataSource> provideCommonDataSourceProvider;

    private Provider<CommonRepository> provideCommonRepositoryProvider;

    private Provider<CupApiService> provideCupApiServiceProvider;

    private Provider<CupDataSource> provideCupDataSourceProvider;

    private Provider<CupRepository> provideCupRepositoryProvider;

    private Provider<DailyCupApiService> provideDailyCupApiServiceProvider;

    private Provider<DailyCupDataSource> provideDailyCupDataSourceProvider;

    private Provider<DailyCupRepository> provideDailyCupRepositoryProvider;

    private Provider<DailyTaskApiService> provideDailyTaskApiServiceProvider;

    private Provider<DailyTaskDataSource> provideDailyTaskDataSourceProvider;

    private Provider<DailyTaskRepository> provideDailyTaskRepositoryProvider;

    private Provider<FeedbackApiService> provideFeedbackApiServiceProvider;

    private Provider<FeedbackDataSource> provideFeedbackDataSourceProvider;

    private Provider<FeedbackRepository> provideFeedbackRepositoryProvider;

    private Provider<GiftApiService> provideGiftApiServiceProvider;

    private Provider<GiftDataSource> provideGiftDataSourceProvider;

    private Provider<GiftRepository> provideGiftRepositoryProvider;

    private Provider<LoginDataSource> provideLoginDataSourceProvider;

    private Provider<LoginRepository> provideLoginRepositoryProvider;

    private Provider<MessageApiService> provideMessageApiServiceProvider;

    private Provider<MessageDataSource> provideMessageDataSourceProvider;

    private Provider<MessageRepository> provideMessageRepositoryProvider;

    private Provider<PkApiService> providePkApiServiceProvider;

    private Provider<PkDataSource> providePkDataSourceProvider;

    private Provider<PkRepository> providePkRepositoryProvider;

    /**
     * One Retrofit instance serves all 12 API-service providers, so changing how it is built
     * affects every remote call in the graph.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ShareApiService> provideShareApiServiceProvider;

    private Provider<ShareDataSource> provideShareDataSourceProvider;

    private Provider<ShareRepository> provideShareRepositoryProvider;

    private Provider<StickerApiService> provideStickerApiServiceProvider;

    private Provider<StickerDataSource> provideStickerDataSourceProvider;

    private Provider<StickerRepository> provideStickerRepositoryProvider;

    private Provider<UserApiService> provideUserApiServiceProvider;

    private Provider<UserDataSource> provideUserDataSourceProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<ValidateApiService> provideValidateApiServiceProvider;

    /**
     * Sits between the database and ApiResultDataSource: ApiResultDataSource (id 7) needs this DAO
     * (id 8), which needs AppDatabase (id 9).
     */
    private Provider<ApiResultDao> providerApiResultDaoProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // All provider fields are assigned here before the constructor returns, which is what lets
      // any SwitchingProvider later read sibling fields without null checks.
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Fields are assigned with dependencies first, for example Retrofit (id 3) before
      // ValidateApiService (id 2); because get() reads the fields only when called, the order
      // matters only if some get() runs before initialize ends, which nothing here does.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.provideValidateApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ValidateApiService>(singletonCImpl, 2));
      this.provideLoginDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LoginDataSource>(singletonCImpl, 1));
      // Ids are assigned depth-first from each repository: the repository takes the lowest number,
      // then its data source, then its API service, for example cup uses 4, 5 and 6, with 7 to 9
      // for the shared cache chain.
      this.provideLoginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginRepository>(singletonCImpl, 0));
      this.provideCupApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CupApiService>(singletonCImpl, 6));
      this.provideCupDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CupDataSource>(singletonCImpl, 5));
      // The database, its DAO and ApiResultDataSource are wrapped before CupRepository because
      // CupRepository is the first repository in this list that needs them.
      this.provideAppDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 9));
      this.providerApiResultDaoProvider = DoubleCheck.provider(new SwitchingProvider<ApiResultDao>(singletonCImpl, 8));
      this.provideApiResultDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ApiResultDataSource>(singletonCImpl, 7));
      this.provideCupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CupRepository>(singletonCImpl, 4));
      // The user chain follows the same repository, data source, API service pattern at ids 10, 11
      // and 12, reusing the ApiResultDataSource created for the cup chain.
      this.provideUserApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserApiService>(singletonCImpl, 12));
      this.provideUserDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<UserDataSource>(singletonCImpl, 11));
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 10));
      this.provideMessageApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<MessageApiService>(singletonCImpl, 15));
      this.provideMessageDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<MessageDataSource>(singletonCImpl, 14));
      this.provideMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessageRepository>(singletonCImpl, 13));
      this.provideDailyCupApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<DailyCupApiService>(singletonCImpl, 18));
      this.provideDailyCupDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<DailyCupDataSource>(singletonCImpl, 17));
      this.provideDailyCupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DailyCupRepository>(singletonCImpl, 16));
      this.provideGiftApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<GiftApiService>(singletonCImpl, 21));
      this.provideGiftDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GiftDataSource>(singletonCImpl, 20));
      this.provideGiftRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GiftRepository>(singletonCImpl, 19));
      this.provideFeedbackApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackApiService>(singletonCImpl, 24));
      this.provideFeedbackDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackDataSource>(singletonCImpl, 23));
      this.provideFeedbackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackRepository>(singletonCImpl, 22));
      this.provideCommonApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CommonApiService>(singletonCImpl, 27));
      this.provideCommonDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CommonDataSource>(singletonCImpl, 26));
      this.provideCommonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommonRepository>(singletonCImpl, 25));
      this.providePkApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<PkApiService>(singletonCImpl, 30));
      this.providePkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<PkDataSource>(singletonCImpl, 29));
      this.providePkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PkRepository>(singletonCImpl, 28));
      // The remaining chains each use three consecutive ids, repository first; any new chain must
      // take unused ids and add matching cases in SwitchingProvider.get.
      this.provideDailyTaskApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<DailyTaskApiService>(singletonCImpl, 33));
      this.provideDailyTaskDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<DailyTaskDataSource>(singletonCImpl, 32));
      this.provideDailyTaskRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DailyTaskRepository>(singletonCImpl, 31));
      this.provideShareApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ShareApiService>(singletonCImpl, 36));
      this.provideShareDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ShareDataSource>(singletonCImpl, 35));
      this.provideShareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShareRepository>(singletonCImpl, 34));
      this.provideStickerApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<StickerApiService>(singletonCImpl, 39));
      this.provideStickerDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<StickerDataSource>(singletonCImpl, 38));
      this.provideStickerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StickerRepository>(singletonCImpl, 37));
    }

    /**
     * Empty body: the application object receives no fields from this call.
     */
    @Override
    public void injectCppApplication(CppApplication cppApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an immutable empty set, so no Boolean value is contributed for this Hilt setting.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // New retained-component builder per call; each one leads to a separate retained lifecycle
      // but the same singleton repositories.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // New service builder per call, parented on this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Dispatches each singleton binding by id; the DoubleCheck wrappers in initialize ensure each
     * case runs at most once per root.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Chosen in initialize and must agree with the switch case that produces the type the field
       * was declared with.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case asks sibling providers for its inputs, so one get() can recurse through
        // several cases; a cycle among these ids would recurse without end.
        switch (id) {
          case 0: // com.peldetra.cpp.base.data.repository.LoginRepository 
          // First LoginRepository request walks cases 0, 1, 2 and 3, creating Retrofit,
          // ValidateApiService and LoginDataSource in that order on the way back up.
          return (T) RepositoryHiltModule_ProvideLoginRepositoryFactory.provideLoginRepository(singletonCImpl.provideLoginDataSourceProvider.get());

          case 1: // com.peldetra.cpp.base.data.datasource.LoginDataSource 
          return (T) DataSourceHiltModule_ProvideLoginDataSourceFactory.provideLoginDataSource(singletonCImpl.provideValidateApiServiceProvider.get());

          case 2: // com.peldetra.cpp.base.data.apiservice.ValidateApiService 
          return (T) ApiServiceHiltModule_ProvideValidateApiServiceFactory.provideValidateApiService(singletonCImpl.provideRetrofitProvider.get());

          case 3: // retrofit2.Retrofit 
          // Retrofit is built from the application context taken out of the stored module; this is
          // the first point where a missing context would surface.
          return (T) NetworkHiltModule_ProvideRetrofitFactory.provideRetrofit(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.peldetra.cpp.base.data.repository.CupRepository 
          // Needs both the cup data source and the shared ApiResultDataSource; the first call here
          // also creates the database through cases 7, 8 and 9.
          return (T) RepositoryHiltModule_ProvideCupRepositoryFactory.provideCupRepository(singletonCImpl.provideCupDataSourceProvider.get(), singletonCImpl.provideApiResultDataSourceProvider.get());

          case 5: // com.peldetra.cpp.base.data.datasource.CupDataSource 
          return (T) DataSourceHiltModule_ProvideCupDataSourceFactory.provideCupDataSource(singletonCImpl.provideCupApiServiceProvider.get());

          case 6: // com.peldetra.cpp.base.data.apiservice.CupApiService 
          return (T) ApiServiceHiltModule_ProvideCupApiServiceFactory.provideCupApiService(singletonCImpl.provideRetrofitProvider.get());

          case 7: // com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource 
          // ApiResultDataSource is built on top of the DAO, so it works only after the database
          // and DAO exist, which case 8 guarantees by asking case 9 first.
          return (T) DataSourceHiltModule_ProvideApiResultDataSourceFactory.provideApiResultDataSource(singletonCImpl.providerApiResultDaoProvider.get());

          case 8: // com.peldetra.cpp.base.data.local.dao.ApiResultDao 
          // The DAO is taken from the single cached AppDatabase, so every repository using
          // ApiResultDataSource works against one database instance.
          return (T) RoomHiltModule_ProviderApiResultDaoFactory.providerApiResultDao(singletonCImpl.provideAppDataBaseProvider.get());

          case 9: // com.peldetra.cpp.base.data.local.database.AppDatabase 
          // Database creation uses the same application context as Retrofit; it happens lazily on
          // the first cup, user, message or sticker repository request.
          return (T) RoomHiltModule_ProvideAppDataBaseFactory.provideAppDataBase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.peldetra.cpp.base.data.repository.UserRepository 
          // User repository pairs its remote data source with the same cached ApiResultDataSource
          // used by cup and message repositories.
          return (T) RepositoryHiltModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.provideUserDataSourceProvider.get(), singletonCImpl.provideApiResultDataSourceProvider.get());

          case 11: // com.peldetra.cpp.base.data.datasource.UserDataSource 
          return (T) DataSourceHiltModule_ProvideUserDataSourceFactory.provideUserDataSource(singletonCImpl.provideUserApiServiceProvider.get());

          case 12: // com.peldetra.cpp.base.data.apiservice.UserApiService 
          return (T) ApiServiceHiltModule_ProvideUserApiServiceFactory.provideUserApiService(singletonCImpl.provideRetrofitProvider.get());

          case 13: // com.peldetra.cpp.base.data.repository.MessageRepository 
          // Message repository also takes ApiResultDataSource, making it the third of the four
          // repositories that read through the local cache.
          return (T) RepositoryHiltModule_ProvideMessageRepositoryFactory.provideMessageRepository(singletonCImpl.provideMessageDataSourceProvider.get(), singletonCImpl.provideApiResultDataSourceProvider.get());

          case 14: // com.peldetra.cpp.base.data.datasource.MessageDataSource 
          return (T) DataSourceHiltModule_ProvideMessageDataSourceFactory.provideMessageDataSource(singletonCImpl.provideMessageApiServiceProvider.get());

          case 15: // com.peldetra.cpp.base.data.apiservice.MessageApiService 
          return (T) ApiServiceHiltModule_ProvideMessageApiServiceFactory.provideMessageApiService(singletonCImpl.provideRetrofitProvider.get());

          case 16: // com.peldetra.cpp.base.data.repository.DailyCupRepository 
          // Daily cup repository receives only its remote data source, so creating it never
          // touches the database.
          return (T) RepositoryHiltModule_ProvideDailyCupRepositoryFactory.provideDailyCupRepository(singletonCImpl.provideDailyCupDataSourceProvider.get());

          case 17: // com.peldetra.cpp.base.data.datasource.DailyCupDataSource 
          return (T) DataSourceHiltModule_ProvideDailyCupDataSourceFactory.provideDailyCupDataSource(singletonCImpl.provideDailyCupApiServiceProvider.get());

          case 18: // com.peldetra.cpp.base.data.apiservice.DailyCupApiService 
          return (T) ApiServiceHiltModule_ProvideDailyCupApiServiceFactory.provideDailyCupApiService(singletonCImpl.provideRetrofitProvider.get());

          case 19: // com.peldetra.cpp.base.data.repository.GiftRepository 
          return (T) RepositoryHiltModule_ProvideGiftRepositoryFactory.provideGiftRepository(singletonCImpl.provideGiftDataSourceProvider.get());

          case 20: // com.peldetra.cpp.base.data.datasource.GiftDataSource 
          return (T) DataSourceHiltModule_ProvideGiftDataSourceFactory.provideGiftDataSource(singletonCImpl.provideGiftApiServiceProvider.get());

          case 21: // com.peldetra.cpp.base.data.apiservice.GiftApiService 
          return (T) ApiServiceHiltModule_ProvideGiftApiServiceFactory.provideGiftApiService(singletonCImpl.provideRetrofitProvider.get());

          case 22: // com.peldetra.cpp.base.data.repository.FeedbackRepository 
          return (T) RepositoryHiltModule_ProvideFeedbackRepositoryFactory.provideFeedbackRepository(singletonCImpl.provideFeedbackDataSourceProvider.get());

          case 23: // com.peldetra.cpp.base.data.datasource.FeedbackDataSource 
          return (T) DataSourceHiltModule_ProvideFeedbackDataSourceFactory.provideFeedbackDataSource(singletonCImpl.provideFeedbackApiServiceProvider.get());

          case 24: // com.peldetra.cpp.base.data.apiservice.FeedbackApiService 
          return (T) ApiServiceHiltModule_ProvideFeedbackApiServiceFactory.provideFeedbackApiService(singletonCImpl.provideRetrofitProvider.get());

          case 25: // com.peldetra.cpp.base.data.repository.CommonRepository 
          // Common repository takes just its data source; together with cases 16, 19, 22, 28, 31
          // and 34 these repositories are remote-only.
          return (T) RepositoryHiltModule_ProvideCommonRepositoryFactory.provideCommonRepository(singletonCImpl.provideCommonDataSourceProvider.get());

          case 26: // com.peldetra.cpp.base.data.datasource.CommonDataSource 
          return (T) DataSourceHiltModule_ProvideCommonDataSourceFactory.provideCommonDataSource(singletonCImpl.provideCommonApiServiceProvider.get());

          case 27: // com.peldetra.cpp.base.data.apiservice.CommonApiService 
          return (T) ApiServiceHiltModule_ProvideCommonApiServiceFactory.provideCommonApiService(singletonCImpl.provideRetrofitProvider.get());

          case 28: // com.peldetra.cpp.base.data.repository.PkRepository 
          return (T) RepositoryHiltModule_ProvidePkRepositoryFactory.providePkRepository(singletonCImpl.providePkDataSourceProvider.get());

          case 29: // com.peldetra.cpp.base.data.datasource.PkDataSource 
          return (T) DataSourceHiltModule_ProvidePkDataSourceFactory.providePkDataSource(singletonCImpl.providePkApiServiceProvider.get());

          case 30: // com.peldetra.cpp.base.data.apiservice.PkApiService 
          return (T) ApiServiceHiltModule_ProvidePkApiServiceFactory.providePkApiService(singletonCImpl.provideRetrofitProvider.get());

          case 31: // com.peldetra.cpp.base.data.repository.DailyTaskRepository 
          return (T) RepositoryHiltModule_ProvideDailyTaskRepositoryFactory.provideDailyTaskRepository(singletonCImpl.provideDailyTaskDataSourceProvider.get());

          case 32: // com.peldetra.cpp.base.data.datasource.DailyTaskDataSource 
          return (T) DataSourceHiltModule_ProvideDailyTaskDataSourceFactory.provideDailyTaskDataSource(singletonCImpl.provideDailyTaskApiServiceProvider.get());

          case 33: // com.peldetra.cpp.base.data.apiservice.DailyTaskApiService 
          return (T) ApiServiceHiltModule_ProvideDailyTaskApiServiceFactory.provideDailyTaskApiService(singletonCImpl.provideRetrofitProvider.get());

          case 34: // com.peldetra.cpp.base.data.repository.ShareRepository 
          return (T) RepositoryHiltModule_ProvideShareRepositoryFactory.provideShareRepository(singletonCImpl.provideShareDataSourceProvider.get());

          case 35: // com.peldetra.cpp.base.data.datasource.ShareDataSource 
          return (T) DataSourceHiltModule_ProvideShareDataSourceFactory.provideShareDataSource(singletonCImpl.provideShareApiServiceProvider.get());

          case 36: // com.peldetra.cpp.base.data.apiservice.ShareApiService 
          return (T) ApiServiceHiltModule_ProvideShareApiServiceFactory.provideShareApiService(singletonCImpl.provideRetrofitProvider.get());

          case 37: // com.peldetra.cpp.base.data.repository.StickerRepository 
          // Sticker repository is the fourth and last consumer of ApiResultDataSource among these
          // cases.
          return (T) RepositoryHiltModule_ProvideStickerRepositoryFactory.provideStickerRepository(singletonCImpl.provideStickerDataSourceProvider.get(), singletonCImpl.provideApiResultDataSourceProvider.get());

          case 38: // com.peldetra.cpp.base.data.datasource.StickerDataSource 
          return (T) DataSourceHiltModule_ProvideStickerDataSourceFactory.provideStickerDataSource(singletonCImpl.provideStickerApiServiceProvider.get());

          case 39: // com.peldetra.cpp.base.data.apiservice.StickerApiService 
          // Like every API-service case, this reuses the cached Retrofit from case 3 rather than
          // building a new client.
          return (T) ApiServiceHiltModule_ProvideStickerApiServiceFactory.provideStickerApiService(singletonCImpl.provideRetrofitProvider.get());

          // Ids outside 0 to 39 throw AssertionError carrying the bad id, at the moment get() is
          // called.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
