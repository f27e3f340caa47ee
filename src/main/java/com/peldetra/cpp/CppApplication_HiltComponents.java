/*
 * Declares the app's dependency-injection component tree. SingletonC is the root, with ServiceC
 * and ActivityRetainedC beneath it. ActivityC and ViewModelC sit under ActivityRetainedC,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. Each parent-child
 * link is a small module: its subcomponents attribute names the child, and its @Binds method
 * exposes the child's Builder as the generic Hilt builder type that Hilt's component managers
 * request. Each component also implements the injector interfaces of the Android classes it
 * serves, so base classes such as Hilt_MainActivity can cast the component to their injector and
 * call it. A scoped binding lives as long as the component instance that owns it.
 */
package com.peldetra.cpp;

import com.peldetra.cpp.base.data.di.ApiServiceHiltModule;
import com.peldetra.cpp.base.data.di.DataSourceHiltModule;
import com.peldetra.cpp.base.data.di.RepositoryHiltModule;
import com.peldetra.cpp.base.data.di.RoomHiltModule;
import com.peldetra.cpp.camera.AlbumActivity_GeneratedInjector;
import com.peldetra.cpp.camera.AlbumFragment_GeneratedInjector;
import com.peldetra.cpp.camera.CameraActivity_GeneratedInjector;
import com.peldetra.cpp.camera.LocalDetectionActivity_GeneratedInjector;
import com.peldetra.cpp.camera.LocalDetectionViewModel_HiltModules;
import com.peldetra.cpp.camera.StickerActivity_GeneratedInjector;
import com.peldetra.cpp.camera.StickerFragmentViewModel_HiltModules;
import com.peldetra.cpp.camera.StickerFragment_GeneratedInjector;
import com.peldetra.cpp.camera.StickerViewModel_HiltModules;
import com.peldetra.cpp.camera.VideoTrimActivity_GeneratedInjector;
import com.peldetra.cpp.camera.WorkPublishActivity_GeneratedInjector;
import com.peldetra.cpp.camera.WorkPublishViewModel_HiltModules;
import com.peldetra.cpp.camera.WorkTagViewModel_HiltModules;
import com.peldetra.cpp.camera.WorkTagsActivity_GeneratedInjector;
import com.peldetra.cpp.championship.ChampionshipDetailsActivity_GeneratedInjector;
import com.peldetra.cpp.championship.ChampionshipDetailsViewModel_HiltModules;
import com.peldetra.cpp.championship.ChampionshipFragment_GeneratedInjector;
import com.peldetra.cpp.championship.ChampionshipHomeFragment_GeneratedInjector;
import com.peldetra.cpp.championship.ChampionshipHomeViewModel_HiltModules;
import com.peldetra.cpp.championship.ChampionshipJoinResultActivity_GeneratedInjector;
import com.peldetra.cpp.championship.ChampionshipRecordDetailsActivity_GeneratedInjector;
import com.peldetra.cpp.championship.ChampionshipRecordDetailsViewModel_HiltModules;
import com.peldetra.cpp.championship.ChampionshipRecordFragment_GeneratedInjector;
import com.peldetra.cpp.championship.ChampionshipRecordViewModel_HiltModules;
import com.peldetra.cpp.championship.ChampionshipViewModel_HiltModules;
import com.peldetra.cpp.championship.InputReceiverAddressActivity_GeneratedInjector;
import com.peldetra.cpp.championship.InputReceiverAddressViewModel_HiltModules;
import com.peldetra.cpp.championship.WorksAlbumActivity_GeneratedInjector;
import com.peldetra.cpp.championship.WorksAlbumViewModel_HiltModules;
import com.peldetra.cpp.daily.DailyCupFragment_GeneratedInjector;
import com.peldetra.cpp.daily.DailyCupViewModel_HiltModules;
import com.peldetra.cpp.dialog.JoinCupDialogFragment_GeneratedInjector;
import com.peldetra.cpp.dialog.ShareDialogFragment_GeneratedInjector;
import com.peldetra.cpp.dialog.ShareDialogViewMode_HiltModules;
import com.peldetra.cpp.home.HomeActivity_GeneratedInjector;
import com.peldetra.cpp.home.HomeViewModel_HiltModules;
import com.peldetra.cpp.login.LoginActivity_GeneratedInjector;
import com.peldetra.cpp.login.LoginByCodeFragment_GeneratedInjector;
import com.peldetra.cpp.login.LoginByCodeViewModel_HiltModules;
import com.peldetra.cpp.login.LoginByQuickFragment_GeneratedInjector;
import com.peldetra.cpp.login.LoginByQuickViewModel_HiltModules;
import com.peldetra.cpp.login.LoginCheckCodeActivity_GeneratedInjector;
import com.peldetra.cpp.login.LoginCheckCodeViewModel_HiltModules;
import com.peldetra.cpp.login.LoginClipHeadImageActivity_GeneratedInjector;
import com.peldetra.cpp.login.LoginRegisterActivity_GeneratedInjector;
import com.peldetra.cpp.login.LoginRegisterViewModel_HiltModules;
import com.peldetra.cpp.login.LoginViewModel_HiltModules;
import com.peldetra.cpp.msg.MessageCenterActivity_GeneratedInjector;
import com.peldetra.cpp.msg.MessageCenterViewModel_HiltModules;
import com.peldetra.cpp.my.MineMedalsViewModel_HiltModules;
import com.peldetra.cpp.my.MinePhotosDetailViewModel_HiltModules;
import com.peldetra.cpp.my.MinePhotosViewModel_HiltModules;
import com.peldetra.cpp.my.MinePrizesViewModel_HiltModules;
import com.peldetra.cpp.my.MineViewModel_HiltModules;
import com.peldetra.cpp.my.MyFragment_GeneratedInjector;
import com.peldetra.cpp.my.MyMedalsFragment_GeneratedInjector;
import com.peldetra.cpp.my.MyPhotoDetailsActivity_GeneratedInjector;
import com.peldetra.cpp.my.MyPhotosFragment_GeneratedInjector;
import com.peldetra.cpp.my.MyPrizesFragment_GeneratedInjector;
import com.peldetra.cpp.my.PersonalWorksActivity_GeneratedInjector;
import com.peldetra.cpp.my.PersonalWorksViewModel_HiltModules;
import com.peldetra.cpp.review.PreviewWorkActivity_GeneratedInjector;
import com.peldetra.cpp.review.PreviewWorkViewModel_HiltModules;
import com.peldetra.cpp.review.ReviewFragment_GeneratedInjector;
import com.peldetra.cpp.review.ReviewViewModel_HiltModules;
import com.peldetra.cpp.setting.AboutActivity_GeneratedInjector;
import com.peldetra.cpp.setting.AboutLicenseActivity_GeneratedInjector;
import com.peldetra.cpp.setting.FeedbackActivity_GeneratedInjector;
import com.peldetra.cpp.setting.FeedbackViewModel_HiltModules;
import com.peldetra.cpp.setting.SettingViewModel_HiltModules;
import com.peldetra.cpp.setting.SettingsActivity_GeneratedInjector;
import com.peldetra.network.di.NetworkHiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Only a holder for the nested component and module types; the private constructor keeps it from
 * being instantiated.
 */
public final class CppApplication_HiltComponents {
  private CppApplication_HiltComponents() {
  }

  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager asks for the generic ActivityComponentBuilder through the entry
     * point that ActivityRetainedC implements; this binding answers with ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Only SingletonC lists this module, so ActivityRetainedC hangs directly under the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Supplies the builder that SingletonC hands out through its retained-component builder entry
     * point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityC lists this module, making every FragmentC a child of an activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    /**
     * Backs the builder that FragmentComponentManager obtains through the fragment builder entry
     * point on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed by SingletonC, so ServiceC sits beside ActivityRetainedC rather than under it and sees
   * only singleton-level bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    /**
     * Backs the builder that ServiceComponentManager reaches through SingletonC's service builder
     * entry point.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Listed by ActivityC, placing ViewC under the activity component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    /**
     * Backs the builder that ViewComponentManager fetches through ActivityC's view builder entry
     * point.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, so a view model's bindings can draw on retained and singleton
   * bindings. They cannot reach activity, fragment or view bindings, because Dagger exposes a
   * parent's bindings to its children but never a sibling's.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory build a ViewModelC whenever it creates a view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed only by FragmentC, so ViewWithFragmentC exists only beneath a fragment component.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Backs the builder ViewComponentManager uses for views tied to a fragment, via FragmentC's
     * entry point.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ApiServiceHiltModule.class,
          ApplicationContextModule.class,
          DataSourceHiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkHiltModule.class,
          RepositoryHiltModule.class,
          RoomHiltModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CppApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Service component with no modules and no injector interfaces of its own, so it offers only
   * what it inherits from SingletonC.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Reached through the ServiceCBuilderModule binding when ServiceComponentManager needs a
     * service component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Component kept across configuration changes. It carries each view model's KeyModule; as the
   * MainViewModel key factory shows, a KeyModule supplies a String. A view model needs both its
   * KeyModule here and its matching BindsModule in ViewModelC for the Hilt factory to build it, so
   * the two lists must change together. ShareDialogViewMode is spelled as the type is named. The
   * lifecycle module backs the retained-lifecycle entry point this component implements.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ChampionshipDetailsViewModel_HiltModules.KeyModule.class,
          ChampionshipHomeViewModel_HiltModules.KeyModule.class,
          ChampionshipRecordDetailsViewModel_HiltModules.KeyModule.class,
          ChampionshipRecordViewModel_HiltModules.KeyModule.class,
          ChampionshipViewModel_HiltModules.KeyModule.class,
          DailyCupViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InputReceiverAddressViewModel_HiltModules.KeyModule.class,
          LocalDetectionViewModel_HiltModules.KeyModule.class,
          LoginByCodeViewModel_HiltModules.KeyModule.class,
          LoginByQuickViewModel_HiltModules.KeyModule.class,
          LoginCheckCodeViewModel_HiltModules.KeyModule.class,
          LoginRegisterViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MessageCenterViewModel_HiltModules.KeyModule.class,
          MineMedalsViewModel_HiltModules.KeyModule.class,
          MinePhotosDetailViewModel_HiltModules.KeyModule.class,
          MinePhotosViewModel_HiltModules.KeyModule.class,
          MinePrizesViewModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          PersonalWorksViewModel_HiltModules.KeyModule.class,
          PreviewWorkViewModel_HiltModules.KeyModule.class,
          ReviewViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          ShareDialogViewMode_HiltModules.KeyModule.class,
          StickerFragmentViewModel_HiltModules.KeyModule.class,
          StickerViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          WorkPublishViewModel_HiltModules.KeyModule.class,
          WorkTagViewModel_HiltModules.KeyModule.class,
          WorksAlbumViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Created by Hilt's activity-retained component manager through the builder SingletonC
    // exposes.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component under ActivityRetainedC. Each injector interface it implements,
   * MainActivity_GeneratedInjector included, gives it an inject method for that activity. An
   * activity missing from this list fails with a ClassCastException when its Hilt base class casts
   * the component to its injector. The DefaultViewModelFactories module and entry point back
   * getDefaultViewModelProviderFactory in classes such as Hilt_MainActivity. The fragment and view
   * builder modules make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      AlbumActivity_GeneratedInjector,
      CameraActivity_GeneratedInjector,
      LocalDetectionActivity_GeneratedInjector,
      StickerActivity_GeneratedInjector,
      VideoTrimActivity_GeneratedInjector,
      WorkPublishActivity_GeneratedInjector,
      WorkTagsActivity_GeneratedInjector,
      ChampionshipDetailsActivity_GeneratedInjector,
      ChampionshipJoinResultActivity_GeneratedInjector,
      ChampionshipRecordDetailsActivity_GeneratedInjector,
      InputReceiverAddressActivity_GeneratedInjector,
      WorksAlbumActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      LoginCheckCodeActivity_GeneratedInjector,
      LoginClipHeadImageActivity_GeneratedInjector,
      LoginRegisterActivity_GeneratedInjector,
      MessageCenterActivity_GeneratedInjector,
      MyPhotoDetailsActivity_GeneratedInjector,
      PersonalWorksActivity_GeneratedInjector,
      PreviewWorkActivity_GeneratedInjector,
      AboutActivity_GeneratedInjector,
      AboutLicenseActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * ActivityComponentManager obtains this builder through the entry point ActivityRetainedC
     * implements.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component built per view model. HiltWrapper_HiltViewModelFactory_ViewModelModule together with
   * ViewModelFactoriesEntryPoint lets HiltViewModelFactory read the view model bindings
   * contributed by the BindsModules listed here. Each BindsModule pairs with a KeyModule in
   * ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          ChampionshipDetailsViewModel_HiltModules.BindsModule.class,
          ChampionshipHomeViewModel_HiltModules.BindsModule.class,
          ChampionshipRecordDetailsViewModel_HiltModules.BindsModule.class,
          ChampionshipRecordViewModel_HiltModules.BindsModule.class,
          ChampionshipViewModel_HiltModules.BindsModule.class,
          DailyCupViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InputReceiverAddressViewModel_HiltModules.BindsModule.class,
          LocalDetectionViewModel_HiltModules.BindsModule.class,
          LoginByCodeViewModel_HiltModules.BindsModule.class,
          LoginByQuickViewModel_HiltModules.BindsModule.class,
          LoginCheckCodeViewModel_HiltModules.BindsModule.class,
          LoginRegisterViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MessageCenterViewModel_HiltModules.BindsModule.class,
          MineMedalsViewModel_HiltModules.BindsModule.class,
          MinePhotosDetailViewModel_HiltModules.BindsModule.class,
          MinePhotosViewModel_HiltModules.BindsModule.class,
          MinePrizesViewModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          PersonalWorksViewModel_HiltModules.BindsModule.class,
          PreviewWorkViewModel_HiltModules.BindsModule.class,
          ReviewViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          ShareDialogViewMode_HiltModules.BindsModule.class,
          StickerFragmentViewModel_HiltModules.BindsModule.class,
          StickerViewModel_HiltModules.BindsModule.class,
          WorkPublishViewModel_HiltModules.BindsModule.class,
          WorkTagViewModel_HiltModules.BindsModule.class,
          WorksAlbumViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound through ViewModelCBuilderModule so HiltViewModelFactory receives it as
    // ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views; it declares no modules or injector interfaces, so it only offers
   * what ActivityC and its ancestors bind.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Reached by ViewComponentManager through ActivityC's view builder entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-fragment component under ActivityC, so fragments can use activity, retained and singleton
   * bindings. A fragment, dialog fragments included, can be injected only if its injector
   * interface is listed here. FragmentEntryPoint supports each fragment's default view model
   * factory, and the builder module adds ViewWithFragmentC beneath this component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements AlbumFragment_GeneratedInjector,
      StickerFragment_GeneratedInjector,
      ChampionshipFragment_GeneratedInjector,
      ChampionshipHomeFragment_GeneratedInjector,
      ChampionshipRecordFragment_GeneratedInjector,
      DailyCupFragment_GeneratedInjector,
      JoinCupDialogFragment_GeneratedInjector,
      ShareDialogFragment_GeneratedInjector,
      LoginByCodeFragment_GeneratedInjector,
      LoginByQuickFragment_GeneratedInjector,
      MyFragment_GeneratedInjector,
      MyMedalsFragment_GeneratedInjector,
      MyPhotosFragment_GeneratedInjector,
      MyPrizesFragment_GeneratedInjector,
      ReviewFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained by FragmentComponentManager through ActivityC's fragment builder entry point.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Obtained through FragmentC's ViewWithFragment builder entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
