/*
 * Declares the Dagger component tree for the application: SingletonC is the root component and
 * holds the app-wide modules, and nested subcomponents cover the activity-retained, ViewModel,
 * activity, fragment, view, view-with-fragment and service scopes. A parent reaches each child
 * through a small builder module that names the child in its subcomponents attribute and binds the
 * child's Builder to the matching Hilt builder interface. The parent chain runs SingletonC to
 * ActivityRetainedC to ActivityC to FragmentC to ViewWithFragmentC. ViewModelC hangs off
 * ActivityRetainedC, ViewC off ActivityC, and ServiceC off SingletonC. Each component implements
 * per-class injector interfaces and entry points, so its listed Android classes and the component
 * managers can reach it through plain interface types.
 */
package com.syribex.flyakeed.Classes;

import com.syribex.flyakeed.Activities.AkeedCareActivity_GeneratedInjector;
import com.syribex.flyakeed.Activities.BankTransferDetailsActivity_GeneratedInjector;
import com.syribex.flyakeed.Activities.HotelBookingDetailsActivity_GeneratedInjector;
import com.syribex.flyakeed.Activities.SearchHotelsActivity_GeneratedInjector;
import com.syribex.flyakeed.Activities.base.BaseActivity_GeneratedInjector;
import com.syribex.flyakeed.di.AppModule;
import com.syribex.flyakeed.di.DatabaseModule;
import com.syribex.flyakeed.di.FlightBookingDetailsUseCasesModule;
import com.syribex.flyakeed.di.HotelBookingDetailsUseCasesModule;
import com.syribex.flyakeed.di.LoginPromptUseCasesModule;
import com.syribex.flyakeed.di.NetworkModule;
import com.syribex.flyakeed.di.UploadAttachmentUseCasesModule;
import com.syribex.flyakeed.features.feature_akeed_care.AkeedCareViewModel_HiltModules;
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryViewModel_HiltModules;
import com.syribex.flyakeed.features.feature_change_payment_method.presentation.ChangePaymentMethodActivity_GeneratedInjector;
import com.syribex.flyakeed.features.feature_change_payment_method.presentation.ChangePaymentMethodViewModel_HiltModules;
import com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPVerificationActivity_GeneratedInjector;
import com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPViewModel_HiltModules;
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeActivity_GeneratedInjector;
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel_HiltModules;
import com.syribex.flyakeed.flight_booking_details_ui.FlightBookingDetailsViewModel_HiltModules;
import com.syribex.flyakeed.flight_booking_details_ui.di.FlightBookingDetailsModule;
import com.syribex.flyakeed.hotel_booking_details_ui.HotelBookingDetailsViewModel_HiltModules;
import com.syribex.flyakeed.hotel_booking_details_ui.di.HotelBookingDetailsModule;
import com.syribex.flyakeed.login_prompt_ui.LoginPromptViewModel_HiltModules;
import com.syribex.flyakeed.login_prompt_ui.VerificationCodeDialogViewModel_HiltModules;
import com.syribex.flyakeed.login_prompt_ui.di.LoginPromptModule;
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.booking_details.BookingDetailsViewModel_HiltModules;
import com.syribex.flyakeed.ui.booking_summary.BookingSummaryActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.country_search.CountrySearchActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.country_search.CountrySearchViewModel_HiltModules;
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.credit_card.CreditCardsViewModel_HiltModules;
import com.syribex.flyakeed.ui.dashboard.DashboardActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.dashboard.DashboardViewModel_HiltModules;
import com.syribex.flyakeed.ui.history_booking.HistoryBookingsActivityRevamped_GeneratedInjector;
import com.syribex.flyakeed.ui.history_booking.HistoryBookingsActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.history_booking.HistoryBookingsViewModel_HiltModules;
import com.syribex.flyakeed.ui.history_booking.fragment.HistoryFlightsFragment_GeneratedInjector;
import com.syribex.flyakeed.ui.history_booking.fragment.HistoryHotelsFragment_GeneratedInjector;
import com.syribex.flyakeed.ui.hotel_booking_summary.HotelBookingSummaryActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel_HiltModules;
import com.syribex.flyakeed.ui.login_prompt.GetUserProfileDialogViewModel_HiltModules;
import com.syribex.flyakeed.ui.login_prompt.fragment.GetUserProfileDialogFragment_GeneratedInjector;
import com.syribex.flyakeed.ui.login_prompt.fragment.LoginPromptDialogFragment_GeneratedInjector;
import com.syribex.flyakeed.ui.login_prompt.fragment.VerificationCodeDialogFragment_GeneratedInjector;
import com.syribex.flyakeed.ui.more.MoreFragment_GeneratedInjector;
import com.syribex.flyakeed.ui.more.MoreViewModel_HiltModules;
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsViewModel_HiltModules;
import com.syribex.flyakeed.ui.passenger.NewPassengerActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.passenger.PassengersActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.passenger.PassengersViewModel_HiltModules;
import com.syribex.flyakeed.ui.passenger.fragment.PassengersFragment_GeneratedInjector;
import com.syribex.flyakeed.ui.plan.FairFamilyViewModel_HiltModules;
import com.syribex.flyakeed.ui.plan.FareFamilySelectionActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.search_flight.SearchFlightActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.search_flight.SearchFlightViewModel_HiltModules;
import com.syribex.flyakeed.ui.search_flight.fragments.multi_city.MultiCityViewModel_HiltModules;
import com.syribex.flyakeed.ui.search_flight.fragments.one_way.OneWayViewModel_HiltModules;
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripFragment_GeneratedInjector;
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripViewModel_HiltModules;
import com.syribex.flyakeed.ui.splash_screen.SplashScreenActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.splash_screen.SplashScreenViewModel_HiltModules;
import com.syribex.flyakeed.ui.tag_selection.TagSelectionActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.tag_selection.TagViewModel_HiltModules;
import com.syribex.flyakeed.ui.transaction_details.TransactionDetailsRevampedActivity_GeneratedInjector;
import com.syribex.flyakeed.ui.transaction_details.TransactionDetailsViewModel_HiltModules;
import com.syribex.flyakeed.ui.upcomings.UpcomingBookingsFragment_GeneratedInjector;
import com.syribex.flyakeed.ui.upcomings.UpcomingBookingsViewModel_HiltModules;
import com.syribex.flyakeed.upload_attachment_ui.di.UploadAttachmentModule;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class FlyAkeedApp_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private FlyAkeedApp_HiltComponents() {}

  /**
   * Fragment-level subcomponent and child of ActivityC, so it can use every activity, retained and
   * singleton binding. Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC its
   * child. Each *_GeneratedInjector it implements adds an inject method for one fragment class, so
   * a fragment missing from this list has no inject method here. The
   * ViewWithFragmentComponentBuilderEntryPoint lets views inside a fragment get a builder for
   * their own child component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements HistoryFlightsFragment_GeneratedInjector,
      HistoryHotelsFragment_GeneratedInjector,
      GetUserProfileDialogFragment_GeneratedInjector,
      LoginPromptDialogFragment_GeneratedInjector,
      VerificationCodeDialogFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      PassengersFragment_GeneratedInjector,
      RoundTripFragment_GeneratedInjector,
      UpcomingBookingsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends FragmentComponentBuilder so FragmentCBuilderModule can bind it to that interface.
    // Callers supply the Fragment instance before build, which makes the fragment available as a
    // binding inside this component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Activity-level subcomponent. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and
   * ViewC its children, and the two HiltWrapper modules supply activity bindings and default
   * ViewModel factory support. Its injector interfaces add an inject method for each listed
   * activity, BaseActivity included. The entry points let an activity get builders for its
   * fragment and view components and reach the ViewModel factory machinery.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AkeedCareActivity_GeneratedInjector,
      BankTransferDetailsActivity_GeneratedInjector,
      HotelBookingDetailsActivity_GeneratedInjector,
      SearchHotelsActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      ChangePaymentMethodActivity_GeneratedInjector,
      CorporateOTPVerificationActivity_GeneratedInjector,
      VerificationCodeActivity_GeneratedInjector,
      BookingDetailsActivity_GeneratedInjector,
      BookingSummaryActivity_GeneratedInjector,
      CountrySearchActivity_GeneratedInjector,
      CreditCardActivity_GeneratedInjector,
      DashboardActivity_GeneratedInjector,
      HistoryBookingsActivityRevamped_GeneratedInjector,
      HistoryBookingsActivity_GeneratedInjector,
      HotelBookingSummaryActivity_GeneratedInjector,
      OutboundFlightsActivity_GeneratedInjector,
      NewPassengerActivity_GeneratedInjector,
      PassengerSelectionActivity_GeneratedInjector,
      PassengersActivity_GeneratedInjector,
      FareFamilySelectionActivity_GeneratedInjector,
      SearchFlightActivity_GeneratedInjector,
      SearchFlightMultiCityActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      TagSelectionActivity_GeneratedInjector,
      TransactionDetailsRevampedActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Callers supply the Activity before build, so everything created in ActivityC can receive
    // that activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Retained-scope subcomponent. It installs ActivityCBuilderModule and ViewModelCBuilderModule,
   * so an activity component and any ViewModel component built through it share its bindings. Each
   * KeyModule adds one ViewModel class to the key set Hilt uses to decide which ViewModels it may
   * create. The matching bindings live in ViewModelC, and both lists name the same 28 ViewModels,
   * so a ViewModel added to one list should be added to the other. The lifecycle module supplies
   * the retained lifecycle.
   */
  @Subcomponent(
      modules = {
          AkeedCareViewModel_HiltModules.KeyModule.class,
          BookingDetailsViewModel_HiltModules.KeyModule.class,
          BookingSummaryViewModel_HiltModules.KeyModule.class,
          ChangePaymentMethodViewModel_HiltModules.KeyModule.class,
          CorporateOTPViewModel_HiltModules.KeyModule.class,
          CountrySearchViewModel_HiltModules.KeyModule.class,
          CreditCardsViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          FairFamilyViewModel_HiltModules.KeyModule.class,
          FlightBookingDetailsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          GetUserProfileDialogViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HistoryBookingsViewModel_HiltModules.KeyModule.class,
          HotelBookingDetailsViewModel_HiltModules.KeyModule.class,
          HotelBookingSummaryViewModel_HiltModules.KeyModule.class,
          LoginPromptViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          MultiCityViewModel_HiltModules.KeyModule.class,
          OneWayViewModel_HiltModules.KeyModule.class,
          OutboundFlightsViewModel_HiltModules.KeyModule.class,
          PassengersViewModel_HiltModules.KeyModule.class,
          RoundTripViewModel_HiltModules.KeyModule.class,
          SearchFlightViewModel_HiltModules.KeyModule.class,
          SplashScreenViewModel_HiltModules.KeyModule.class,
          TagViewModel_HiltModules.KeyModule.class,
          TransactionDetailsViewModel_HiltModules.KeyModule.class,
          UpcomingBookingsViewModel_HiltModules.KeyModule.class,
          VerificationCodeDialogViewModel_HiltModules.KeyModule.class,
          VerificationCodeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Takes no seed instance. The retained component manager gets this builder through the entry
    // point SingletonC implements, then calls build.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * ViewModel-level subcomponent. Each BindsModule puts one ViewModel into a map keyed by its
   * class, and HiltWrapper_HiltViewModelFactory_ViewModelModule wires that map to the factory. The
   * factory reads the map through ViewModelFactoriesEntryPoint. Because this component is built
   * from ActivityRetainedC, a ViewModel can use retained and singleton bindings but none from
   * ActivityC or FragmentC.
   */
  @Subcomponent(
      modules = {
          AkeedCareViewModel_HiltModules.BindsModule.class,
          BookingDetailsViewModel_HiltModules.BindsModule.class,
          BookingSummaryViewModel_HiltModules.BindsModule.class,
          ChangePaymentMethodViewModel_HiltModules.BindsModule.class,
          CorporateOTPViewModel_HiltModules.BindsModule.class,
          CountrySearchViewModel_HiltModules.BindsModule.class,
          CreditCardsViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          FairFamilyViewModel_HiltModules.BindsModule.class,
          FlightBookingDetailsViewModel_HiltModules.BindsModule.class,
          GetUserProfileDialogViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryBookingsViewModel_HiltModules.BindsModule.class,
          HotelBookingDetailsViewModel_HiltModules.BindsModule.class,
          HotelBookingSummaryViewModel_HiltModules.BindsModule.class,
          LoginPromptViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          MultiCityViewModel_HiltModules.BindsModule.class,
          OneWayViewModel_HiltModules.BindsModule.class,
          OutboundFlightsViewModel_HiltModules.BindsModule.class,
          PassengersViewModel_HiltModules.BindsModule.class,
          RoundTripViewModel_HiltModules.BindsModule.class,
          SearchFlightViewModel_HiltModules.BindsModule.class,
          SplashScreenViewModel_HiltModules.BindsModule.class,
          TagViewModel_HiltModules.BindsModule.class,
          TransactionDetailsViewModel_HiltModules.BindsModule.class,
          UpcomingBookingsViewModel_HiltModules.BindsModule.class,
          VerificationCodeDialogViewModel_HiltModules.BindsModule.class,
          VerificationCodeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Callers supply the SavedStateHandle and ViewModelLifecycle before build, so ViewModels can
    // have these injected.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * No modules of its own, so a view attached straight to an activity sees only the bindings it
   * inherits from ActivityC and its parents.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC through ViewWithFragmentCBuilderModule, so unlike ViewC it also sees
   * fragment bindings. It adds no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC. Naming FragmentC in subcomponents makes it a child of whichever
   * component installs this module.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds the concrete FragmentC.Builder to the FragmentComponentBuilder interface, so the
     * fragment manager can ask for the interface without knowing this class.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes ActivityC a child of the retained component rather
   * than of SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder, which is the type ActivityRetainedC
     * hands out through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, not by ActivityC, so ViewModelC and ActivityC are
   * siblings and a ViewModel cannot depend on activity bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets the ViewModel factory request ViewModelComponentBuilder and get ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as ViewComponentBuilder, which ActivityC hands out through
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by FragmentC, which makes ViewWithFragmentC its child.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder as the builder type FragmentC hands out through its entry
     * point.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ActivityRetainedC its only child on the UI side.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets the retained component manager request ActivityRetainedComponentBuilder from the root.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ServiceC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets the service component manager request ServiceComponentBuilder from the root.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          FlightBookingDetailsModule.class,
          FlightBookingDetailsUseCasesModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HotelBookingDetailsModule.class,
          HotelBookingDetailsUseCasesModule.class,
          LoginPromptModule.class,
          LoginPromptUseCasesModule.class,
          NetworkModule.class,
          UploadAttachmentModule.class,
          UploadAttachmentUseCasesModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FlyAkeedApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Service-level subcomponent, child of SingletonC, with no modules of its own, so services see
   * only singleton bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Callers supply the Service instance before build.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
