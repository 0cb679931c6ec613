/*
 * Builds the app's dependency graph. Builder.build produces a SingletonCImpl that owns cached
 * providers for the HTTP client, interceptors, APIs, database, repositories and use cases. It also
 * hands out builders for nested components: activity-retained, then activity, then fragment or
 * view, with view-model and service components branching off. Each child holds references to its
 * parents and reads their provider fields rather than copying them. Objects are created lazily by
 * SwitchingProvider classes, which turn an integer id into one construction expression. ViewModels
 * are looked up by class name in getHiltViewModelMap and built anew on each provider call.
 */
package com.syribex.flyakeed.Classes;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.syribex.flyakeed.Activities.AkeedCareActivity;
import com.syribex.flyakeed.Activities.BankTransferDetailsActivity;
import com.syribex.flyakeed.Activities.HotelBookingDetailsActivity;
import com.syribex.flyakeed.Activities.SearchHotelsActivity;
import com.syribex.flyakeed.Activities.base.BaseActivity;
import com.syribex.flyakeed.data.db.AppDatabase;
import com.syribex.flyakeed.data.preference.PreferenceProvider;
import com.syribex.flyakeed.data.repositories.BookingDetailsRepository;
import com.syribex.flyakeed.data.repositories.CreditCardsRepository;
import com.syribex.flyakeed.data.repositories.DashboardRepository;
import com.syribex.flyakeed.data.repositories.FareFamilyRepository;
import com.syribex.flyakeed.data.repositories.HistoryBookingsRepository;
import com.syribex.flyakeed.data.repositories.HotelBookingSummaryRepository;
import com.syribex.flyakeed.data.repositories.PassengersRepository;
import com.syribex.flyakeed.data.repositories.SearchFlightRepository;
import com.syribex.flyakeed.data.repositories.TransactionDetailsRepository;
import com.syribex.flyakeed.data.repositories.UpcomingBookingsRepository;
import com.syribex.flyakeed.di.AppModule;
import com.syribex.flyakeed.di.AppModule_ProvideBookingDetailsRepositoryFactory;
import com.syribex.flyakeed.di.AppModule_ProvideBookingSummaryRepositoryFactory;
import com.syribex.flyakeed.di.AppModule_ProvideBookingSummaryUseCasesFactory;
import com.syribex.flyakeed.di.AppModule_ProvideChangePaymentMethodRepositoryFactory;
import com.syribex.flyakeed.di.AppModule_ProvideChangePaymentMethodUseCasesFactory;
import com.syribex.flyakeed.di.AppModule_ProvideCorporateOTPRepositoryFactory;
import com.syribex.flyakeed.di.AppModule_ProvideCorporateOTPUseCasesFactory;
import com.syribex.flyakeed.di.AppModule_ProvideCreditCardsRepositoryFactory;
import com.syribex.flyakeed.di.AppModule_ProvideHistoryBookingsRepositoryFactory;
import com.syribex.flyakeed.di.AppModule_ProvideHotelBookingSummaryRepositoryFactory;
import com.syribex.flyakeed.di.AppModule_ProvidePassengersRepositoryFactory;
import com.syribex.flyakeed.di.AppModule_ProvidePreferenceProviderFactory;
import com.syribex.flyakeed.di.AppModule_ProvideTransactionDetailsRepositoryFactory;
import com.syribex.flyakeed.di.AppModule_ProvideUpcomingBookingsRepositoryFactory;
import com.syribex.flyakeed.di.AppModule_ProvideVerificationCodeRepositoryFactory;
import com.syribex.flyakeed.di.AppModule_ProvideVerificationCodeUseCasesFactory;
import com.syribex.flyakeed.di.DatabaseModule;
import com.syribex.flyakeed.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.syribex.flyakeed.di.FlightBookingDetailsUseCasesModule;
import com.syribex.flyakeed.di.FlightBookingDetailsUseCasesModule_ProvideFlightBookingDetailsUseCasesFactory;
import com.syribex.flyakeed.di.HotelBookingDetailsUseCasesModule;
import com.syribex.flyakeed.di.HotelBookingDetailsUseCasesModule_ProvideHotelBookingDetailsUseCasesFactory;
import com.syribex.flyakeed.di.LoginPromptUseCasesModule;
import com.syribex.flyakeed.di.LoginPromptUseCasesModule_ProvideLoginPromptUseCasesFactory;
import com.syribex.flyakeed.di.NetworkModule;
import com.syribex.flyakeed.di.NetworkModule_FlyAkeedApiProdFactory;
import com.syribex.flyakeed.di.NetworkModule_ProvideChuckerInterceptorFactory;
import com.syribex.flyakeed.di.NetworkModule_ProvideCloudAkeederApiFactory;
import com.syribex.flyakeed.di.NetworkModule_ProvideFlyAkeedApiFactory;
import com.syribex.flyakeed.di.NetworkModule_ProvideHotelsApiFactory;
import com.syribex.flyakeed.di.NetworkModule_ProvideInvalidTokenInterceptorFactory;
import com.syribex.flyakeed.di.NetworkModule_ProvideNetworkConnectionInterceptorFactory;
import com.syribex.flyakeed.di.NetworkModule_ProvideOkHttpClientFactory;
import com.syribex.flyakeed.di.NetworkModule_ProvideRateLimitInterceptorFactory;
import com.syribex.flyakeed.di.NetworkModule_ProvideTokenAuthInterceptorFactory;
import com.syribex.flyakeed.di.UploadAttachmentUseCasesModule;
import com.syribex.flyakeed.di.UploadAttachmentUseCasesModule_ProvideUploadAttachmentUseCasesFactory;
import com.syribex.flyakeed.features.feature_akeed_care.AkeedCareViewModel;
import com.syribex.flyakeed.features.feature_akeed_care.AkeedCareViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.features.feature_booking_summary.domain.repository.BookingSummaryRepository;
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.BookingSummaryUseCases;
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryViewModel;
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.features.feature_change_payment_method.domain.repository.ChangePaymentMethodRepository;
import com.syribex.flyakeed.features.feature_change_payment_method.domain.use_case.ChangePaymentMethodUseCases;
import com.syribex.flyakeed.features.feature_change_payment_method.presentation.ChangePaymentMethodActivity;
import com.syribex.flyakeed.features.feature_change_payment_method.presentation.ChangePaymentMethodViewModel;
import com.syribex.flyakeed.features.feature_change_payment_method.presentation.ChangePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.features.feature_corporate_otp.domain.repository.CorporateOTPRepository;
import com.syribex.flyakeed.features.feature_corporate_otp.domain.use_case.CorporateOTPUseCases;
import com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPVerificationActivity;
import com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPViewModel;
import com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.features.feature_login_otp.domain.repository.VerificationCodeRepository;
import com.syribex.flyakeed.features.feature_login_otp.domain.use_case.VerificationCodeUseCases;
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeActivity;
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel;
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.flight_booking_details_ui.FlightBookingDetailsViewModel;
import com.syribex.flyakeed.flight_booking_details_ui.FlightBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.flight_booking_details_ui.di.FlightBookingDetailsModule;
import com.syribex.flyakeed.flight_booking_details_ui.di.FlightBookingDetailsModule_ProvideCancelCorporateBookingRequestFactory;
import com.syribex.flyakeed.flight_booking_details_ui.di.FlightBookingDetailsModule_ProvideCancelPaidBookingFactory;
import com.syribex.flyakeed.flight_booking_details_ui.di.FlightBookingDetailsModule_ProvideDownloadAttachmentFactory;
import com.syribex.flyakeed.flight_booking_details_ui.di.FlightBookingDetailsModule_ProvideGetHotelBookingDetailsFactory;
import com.syribex.flyakeed.flight_booking_details_ui.di.FlightBookingDetailsModule_ProvideGetTicketInformationFactory;
import com.syribex.flyakeed.flight_booking_details_use_cases.CancelCorporateBookingRequest;
import com.syribex.flyakeed.flight_booking_details_use_cases.CancelPaidBooking;
import com.syribex.flyakeed.flight_booking_details_use_cases.FlightBookingDetailsUseCases;
import com.syribex.flyakeed.flight_booking_details_use_cases.GetFlightBookingDetails;
import com.syribex.flyakeed.flight_booking_details_use_cases.GetTicketInformation;
import com.syribex.flyakeed.hotel_booking_details_ui.HotelBookingDetailsViewModel;
import com.syribex.flyakeed.hotel_booking_details_ui.HotelBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.hotel_booking_details_ui.di.HotelBookingDetailsModule;
import com.syribex.flyakeed.hotel_booking_details_ui.di.HotelBookingDetailsModule_ProvideGetHotelBookingDetailsFactory;
import com.syribex.flyakeed.hotel_booking_details_use_cases.GetHotelBookingDetails;
import com.syribex.flyakeed.hotel_booking_details_use_cases.HotelBookingDetailsUseCases;
import com.syribex.flyakeed.login_prompt_ui.LoginPromptViewModel;
import com.syribex.flyakeed.login_prompt_ui.LoginPromptViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.login_prompt_ui.VerificationCodeDialogViewModel;
import com.syribex.flyakeed.login_prompt_ui.VerificationCodeDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.login_prompt_ui.di.LoginPromptModule;
import com.syribex.flyakeed.login_prompt_ui.di.LoginPromptModule_ProvideSendOtpForLoginFactory;
import com.syribex.flyakeed.login_prompt_ui.di.LoginPromptModule_ProvideVerifyOtpForLoginFactory;
import com.syribex.flyakeed.login_prompt_use_cases.LoginPromptUseCases;
import com.syribex.flyakeed.login_prompt_use_cases.SendOtpForLogin;
import com.syribex.flyakeed.login_prompt_use_cases.VerifyOtpForLogin;
import com.syribex.flyakeed.network.CloudAkeederApi;
import com.syribex.flyakeed.network.FlyAkeedApi;
import com.syribex.flyakeed.network.FlyAkeedApiProd;
import com.syribex.flyakeed.network.HotelsApi;
import com.syribex.flyakeed.network.InvalidTokenInterceptor;
import com.syribex.flyakeed.network.NetworkConnectionInterceptor;
import com.syribex.flyakeed.network.RateLimitInterceptor;
import com.syribex.flyakeed.network.TokenAuthInterceptor;
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity;
import com.syribex.flyakeed.ui.booking_details.BookingDetailsViewModel;
import com.syribex.flyakeed.ui.booking_details.BookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.booking_summary.BookingSummaryActivity;
import com.syribex.flyakeed.ui.country_search.CountrySearchActivity;
import com.syribex.flyakeed.ui.country_search.CountrySearchViewModel;
import com.syribex.flyakeed.ui.country_search.CountrySearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity;
import com.syribex.flyakeed.ui.credit_card.CreditCardsViewModel;
import com.syribex.flyakeed.ui.credit_card.CreditCardsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.dashboard.DashboardActivity;
import com.syribex.flyakeed.ui.dashboard.DashboardViewModel;
import com.syribex.flyakeed.ui.dashboard.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.history_booking.HistoryBookingsActivity;
import com.syribex.flyakeed.ui.history_booking.HistoryBookingsActivityRevamped;
import com.syribex.flyakeed.ui.history_booking.HistoryBookingsViewModel;
import com.syribex.flyakeed.ui.history_booking.HistoryBookingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.history_booking.fragment.HistoryFlightsFragment;
import com.syribex.flyakeed.ui.history_booking.fragment.HistoryHotelsFragment;
import com.syribex.flyakeed.ui.hotel_booking_summary.HotelBookingSummaryActivity;
import com.syribex.flyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel;
import com.syribex.flyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.login_prompt.GetUserProfileDialogViewModel;
import com.syribex.flyakeed.ui.login_prompt.GetUserProfileDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.login_prompt.fragment.GetUserProfileDialogFragment;
import com.syribex.flyakeed.ui.login_prompt.fragment.LoginPromptDialogFragment;
import com.syribex.flyakeed.ui.login_prompt.fragment.VerificationCodeDialogFragment;
import com.syribex.flyakeed.ui.more.MoreFragment;
import com.syribex.flyakeed.ui.more.MoreViewModel;
import com.syribex.flyakeed.ui.more.MoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity;
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsViewModel;
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.passenger.NewPassengerActivity;
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity;
import com.syribex.flyakeed.ui.passenger.PassengersActivity;
import com.syribex.flyakeed.ui.passenger.PassengersViewModel;
import com.syribex.flyakeed.ui.passenger.PassengersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.passenger.fragment.PassengersFragment;
import com.syribex.flyakeed.ui.plan.FairFamilyViewModel;
import com.syribex.flyakeed.ui.plan.FairFamilyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.plan.FareFamilySelectionActivity;
import com.syribex.flyakeed.ui.search_flight.SearchFlightActivity;
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity;
import com.syribex.flyakeed.ui.search_flight.SearchFlightViewModel;
import com.syribex.flyakeed.ui.search_flight.SearchFlightViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.search_flight.fragments.multi_city.MultiCityViewModel;
import com.syribex.flyakeed.ui.search_flight.fragments.multi_city.MultiCityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.search_flight.fragments.one_way.OneWayViewModel;
import com.syribex.flyakeed.ui.search_flight.fragments.one_way.OneWayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripFragment;
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripViewModel;
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.splash_screen.SplashScreenActivity;
import com.syribex.flyakeed.ui.splash_screen.SplashScreenViewModel;
import com.syribex.flyakeed.ui.splash_screen.SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.tag_selection.TagSelectionActivity;
import com.syribex.flyakeed.ui.tag_selection.TagViewModel;
import com.syribex.flyakeed.ui.tag_selection.TagViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.transaction_details.TransactionDetailsRevampedActivity;
import com.syribex.flyakeed.ui.transaction_details.TransactionDetailsViewModel;
import com.syribex.flyakeed.ui.transaction_details.TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.ui.upcomings.UpcomingBookingsFragment;
import com.syribex.flyakeed.ui.upcomings.UpcomingBookingsViewModel;
import com.syribex.flyakeed.ui.upcomings.UpcomingBookingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.flyakeed.upload_attachment_ui.di.UploadAttachmentModule;
import com.syribex.flyakeed.upload_attachment_ui.di.UploadAttachmentModule_ProvideGetAttachmentsFactory;
import com.syribex.flyakeed.upload_attachment_use_case.DownloadAttachment;
import com.syribex.flyakeed.upload_attachment_use_case.GetAttachments;
import com.syribex.flyakeed.upload_attachment_use_case.UploadAttachmentUseCases;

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
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point for the whole graph. The outer class holds no state itself; all state lives in the
 * nested Impl classes, and every component instance ultimately traces back to one SingletonCImpl
 * created by Builder.build.
 */
public final class DaggerFlyAkeedApp_HiltComponents_SingletonC {
  /**
   * The private constructor means the class is reached only through the static builder() method
   * below.
   */
  private DaggerFlyAkeedApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder each time, so two calls followed by build() yield two independent
   * SingletonCImpl graphs, each with its own database, HTTP client and other cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the singleton component is created. Only two module instances
   * are kept. The other setters check for null and then discard their argument, because those
   * modules are reached through static factory calls.
   */
  public static final class Builder {
    /**
     * Required: build() fails if this stays null, since several SwitchingProvider cases read the
     * application from it (ids 3 to 7, 21, 31 and 38).
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. If left null, build() substitutes a new LoginPromptUseCasesModule, which is then
     * read by singleton case 34.
     */
    private LoginPromptUseCasesModule loginPromptUseCasesModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFixModule) {
      // Even though the argument is discarded, checkNotNull still runs, so passing null throws a
      // NullPointerException instead of being silently ignored.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFixModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Stores the module after a null check. This is the one builder input that build() insists
      // on.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // AppModule bindings are reached through static factory methods in singleton cases 10 to 18
      // and 27 to 38, so an AppModule instance is never needed.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder flightBookingDetailsModule(FlightBookingDetailsModule flightBookingDetailsModule) {
      // FlightBookingDetailsModule is reached through static factories in singleton cases 20, 22,
      // 23, 24 and 26, which is why this instance is not stored.
      Preconditions.checkNotNull(flightBookingDetailsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder flightBookingDetailsUseCasesModule(
        FlightBookingDetailsUseCasesModule flightBookingDetailsUseCasesModule) {
      // Singleton case 21 calls FlightBookingDetailsUseCasesModule's static factory with the
      // shared OkHttpClient and the application, so no instance of this module is kept.
      Preconditions.checkNotNull(flightBookingDetailsUseCasesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hotelBookingDetailsModule(HotelBookingDetailsModule hotelBookingDetailsModule) {
      // Singleton case 30 reaches HotelBookingDetailsModule through a static factory, so the
      // module object passed here is only null-checked.
      Preconditions.checkNotNull(hotelBookingDetailsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hotelBookingDetailsUseCasesModule(
        HotelBookingDetailsUseCasesModule hotelBookingDetailsUseCasesModule) {
      // Singleton case 31 reaches HotelBookingDetailsUseCasesModule statically with the shared
      // OkHttpClient and the application, so this argument is not retained.
      Preconditions.checkNotNull(hotelBookingDetailsUseCasesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loginPromptModule(LoginPromptModule loginPromptModule) {
      // LoginPromptModule supplies SendOtpForLogin (case 33) and VerifyOtpForLogin (case 39)
      // through static factories, so no instance is needed.
      Preconditions.checkNotNull(loginPromptModule);
      return this;
    }

    public Builder loginPromptUseCasesModule(
        LoginPromptUseCasesModule loginPromptUseCasesModule) {
      // Unlike the neighbouring setters, this one keeps the instance. Case 34 passes it to
      // provideLoginPromptUseCases, so a caller can supply a customised module here.
      this.loginPromptUseCasesModule = Preconditions.checkNotNull(loginPromptUseCasesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // NetworkModule bindings (cases 0 to 4, 6 to 9 and 19) are all static factory calls, so the
      // module instance is only null-checked.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder uploadAttachmentModule(UploadAttachmentModule uploadAttachmentModule) {
      // UploadAttachmentModule is used only through the static factory in singleton case 25, so
      // this argument is dropped after the null check.
      Preconditions.checkNotNull(uploadAttachmentModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder uploadAttachmentUseCasesModule(
        UploadAttachmentUseCasesModule uploadAttachmentUseCasesModule) {
      // UploadAttachmentUseCasesModule is reached statically in case 13 with the shared
      // OkHttpClient, so no instance is retained.
      Preconditions.checkNotNull(uploadAttachmentUseCasesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      // DatabaseModule provides AppDatabase through a static factory in case 5, so the instance
      // given here is not kept.
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public FlyAkeedApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule was never set. Nothing in the
      // graph can build the interceptors, database or preferences without the application it
      // supplies.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaulting happens here rather than in the field initializer, so an explicitly supplied
      // module always wins over the default.
      if (loginPromptUseCasesModule == null) {
        this.loginPromptUseCasesModule = new LoginPromptUseCasesModule();
      }
      // The constructor immediately runs initialize, which only wires providers. No network client
      // or database is created until something first calls get().
      return new SingletonCImpl(applicationContextModule, loginPromptUseCasesModule);
    }
  }

  /**
   * Creates activity-retained components. The build has no required inputs, so every build() call
   * returns a new ActivityRetainedCImpl sharing the same singleton parent.
   */
  private static final class ActivityRetainedCBuilder implements FlyAkeedApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public FlyAkeedApp_HiltComponents.ActivityRetainedC build() {
      // Each call makes a separate retained component with its own cached
      // ActivityRetainedLifecycle, because that provider is wrapped per instance in
      // ActivityRetainedCImpl.initialize.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Collects the Activity for a new activity component. The parent singleton and retained
   * components are fixed at construction, so activities built from one retained component share
   * its lifecycle object.
   */
  private static final class ActivityCBuilder implements FlyAkeedApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity is rejected at once with a NullPointerException, instead of surfacing
      // later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public FlyAkeedApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was never called. The activity itself is not
      // stored by ActivityCImpl, but the check still enforces the call order.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for fragment components. It carries the full chain of parents (singleton, retained and
   * activity), so fragment components can delegate ViewModel factory lookups to the activity.
   */
  private static final class FragmentCBuilder implements FlyAkeedApp_HiltComponents.FragmentC.Builder {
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
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FlyAkeedApp_HiltComponents.FragmentC build() {
      // Requires fragment() to have been called with a non-null fragment first; otherwise
      // IllegalStateException is thrown here.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds components for views attached to a fragment, passing along all four parent components
   * including the FragmentCImpl that created this builder.
   */
  private static final class ViewWithFragmentCBuilder implements FlyAkeedApp_HiltComponents.ViewWithFragmentC.Builder {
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
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FlyAkeedApp_HiltComponents.ViewWithFragmentC build() {
      // The view must be supplied before build(); a missing view raises IllegalStateException even
      // though ViewWithFragmentCImpl does not keep the reference.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds components for views tied directly to an activity (no fragment). It holds the activity
   * component rather than a fragment component.
   */
  private static final class ViewCBuilder implements FlyAkeedApp_HiltComponents.ViewC.Builder {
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
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FlyAkeedApp_HiltComponents.ViewC build() {
      // As with the other builders, an unset view makes build() throw IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for the per-ViewModel component. It needs both a SavedStateHandle and a
   * ViewModelLifecycle before build(). It is handed out fresh by ActivityCImpl on each request, so
   * state from one ViewModel creation does not leak into the next.
   */
  private static final class ViewModelCBuilder implements FlyAkeedApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public FlyAkeedApp_HiltComponents.ViewModelC build() {
      // Both requirements are checked in this order, so if neither was set the error names
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Every build() makes a new ViewModelCImpl, which in turn makes 28 new SwitchingProvider
      // objects in initialize.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for service components. It depends only on the singleton component, so services skip
   * the activity-retained branch entirely.
   */
  private static final class ServiceCBuilder implements FlyAkeedApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public FlyAkeedApp_HiltComponents.ServiceC build() {
      // build() throws IllegalStateException unless service() was called with a non-null Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for a view inside a fragment. It stores parent links only and declares no bindings
   * or inject methods of its own, so the View argument is accepted and not retained.
   */
  private static final class ViewWithFragmentCImpl extends FlyAkeedApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * A self-reference kept in a field, matching the pattern of the other Impl classes, where such
     * fields are passed to child builders or SwitchingProviders.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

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
   * Fragment-level component. It delegates ViewModel factory lookup to its activity component, so
   * fragments and their host activity see the same key set and the same singleton graph.
   */
  private static final class FragmentCImpl extends FlyAkeedApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Forwards to the activity component. A fragment therefore gets a factory backed by a new
      // ViewModelCBuilder rooted in the activity's retained component, not a fragment-specific
      // one.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the last parent, so views created under it can reach the
      // fragment, activity, retained and singleton layers.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * This inject method and the ones after it have empty bodies, so injecting these fragments
     * assigns no fields. Any dependency such a fragment needs must reach it some other way, for
     * example through a ViewModel obtained from the factory above.
     */
    @Override
    public void injectRoundTripFragment(RoundTripFragment roundTripFragment) {
    }

    @Override
    public void injectPassengersFragment(PassengersFragment passengersFragment) {
    }

    @Override
    public void injectHistoryFlightsFragment(HistoryFlightsFragment historyFlightsFragment) {
    }

    @Override
    public void injectHistoryHotelsFragment(HistoryHotelsFragment historyHotelsFragment) {
    }

    @Override
    public void injectGetUserProfileDialogFragment(
        GetUserProfileDialogFragment getUserProfileDialogFragment) {
    }

    @Override
    public void injectVerificationCodeDialogFragment(
        VerificationCodeDialogFragment verificationCodeDialogFragment) {
    }

    @Override
    public void injectLoginPromptDialogFragment(LoginPromptDialogFragment loginPromptDialogFragment) {
    }

    @Override
    public void injectUpcomingBookingsFragment(UpcomingBookingsFragment upcomingBookingsFragment) {
    }

    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {
    }
  }

  /**
   * Component for a view attached to an activity without a fragment. Like ViewWithFragmentCImpl,
   * it keeps parent links and discards the View parameter.
   */
  private static final class ViewCImpl extends FlyAkeedApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It builds the ViewModel factory from the shared key set and a new
   * ViewModelCBuilder, and creates fragment and view builders that carry this component as their
   * parent.
   */
  private static final class ActivityCImpl extends FlyAkeedApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory object on each call, pairing the 28 ViewModel keys with a fresh
      // ViewModelCBuilder. The ViewModels it produces are therefore created through a new
      // ViewModelCImpl, whose providers draw on the same singletons.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The key set lists the same 28 ViewModel classes registered in getHiltViewModelMap. Adding
      // a ViewModel means updating this set, that map, the provider fields and a SwitchingProvider
      // case together, so that the factory and the map stay in step.
      return ImmutableSet.<String>of(AkeedCareViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CorporateOTPViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CountrySearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreditCardsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FairFamilyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlightBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetUserProfileDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HistoryBookingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HotelBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HotelBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginPromptViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MoreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MultiCityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OneWayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OutboundFlightsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PassengersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RoundTripViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchFlightViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TagViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpcomingBookingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VerificationCodeDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VerificationCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call rather than a cached one, because each ViewModel needs
      // its own SavedStateHandle and lifecycle.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment builders created here share this activity component, so every fragment of one
      // activity sees the same retained component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components built here have no fragment parent, unlike those from
      // FragmentCImpl.viewWithFragmentComponentBuilder.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * This inject method and the rest of the list below perform no assignments. Calling them on an
     * activity leaves its fields untouched, and BaseActivity gets the same treatment as its
     * subclasses.
     */
    @Override
    public void injectTagSelectionActivity(TagSelectionActivity tagSelectionActivity) {
    }

    @Override
    public void injectOutboundFlightsActivity(OutboundFlightsActivity outboundFlightsActivity) {
    }

    @Override
    public void injectTransactionDetailsRevampedActivity(
        TransactionDetailsRevampedActivity transactionDetailsRevampedActivity) {
    }

    @Override
    public void injectCountrySearchActivity(CountrySearchActivity countrySearchActivity) {
    }

    @Override
    public void injectBankTransferDetailsActivity(
        BankTransferDetailsActivity bankTransferDetailsActivity) {
    }

    @Override
    public void injectHistoryBookingsActivity(HistoryBookingsActivity historyBookingsActivity) {
    }

    @Override
    public void injectBookingDetailsActivity(BookingDetailsActivity bookingDetailsActivity) {
    }

    @Override
    public void injectBookingSummaryActivity(BookingSummaryActivity bookingSummaryActivity) {
    }

    @Override
    public void injectHotelBookingDetailsActivity(
        HotelBookingDetailsActivity hotelBookingDetailsActivity) {
    }

    @Override
    public void injectCorporateOTPVerificationActivity(
        CorporateOTPVerificationActivity corporateOTPVerificationActivity) {
    }

    @Override
    public void injectHistoryBookingsActivityRevamped(
        HistoryBookingsActivityRevamped historyBookingsActivityRevamped) {
    }

    @Override
    public void injectChangePaymentMethodActivity(
        ChangePaymentMethodActivity changePaymentMethodActivity) {
    }

    @Override
    public void injectVerificationCodeActivity(VerificationCodeActivity verificationCodeActivity) {
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }

    @Override
    public void injectCreditCardActivity(CreditCardActivity creditCardActivity) {
    }

    @Override
    public void injectAkeedCareActivity(AkeedCareActivity akeedCareActivity) {
    }

    @Override
    public void injectDashboardActivity(DashboardActivity dashboardActivity) {
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
    }

    @Override
    public void injectSearchFlightActivity(SearchFlightActivity searchFlightActivity) {
    }

    @Override
    public void injectPassengerSelectionActivity(PassengerSelectionActivity passengerSelectionActivity) {
    }

    @Override
    public void injectSearchHotelsActivity(SearchHotelsActivity searchHotelsActivity) {
    }

    @Override
    public void injectFareFamilySelectionActivity(
        FareFamilySelectionActivity fareFamilySelectionActivity) {
    }

    @Override
    public void injectNewPassengerActivity(NewPassengerActivity newPassengerActivity) {
    }

    @Override
    public void injectPassengersActivity(PassengersActivity passengersActivity) {
    }

    @Override
    public void injectSearchFlightMultiCityActivity(
        SearchFlightMultiCityActivity searchFlightMultiCityActivity) {
    }

    @Override
    public void injectHotelBookingSummaryActivity(
        HotelBookingSummaryActivity hotelBookingSummaryActivity) {
    }
  }

  /**
   * Per-ViewModel component. initialize wires one SwitchingProvider per ViewModel type, and
   * getHiltViewModelMap exposes them by class name. None of these providers is wrapped in
   * DoubleCheck, so every get() constructs a new ViewModel, while its inputs come from the cached
   * singleton providers.
   */
  private static final class ViewModelCImpl extends FlyAkeedApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to each SwitchingProvider so that cases 7, 8 and 21 can call the repository helper
     * methods below on this component.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The fields from here to verificationCodeViewModelProvider are assigned only in initialize,
     * which runs in the constructor, so they are non-null by the time getHiltViewModelMap can be
     * called.
     */
    private Provider<AkeedCareViewModel> akeedCareViewModelProvider;

    private Provider<BookingDetailsViewModel> bookingDetailsViewModelProvider;

    private Provider<BookingSummaryViewModel> bookingSummaryViewModelProvider;

    private Provider<ChangePaymentMethodViewModel> changePaymentMethodViewModelProvider;

    private Provider<CorporateOTPViewModel> corporateOTPViewModelProvider;

    private Provider<CountrySearchViewModel> countrySearchViewModelProvider;

    private Provider<CreditCardsViewModel> creditCardsViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<FairFamilyViewModel> fairFamilyViewModelProvider;

    private Provider<FlightBookingDetailsViewModel> flightBookingDetailsViewModelProvider;

    private Provider<GetUserProfileDialogViewModel> getUserProfileDialogViewModelProvider;

    private Provider<HistoryBookingsViewModel> historyBookingsViewModelProvider;

    private Provider<HotelBookingDetailsViewModel> hotelBookingDetailsViewModelProvider;

    private Provider<HotelBookingSummaryViewModel> hotelBookingSummaryViewModelProvider;

    private Provider<LoginPromptViewModel> loginPromptViewModelProvider;

    private Provider<MoreViewModel> moreViewModelProvider;

    private Provider<MultiCityViewModel> multiCityViewModelProvider;

    private Provider<OneWayViewModel> oneWayViewModelProvider;

    private Provider<OutboundFlightsViewModel> outboundFlightsViewModelProvider;

    private Provider<PassengersViewModel> passengersViewModelProvider;

    private Provider<RoundTripViewModel> roundTripViewModelProvider;

    private Provider<SearchFlightViewModel> searchFlightViewModelProvider;

    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    private Provider<TagViewModel> tagViewModelProvider;

    private Provider<TransactionDetailsViewModel> transactionDetailsViewModelProvider;

    private Provider<UpcomingBookingsViewModel> upcomingBookingsViewModelProvider;

    private Provider<VerificationCodeDialogViewModel> verificationCodeDialogViewModelProvider;

    private Provider<VerificationCodeViewModel> verificationCodeViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // The SavedStateHandle and ViewModelLifecycle are handed to initialize, but none of the
      // construction cases in this component pass them to a ViewModel constructor.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Creates a new DashboardRepository on every call, unlike the singleton repositories. The
     * FlyAkeedApi, CloudAkeederApi and AppDatabase inside it are the shared cached instances, so
     * two dashboards get different repository objects over the same API and database.
     */
    private DashboardRepository dashboardRepository() {
      return new DashboardRepository(singletonCImpl.provideFlyAkeedApiProvider.get(), singletonCImpl.provideCloudAkeederApiProvider.get(), singletonCImpl.provideAppDatabaseProvider.get());
    }

    /**
     * Also unscoped: each FairFamilyViewModel built by case 8 receives its own
     * FareFamilyRepository, backed by the shared FlyAkeedApi and AppDatabase.
     */
    private FareFamilyRepository fareFamilyRepository() {
      return new FareFamilyRepository(singletonCImpl.provideFlyAkeedApiProvider.get(), singletonCImpl.provideAppDatabaseProvider.get());
    }

    /**
     * Each call returns a fresh SearchFlightRepository wrapping the single shared FlyAkeedApi.
     * Case 21 calls it once per SearchFlightViewModel.
     */
    private SearchFlightRepository searchFlightRepository() {
      return new SearchFlightRepository(singletonCImpl.provideFlyAkeedApiProvider.get());
    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The integer given to each provider is its case number in SwitchingProvider.get, running 0
      // to 27 in the same order as the fields. The generic type inferred from the field must match
      // what that case constructs, or the unchecked cast fails later with ClassCastException.
      this.akeedCareViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bookingDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bookingSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.changePaymentMethodViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.corporateOTPViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.countrySearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.creditCardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.fairFamilyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.flightBookingDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.getUserProfileDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.historyBookingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.hotelBookingDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.hotelBookingSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.loginPromptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.moreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.multiCityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.oneWayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.outboundFlightsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.passengersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.roundTripViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.searchFlightViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.splashScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.tagViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.transactionDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.upcomingBookingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.verificationCodeDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.verificationCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new 28-entry map on each call. Keys are fully qualified class names and values
      // are the provider fields. The raw Provider cast is needed because
      // Provider<AkeedCareViewModel> is not a Provider<ViewModel> under Java generics. Guava's
      // builder throws IllegalArgumentException at build() if the same key is put twice, so a
      // duplicated entry fails loudly instead of overwriting.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(28).put("com.syribex.flyakeed.features.feature_akeed_care.AkeedCareViewModel", ((Provider) akeedCareViewModelProvider)).put("com.syribex.flyakeed.ui.booking_details.BookingDetailsViewModel", ((Provider) bookingDetailsViewModelProvider)).put("com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryViewModel", ((Provider) bookingSummaryViewModelProvider)).put("com.syribex.flyakeed.features.feature_change_payment_method.presentation.ChangePaymentMethodViewModel", ((Provider) changePaymentMethodViewModelProvider)).put("com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPViewModel", ((Provider) corporateOTPViewModelProvider)).put("com.syribex.flyakeed.ui.country_search.CountrySearchViewModel", ((Provider) countrySearchViewModelProvider)).put("com.syribex.flyakeed.ui.credit_card.CreditCardsViewModel", ((Provider) creditCardsViewModelProvider)).put("com.syribex.flyakeed.ui.dashboard.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.syribex.flyakeed.ui.plan.FairFamilyViewModel", ((Provider) fairFamilyViewModelProvider)).put("com.syribex.flyakeed.flight_booking_details_ui.FlightBookingDetailsViewModel", ((Provider) flightBookingDetailsViewModelProvider)).put("com.syribex.flyakeed.ui.login_prompt.GetUserProfileDialogViewModel", ((Provider) getUserProfileDialogViewModelProvider)).put("com.syribex.flyakeed.ui.history_booking.HistoryBookingsViewModel", ((Provider) historyBookingsViewModelProvider)).put("com.syribex.flyakeed.hotel_booking_details_ui.HotelBookingDetailsViewModel", ((Provider) hotelBookingDetailsViewModelProvider)).put("com.syribex.flyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel", ((Provider) hotelBookingSummaryViewModelProvider)).put("com.syribex.flyakeed.login_prompt_ui.LoginPromptViewModel", ((Provider) loginPromptViewModelProvider)).put("com.syribex.flyakeed.ui.more.MoreViewModel", ((Provider) moreViewModelProvider)).put("com.syribex.flyakeed.ui.search_flight.fragments.multi_city.MultiCityViewModel", ((Provider) multiCityViewModelProvider)).put("com.syribex.flyakeed.ui.search_flight.fragments.one_way.OneWayViewModel", ((Provider) oneWayViewModelProvider)).put("com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsViewModel", ((Provider) outboundFlightsViewModelProvider)).put("com.syribex.flyakeed.ui.passenger.PassengersViewModel", ((Provider) passengersViewModelProvider)).put("com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripViewModel", ((Provider) roundTripViewModelProvider)).put("com.syribex.flyakeed.ui.search_flight.SearchFlightViewModel", ((Provider) searchFlightViewModelProvider)).put("com.syribex.flyakeed.ui.splash_screen.SplashScreenViewModel", ((Provider) splashScreenViewModelProvider)).put("com.syribex.flyakeed.ui.tag_selection.TagViewModel", ((Provider) tagViewModelProvider)).put("com.syribex.flyakeed.ui.transaction_details.TransactionDetailsViewModel", ((Provider) transactionDetailsViewModelProvider)).put("com.syribex.flyakeed.ui.upcomings.UpcomingBookingsViewModel", ((Provider) upcomingBookingsViewModelProvider)).put("com.syribex.flyakeed.login_prompt_ui.VerificationCodeDialogViewModel", ((Provider) verificationCodeDialogViewModelProvider)).put("com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel", ((Provider) verificationCodeViewModelProvider)).build();
    }

    /**
     * Turns an integer id into one ViewModel construction. A single class covering all ids keeps
     * one provider type for every ViewModel instead of one class per type. The parent references
     * are read at get() time, so nothing is resolved when the provider is created.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and matched against the cases in get(); valid values are 0 to 27.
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
        // Each branch reads singleton providers on the spot. For example, id 5 calls
        // provideAppDatabaseProvider.get(), which builds the database on its first use anywhere in
        // the app and returns the cached instance afterwards.
        switch (id) {
          case 0: // com.syribex.flyakeed.features.feature_akeed_care.AkeedCareViewModel 
          // AkeedCareViewModel needs only the shared database instance.
          return (T) new AkeedCareViewModel(singletonCImpl.provideAppDatabaseProvider.get());

          case 1: // com.syribex.flyakeed.ui.booking_details.BookingDetailsViewModel 
          return (T) new BookingDetailsViewModel(singletonCImpl.provideBookingDetailsRepositoryProvider.get());

          case 2: // com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryViewModel 
          // Both arguments are singletons. The upload-attachment use cases object here is the same
          // one that cases 25 and 26 of the singleton provider draw on, so BookingSummaryViewModel
          // and FlightBookingDetailsViewModel share it.
          return (T) new BookingSummaryViewModel(singletonCImpl.provideBookingSummaryUseCasesProvider.get(), singletonCImpl.provideUploadAttachmentUseCasesProvider.get());

          case 3: // com.syribex.flyakeed.features.feature_change_payment_method.presentation.ChangePaymentMethodViewModel 
          return (T) new ChangePaymentMethodViewModel(singletonCImpl.provideChangePaymentMethodUseCasesProvider.get());

          case 4: // com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPViewModel 
          // The repository and the use cases are separate singletons, but the use cases are
          // themselves built from that same repository (singleton case 17 reads case 16), so both
          // arguments point at one CorporateOTPRepository.
          return (T) new CorporateOTPViewModel(singletonCImpl.provideCorporateOTPRepositoryProvider.get(), singletonCImpl.provideCorporateOTPUseCasesProvider.get(), singletonCImpl.provideAppDatabaseProvider.get());

          case 5: // com.syribex.flyakeed.ui.country_search.CountrySearchViewModel 
          return (T) new CountrySearchViewModel(singletonCImpl.provideAppDatabaseProvider.get());

          case 6: // com.syribex.flyakeed.ui.credit_card.CreditCardsViewModel 
          return (T) new CreditCardsViewModel(singletonCImpl.provideCreditCardsRepositoryProvider.get());

          case 7: // com.syribex.flyakeed.ui.dashboard.DashboardViewModel 
          // Mixes an unscoped repository (new per call via dashboardRepository) with the singleton
          // database. Tracing: id 7 → dashboardRepository() → provideFlyAkeedApiProvider.get() →
          // singleton case 0 → OkHttpClient case 1 → interceptor cases 2, 3, 4, 6 and 7.
          return (T) new DashboardViewModel(viewModelCImpl.dashboardRepository(), singletonCImpl.provideAppDatabaseProvider.get());

          case 8: // com.syribex.flyakeed.ui.plan.FairFamilyViewModel 
          return (T) new FairFamilyViewModel(viewModelCImpl.fareFamilyRepository());

          case 9: // com.syribex.flyakeed.flight_booking_details_ui.FlightBookingDetailsViewModel 
          // Six singleton inputs. The first comes from provideGetHotelBookingDetailsProvider,
          // which holds the GetFlightBookingDetails built by singleton case 20. Four of them share
          // one FlightBookingDetailsUseCases instance and the last two share one
          // UploadAttachmentUseCases instance.
          return (T) new FlightBookingDetailsViewModel(singletonCImpl.provideGetHotelBookingDetailsProvider.get(), singletonCImpl.provideCancelPaidBookingProvider.get(), singletonCImpl.provideGetTicketInformationProvider.get(), singletonCImpl.provideCancelCorporateBookingRequestProvider.get(), singletonCImpl.provideGetAttachmentsProvider.get(), singletonCImpl.provideDownloadAttachmentProvider.get());

          case 10: // com.syribex.flyakeed.ui.login_prompt.GetUserProfileDialogViewModel 
          return (T) new GetUserProfileDialogViewModel(singletonCImpl.provideVerificationCodeUseCasesProvider.get());

          case 11: // com.syribex.flyakeed.ui.history_booking.HistoryBookingsViewModel 
          return (T) new HistoryBookingsViewModel(singletonCImpl.provideHistoryBookingsRepositoryProvider.get());

          case 12: // com.syribex.flyakeed.hotel_booking_details_ui.HotelBookingDetailsViewModel 
          // Uses provideGetHotelBookingDetailsProvider2, the GetHotelBookingDetails from singleton
          // case 30, not the similarly named field used in case 9.
          return (T) new HotelBookingDetailsViewModel(singletonCImpl.provideGetHotelBookingDetailsProvider2.get());

          case 13: // com.syribex.flyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel 
          return (T) new HotelBookingSummaryViewModel(singletonCImpl.provideHotelBookingSummaryRepositoryProvider.get());

          case 14: // com.syribex.flyakeed.login_prompt_ui.LoginPromptViewModel 
          // LoginPromptViewModel takes only the send step. Case 26 takes both send and verify,
          // which come from the same LoginPromptUseCases singleton.
          return (T) new LoginPromptViewModel(singletonCImpl.provideSendOtpForLoginProvider.get());

          case 15: // com.syribex.flyakeed.ui.more.MoreViewModel 
          return (T) new MoreViewModel(singletonCImpl.provideAppDatabaseProvider.get());

          case 16: // com.syribex.flyakeed.ui.search_flight.fragments.multi_city.MultiCityViewModel 
          return (T) new MultiCityViewModel(singletonCImpl.provideAppDatabaseProvider.get());

          case 17: // com.syribex.flyakeed.ui.search_flight.fragments.one_way.OneWayViewModel 
          return (T) new OneWayViewModel(singletonCImpl.provideAppDatabaseProvider.get());

          case 18: // com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsViewModel 
          return (T) new OutboundFlightsViewModel(singletonCImpl.provideAppDatabaseProvider.get());

          case 19: // com.syribex.flyakeed.ui.passenger.PassengersViewModel 
          return (T) new PassengersViewModel(singletonCImpl.providePassengersRepositoryProvider.get());

          case 20: // com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripViewModel 
          return (T) new RoundTripViewModel(singletonCImpl.provideAppDatabaseProvider.get());

          case 21: // com.syribex.flyakeed.ui.search_flight.SearchFlightViewModel 
          // Like case 7, this pairs a per-call repository (searchFlightRepository) with the cached
          // AppDatabase.
          return (T) new SearchFlightViewModel(viewModelCImpl.searchFlightRepository(), singletonCImpl.provideAppDatabaseProvider.get());

          case 22: // com.syribex.flyakeed.ui.splash_screen.SplashScreenViewModel 
          return (T) new SplashScreenViewModel(singletonCImpl.provideFlyAkeedApiProvider.get());

          case 23: // com.syribex.flyakeed.ui.tag_selection.TagViewModel 
          return (T) new TagViewModel(singletonCImpl.provideFlyAkeedApiProvider.get());

          case 24: // com.syribex.flyakeed.ui.transaction_details.TransactionDetailsViewModel 
          return (T) new TransactionDetailsViewModel(singletonCImpl.provideTransactionDetailsRepositoryProvider.get());

          case 25: // com.syribex.flyakeed.ui.upcomings.UpcomingBookingsViewModel 
          // Pulls from three separate singleton chains: the upcoming-bookings repository (which
          // also needs PreferenceProvider), the hotel booking details use cases (case 31) and the
          // flight booking details use cases (case 21).
          return (T) new UpcomingBookingsViewModel(singletonCImpl.provideUpcomingBookingsRepositoryProvider.get(), singletonCImpl.provideHotelBookingDetailsUseCasesProvider.get(), singletonCImpl.provideFlightBookingDetailsUseCasesProvider.get());

          case 26: // com.syribex.flyakeed.login_prompt_ui.VerificationCodeDialogViewModel 
          // Both use cases wrap the same LoginPromptUseCases instance built by singleton case 34.
          return (T) new VerificationCodeDialogViewModel(singletonCImpl.provideSendOtpForLoginProvider.get(), singletonCImpl.provideVerifyOtpForLoginProvider.get());

          case 27: // com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel 
          return (T) new VerificationCodeViewModel(singletonCImpl.provideVerificationCodeUseCasesProvider.get());

          // Reached only if a provider was created with an id outside 0 to 27. The AssertionError
          // carries the bad id for diagnosis.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that outlives configuration changes of an activity. It caches one
   * ActivityRetainedLifecycle per instance and creates activity builders that share this retained
   * component.
   */
  private static final class ActivityRetainedCImpl extends FlyAkeedApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned in initialize and wrapped in DoubleCheck, so repeated getActivityRetainedLifecycle
     * calls on the same component return one object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck caches the first value the inner provider returns, under a lock, so concurrent
      // first calls still end up with one lifecycle per retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity builder carries this retained component, so activities created from it share
      // its lifecycle and the ViewModel builders rooted in it.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through SwitchingProvider id 0; later calls return
      // the cached object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the other SwitchingProviders, with a single valid id, 0.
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
          // Calls the library's static factory, which takes no arguments. Caching happens only in
          // the DoubleCheck wrapper around this provider.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is a wiring mismatch and fails immediately with AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. It links only to the singleton component and exposes no bindings or inject
   * methods in this code, so the Service argument is not kept.
   */
  private static final class ServiceCImpl extends FlyAkeedApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component. Each provider field is a DoubleCheck-wrapped SwitchingProvider, so every
   * binding here is created at most once per SingletonCImpl and shared by all child components.
   * Because creation is lazy, the cost of building the network stack or database falls on
   * whichever call first needs it.
   */
  private static final class SingletonCImpl extends FlyAkeedApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * The module instance read by case 34. It comes from the Builder, either as supplied or as the
     * default created in build().
     */
    private final LoginPromptUseCasesModule loginPromptUseCasesModule;

    /**
     * Handed to each SwitchingProvider so its cases can read sibling provider fields and the
     * stored modules through one reference.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The provider fields from here on are all assigned in initialize. Their declaration order
     * does not affect construction order, which follows the chain of get() calls at runtime.
     */
    private Provider<RateLimitInterceptor> provideRateLimitInterceptorProvider;

    private Provider<TokenAuthInterceptor> provideTokenAuthInterceptorProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<InvalidTokenInterceptor> provideInvalidTokenInterceptorProvider;

    private Provider<NetworkConnectionInterceptor> provideNetworkConnectionInterceptorProvider;

    private Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<FlyAkeedApi> provideFlyAkeedApiProvider;

    /**
     * This field's name starts with an uppercase letter, unlike its neighbours. It is read in
     * injectFlyAkeedApp2 and set in initialize under this exact name.
     */
    private Provider<FlyAkeedApiProd> FlyAkeedApiProdProvider;

    private Provider<HotelsApi> provideHotelsApiProvider;

    private Provider<BookingDetailsRepository> provideBookingDetailsRepositoryProvider;

    private Provider<BookingSummaryUseCases> provideBookingSummaryUseCasesProvider;

    private Provider<BookingSummaryRepository> provideBookingSummaryRepositoryProvider;

    private Provider<UploadAttachmentUseCases> provideUploadAttachmentUseCasesProvider;

    private Provider<ChangePaymentMethodUseCases> provideChangePaymentMethodUseCasesProvider;

    private Provider<ChangePaymentMethodRepository> provideChangePaymentMethodRepositoryProvider;

    private Provider<CorporateOTPRepository> provideCorporateOTPRepositoryProvider;

    private Provider<CorporateOTPUseCases> provideCorporateOTPUseCasesProvider;

    private Provider<CreditCardsRepository> provideCreditCardsRepositoryProvider;

    private Provider<CloudAkeederApi> provideCloudAkeederApiProvider;

    /**
     * Although named for hotel booking details, this field holds GetFlightBookingDetails, built by
     * case 20 and passed first to FlightBookingDetailsViewModel.
     */
    private Provider<GetFlightBookingDetails> provideGetHotelBookingDetailsProvider;

    private Provider<FlightBookingDetailsUseCases> provideFlightBookingDetailsUseCasesProvider;

    private Provider<CancelPaidBooking> provideCancelPaidBookingProvider;

    private Provider<GetTicketInformation> provideGetTicketInformationProvider;

    private Provider<CancelCorporateBookingRequest> provideCancelCorporateBookingRequestProvider;

    private Provider<GetAttachments> provideGetAttachmentsProvider;

    private Provider<DownloadAttachment> provideDownloadAttachmentProvider;

    private Provider<VerificationCodeUseCases> provideVerificationCodeUseCasesProvider;

    private Provider<VerificationCodeRepository> provideVerificationCodeRepositoryProvider;

    private Provider<HistoryBookingsRepository> provideHistoryBookingsRepositoryProvider;

    /**
     * The GetHotelBookingDetails provider from case 30, read by HotelBookingDetailsViewModel
     * (ViewModel case 12).
     */
    private Provider<GetHotelBookingDetails> provideGetHotelBookingDetailsProvider2;

    private Provider<HotelBookingDetailsUseCases> provideHotelBookingDetailsUseCasesProvider;

    private Provider<HotelBookingSummaryRepository> provideHotelBookingSummaryRepositoryProvider;

    private Provider<SendOtpForLogin> provideSendOtpForLoginProvider;

    private Provider<LoginPromptUseCases> provideLoginPromptUseCasesProvider;

    private Provider<PassengersRepository> providePassengersRepositoryProvider;

    private Provider<TransactionDetailsRepository> provideTransactionDetailsRepositoryProvider;

    private Provider<UpcomingBookingsRepository> provideUpcomingBookingsRepositoryProvider;

    private Provider<PreferenceProvider> providePreferenceProvider;

    private Provider<VerifyOtpForLogin> provideVerifyOtpForLoginProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        LoginPromptUseCasesModule loginPromptUseCasesModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.loginPromptUseCasesModule = loginPromptUseCasesModuleParam;
      // The modules are stored in fields before initialize runs, and the SwitchingProvider cases
      // read the stored fields rather than these parameters.
      initialize(applicationContextModuleParam, loginPromptUseCasesModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final LoginPromptUseCasesModule loginPromptUseCasesModuleParam) {
      // Assignment order here differs from id order (for example 5 comes before 4, and 1 before
      // 0). This does not matter, because a SwitchingProvider reads sibling fields only inside
      // get(), after initialize has assigned them all. Calling any get() from inside initialize
      // would find unassigned fields and fail.
      this.provideRateLimitInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<RateLimitInterceptor>(singletonCImpl, 2));
      this.provideTokenAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<TokenAuthInterceptor>(singletonCImpl, 3));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 5));
      this.provideInvalidTokenInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<InvalidTokenInterceptor>(singletonCImpl, 4));
      this.provideNetworkConnectionInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConnectionInterceptor>(singletonCImpl, 6));
      this.provideChuckerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ChuckerInterceptor>(singletonCImpl, 7));
      // The OkHttpClient is cached once, so FlyAkeedApi, FlyAkeedApiProd, HotelsApi,
      // CloudAkeederApi and the use-case factories in cases 13, 21, 31 and 34 all share one client
      // and one interceptor chain.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 1));
      // FlyAkeedApi is the most widely shared binding: repositories in cases 10, 12, 15, 16, 18,
      // 28, 29, 35, 36 and 37 and several ViewModels all receive this single instance.
      this.provideFlyAkeedApiProvider = DoubleCheck.provider(new SwitchingProvider<FlyAkeedApi>(singletonCImpl, 0));
      this.FlyAkeedApiProdProvider = DoubleCheck.provider(new SwitchingProvider<FlyAkeedApiProd>(singletonCImpl, 8));
      this.provideHotelsApiProvider = DoubleCheck.provider(new SwitchingProvider<HotelsApi>(singletonCImpl, 9));
      this.provideBookingDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BookingDetailsRepository>(singletonCImpl, 10));
      this.provideBookingSummaryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BookingSummaryRepository>(singletonCImpl, 12));
      this.provideBookingSummaryUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<BookingSummaryUseCases>(singletonCImpl, 11));
      this.provideUploadAttachmentUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<UploadAttachmentUseCases>(singletonCImpl, 13));
      this.provideChangePaymentMethodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChangePaymentMethodRepository>(singletonCImpl, 15));
      this.provideChangePaymentMethodUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<ChangePaymentMethodUseCases>(singletonCImpl, 14));
      this.provideCorporateOTPRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CorporateOTPRepository>(singletonCImpl, 16));
      this.provideCorporateOTPUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<CorporateOTPUseCases>(singletonCImpl, 17));
      this.provideCreditCardsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CreditCardsRepository>(singletonCImpl, 18));
      this.provideCloudAkeederApiProvider = DoubleCheck.provider(new SwitchingProvider<CloudAkeederApi>(singletonCImpl, 19));
      this.provideFlightBookingDetailsUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<FlightBookingDetailsUseCases>(singletonCImpl, 21));
      this.provideGetHotelBookingDetailsProvider = DoubleCheck.provider(new SwitchingProvider<GetFlightBookingDetails>(singletonCImpl, 20));
      this.provideCancelPaidBookingProvider = DoubleCheck.provider(new SwitchingProvider<CancelPaidBooking>(singletonCImpl, 22));
      this.provideGetTicketInformationProvider = DoubleCheck.provider(new SwitchingProvider<GetTicketInformation>(singletonCImpl, 23));
      this.provideCancelCorporateBookingRequestProvider = DoubleCheck.provider(new SwitchingProvider<CancelCorporateBookingRequest>(singletonCImpl, 24));
      this.provideGetAttachmentsProvider = DoubleCheck.provider(new SwitchingProvider<GetAttachments>(singletonCImpl, 25));
      this.provideDownloadAttachmentProvider = DoubleCheck.provider(new SwitchingProvider<DownloadAttachment>(singletonCImpl, 26));
      this.provideVerificationCodeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VerificationCodeRepository>(singletonCImpl, 28));
      this.provideVerificationCodeUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<VerificationCodeUseCases>(singletonCImpl, 27));
      this.provideHistoryBookingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HistoryBookingsRepository>(singletonCImpl, 29));
      this.provideHotelBookingDetailsUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<HotelBookingDetailsUseCases>(singletonCImpl, 31));
      this.provideGetHotelBookingDetailsProvider2 = DoubleCheck.provider(new SwitchingProvider<GetHotelBookingDetails>(singletonCImpl, 30));
      this.provideHotelBookingSummaryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HotelBookingSummaryRepository>(singletonCImpl, 32));
      this.provideLoginPromptUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<LoginPromptUseCases>(singletonCImpl, 34));
      this.provideSendOtpForLoginProvider = DoubleCheck.provider(new SwitchingProvider<SendOtpForLogin>(singletonCImpl, 33));
      this.providePassengersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PassengersRepository>(singletonCImpl, 35));
      this.provideTransactionDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TransactionDetailsRepository>(singletonCImpl, 36));
      this.providePreferenceProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceProvider>(singletonCImpl, 38));
      this.provideUpcomingBookingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UpcomingBookingsRepository>(singletonCImpl, 37));
      this.provideVerifyOtpForLoginProvider = DoubleCheck.provider(new SwitchingProvider<VerifyOtpForLogin>(singletonCImpl, 39));
    }

    @Override
    public void injectFlyAkeedApp(FlyAkeedApp flyAkeedApp) {
      // Delegates to the private helper, which performs the actual field assignments and returns
      // the instance.
      injectFlyAkeedApp2(flyAkeedApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so nothing is contributed to the fragment context-fix flag from this
      // component.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new retained-component builder per call. Callers that need one retained component across
      // configuration changes must hold on to what they build.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Service builders link straight to this singleton component; no retained or activity state
      // is involved.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Injection order matters for startup cost. The first get() on provideFlyAkeedApiProvider
     * builds the OkHttpClient, and that builds every interceptor, including
     * InvalidTokenInterceptor, which forces the AppDatabase to be created (case 4 → case 5). The
     * next two calls then reuse the cached client.
     */
    private FlyAkeedApp injectFlyAkeedApp2(FlyAkeedApp instance) {
      // Sets the application's api field to the shared FlyAkeedApi singleton. Later components
      // that request FlyAkeedApi get this same object.
      FlyAkeedApp_MembersInjector.injectApi(instance, provideFlyAkeedApiProvider.get());
      FlyAkeedApp_MembersInjector.injectApiProd(instance, FlyAkeedApiProdProvider.get());
      FlyAkeedApp_MembersInjector.injectHotelsApi(instance, provideHotelsApiProvider.get());
      return instance;
    }

    /**
     * Singleton-level id switch with ids 0 to 39. Each case builds one binding by calling a
     * module's static factory, pulling its dependencies from sibling DoubleCheck providers so they
     * are built once and then reused.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.syribex.flyakeed.network.FlyAkeedApi 
          // Needs the shared client. If id 1 has not run yet, this call builds it, along with all
          // five interceptors, before FlyAkeedApi itself.
          return (T) NetworkModule_ProvideFlyAkeedApiFactory.provideFlyAkeedApi(singletonCImpl.provideOkHttpClientProvider.get());

          case 1: // okhttp3.OkHttpClient 
          // Argument order is fixed by the factory signature: rate limit, token auth, invalid
          // token, network connection, then Chucker. Each interceptor is a cached singleton, so
          // rebuilding the client is never triggered by this call.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideRateLimitInterceptorProvider.get(), singletonCImpl.provideTokenAuthInterceptorProvider.get(), singletonCImpl.provideInvalidTokenInterceptorProvider.get(), singletonCImpl.provideNetworkConnectionInterceptorProvider.get(), singletonCImpl.provideChuckerInterceptorProvider.get());

          case 2: // com.syribex.flyakeed.network.RateLimitInterceptor 
          // Takes no inputs, so it is the one interceptor that needs neither the application nor
          // the database.
          return (T) NetworkModule_ProvideRateLimitInterceptorFactory.provideRateLimitInterceptor();

          case 3: // com.syribex.flyakeed.network.TokenAuthInterceptor 
          // Reads the application from the stored ApplicationContextModule. This is why
          // Builder.build requires that module.
          return (T) NetworkModule_ProvideTokenAuthInterceptorFactory.provideTokenAuthInterceptor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 4: // com.syribex.flyakeed.network.InvalidTokenInterceptor 
          // The only interceptor that also needs the database. Building the HTTP client therefore
          // always builds AppDatabase first, even if no caller has asked for the database yet.
          return (T) NetworkModule_ProvideInvalidTokenInterceptorFactory.provideInvalidTokenInterceptor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideAppDatabaseProvider.get());

          case 5: // com.syribex.flyakeed.data.db.AppDatabase 
          // Single database instance for the whole component. AkeedCare, CountrySearch, More,
          // MultiCity, OneWay, OutboundFlights, RoundTrip and other ViewModels, plus several
          // repositories, all receive it.
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 6: // com.syribex.flyakeed.network.NetworkConnectionInterceptor 
          return (T) NetworkModule_ProvideNetworkConnectionInterceptorFactory.provideNetworkConnectionInterceptor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 7: // com.chuckerteam.chucker.api.ChuckerInterceptor 
          return (T) NetworkModule_ProvideChuckerInterceptorFactory.provideChuckerInterceptor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 8: // com.syribex.flyakeed.network.FlyAkeedApiProd 
          // The factory method name has no provide prefix, but it follows the same pattern: one
          // FlyAkeedApiProd per component over the shared client.
          return (T) NetworkModule_FlyAkeedApiProdFactory.FlyAkeedApiProd(singletonCImpl.provideOkHttpClientProvider.get());

          case 9: // com.syribex.flyakeed.network.HotelsApi 
          return (T) NetworkModule_ProvideHotelsApiFactory.provideHotelsApi(singletonCImpl.provideOkHttpClientProvider.get());

          case 10: // com.syribex.flyakeed.data.repositories.BookingDetailsRepository 
          return (T) AppModule_ProvideBookingDetailsRepositoryFactory.provideBookingDetailsRepository(singletonCImpl.provideFlyAkeedApiProvider.get(), singletonCImpl.provideAppDatabaseProvider.get());

          case 11: // com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.BookingSummaryUseCases 
          // The use cases are built from the BookingSummaryRepository in case 12, so the
          // repository is created first when this runs.
          return (T) AppModule_ProvideBookingSummaryUseCasesFactory.provideBookingSummaryUseCases(singletonCImpl.provideBookingSummaryRepositoryProvider.get());

          case 12: // com.syribex.flyakeed.features.feature_booking_summary.domain.repository.BookingSummaryRepository 
          return (T) AppModule_ProvideBookingSummaryRepositoryFactory.provideBookingSummaryRepository(singletonCImpl.provideFlyAkeedApiProvider.get(), singletonCImpl.provideAppDatabaseProvider.get());

          case 13: // com.syribex.flyakeed.upload_attachment_use_case.UploadAttachmentUseCases 
          // Built directly on the shared OkHttpClient rather than on FlyAkeedApi. GetAttachments
          // (case 25) and DownloadAttachment (case 26) both wrap this one instance.
          return (T) UploadAttachmentUseCasesModule_ProvideUploadAttachmentUseCasesFactory.provideUploadAttachmentUseCases(singletonCImpl.provideOkHttpClientProvider.get());

          case 14: // com.syribex.flyakeed.features.feature_change_payment_method.domain.use_case.ChangePaymentMethodUseCases 
          return (T) AppModule_ProvideChangePaymentMethodUseCasesFactory.provideChangePaymentMethodUseCases(singletonCImpl.provideChangePaymentMethodRepositoryProvider.get());

          case 15: // com.syribex.flyakeed.features.feature_change_payment_method.domain.repository.ChangePaymentMethodRepository 
          return (T) AppModule_ProvideChangePaymentMethodRepositoryFactory.provideChangePaymentMethodRepository(singletonCImpl.provideFlyAkeedApiProvider.get());

          case 16: // com.syribex.flyakeed.features.feature_corporate_otp.domain.repository.CorporateOTPRepository 
          // Uses both FlyAkeedApi and HotelsApi. Both ride on the same client, so they share
          // interceptors and rate limiting.
          return (T) AppModule_ProvideCorporateOTPRepositoryFactory.provideCorporateOTPRepository(singletonCImpl.provideFlyAkeedApiProvider.get(), singletonCImpl.provideHotelsApiProvider.get());

          case 17: // com.syribex.flyakeed.features.feature_corporate_otp.domain.use_case.CorporateOTPUseCases 
          return (T) AppModule_ProvideCorporateOTPUseCasesFactory.provideCorporateOTPUseCases(singletonCImpl.provideCorporateOTPRepositoryProvider.get());

          case 18: // com.syribex.flyakeed.data.repositories.CreditCardsRepository 
          return (T) AppModule_ProvideCreditCardsRepositoryFactory.provideCreditCardsRepository(singletonCImpl.provideFlyAkeedApiProvider.get(), singletonCImpl.provideAppDatabaseProvider.get());

          case 19: // com.syribex.flyakeed.network.CloudAkeederApi 
          return (T) NetworkModule_ProvideCloudAkeederApiFactory.provideCloudAkeederApi(singletonCImpl.provideOkHttpClientProvider.get());

          case 20: // com.syribex.flyakeed.flight_booking_details_use_cases.GetFlightBookingDetails 
          // Wraps the FlightBookingDetailsUseCases from case 21 and returns
          // GetFlightBookingDetails, which is stored in provideGetHotelBookingDetailsProvider.
          return (T) FlightBookingDetailsModule_ProvideGetHotelBookingDetailsFactory.provideGetHotelBookingDetails(singletonCImpl.provideFlightBookingDetailsUseCasesProvider.get());

          case 21: // com.syribex.flyakeed.flight_booking_details_use_cases.FlightBookingDetailsUseCases 
          // Takes the raw client and the application instead of an API interface. Cases 20, 22, 23
          // and 24 and UpcomingBookingsViewModel all share the result.
          return (T) FlightBookingDetailsUseCasesModule_ProvideFlightBookingDetailsUseCasesFactory.provideFlightBookingDetailsUseCases(singletonCImpl.provideOkHttpClientProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 22: // com.syribex.flyakeed.flight_booking_details_use_cases.CancelPaidBooking 
          return (T) FlightBookingDetailsModule_ProvideCancelPaidBookingFactory.provideCancelPaidBooking(singletonCImpl.provideFlightBookingDetailsUseCasesProvider.get());

          case 23: // com.syribex.flyakeed.flight_booking_details_use_cases.GetTicketInformation 
          return (T) FlightBookingDetailsModule_ProvideGetTicketInformationFactory.provideGetTicketInformation(singletonCImpl.provideFlightBookingDetailsUseCasesProvider.get());

          case 24: // com.syribex.flyakeed.flight_booking_details_use_cases.CancelCorporateBookingRequest 
          return (T) FlightBookingDetailsModule_ProvideCancelCorporateBookingRequestFactory.provideCancelCorporateBookingRequest(singletonCImpl.provideFlightBookingDetailsUseCasesProvider.get());

          case 25: // com.syribex.flyakeed.upload_attachment_use_case.GetAttachments 
          // The attachment use cases are reached through UploadAttachmentModule here, while case
          // 26 reaches the same use cases through FlightBookingDetailsModule.
          return (T) UploadAttachmentModule_ProvideGetAttachmentsFactory.provideGetAttachments(singletonCImpl.provideUploadAttachmentUseCasesProvider.get());

          case 26: // com.syribex.flyakeed.upload_attachment_use_case.DownloadAttachment 
          // Although supplied by FlightBookingDetailsModule, DownloadAttachment is built from
          // UploadAttachmentUseCases (case 13), not from the flight booking details use cases.
          return (T) FlightBookingDetailsModule_ProvideDownloadAttachmentFactory.provideDownloadAttachment(singletonCImpl.provideUploadAttachmentUseCasesProvider.get());

          case 27: // com.syribex.flyakeed.features.feature_login_otp.domain.use_case.VerificationCodeUseCases 
          return (T) AppModule_ProvideVerificationCodeUseCasesFactory.provideVerificationCodeUseCases(singletonCImpl.provideVerificationCodeRepositoryProvider.get());

          case 28: // com.syribex.flyakeed.features.feature_login_otp.domain.repository.VerificationCodeRepository 
          return (T) AppModule_ProvideVerificationCodeRepositoryFactory.provideVerificationCodeRepository(singletonCImpl.provideFlyAkeedApiProvider.get());

          case 29: // com.syribex.flyakeed.data.repositories.HistoryBookingsRepository 
          return (T) AppModule_ProvideHistoryBookingsRepositoryFactory.provideHistoryBookingsRepository(singletonCImpl.provideFlyAkeedApiProvider.get(), singletonCImpl.provideAppDatabaseProvider.get());

          case 30: // com.syribex.flyakeed.hotel_booking_details_use_cases.GetHotelBookingDetails 
          return (T) HotelBookingDetailsModule_ProvideGetHotelBookingDetailsFactory.provideGetHotelBookingDetails(singletonCImpl.provideHotelBookingDetailsUseCasesProvider.get());

          case 31: // com.syribex.flyakeed.hotel_booking_details_use_cases.HotelBookingDetailsUseCases 
          // Mirrors case 21 for hotels: the shared client plus the application. The result is
          // shared by case 30 and UpcomingBookingsViewModel.
          return (T) HotelBookingDetailsUseCasesModule_ProvideHotelBookingDetailsUseCasesFactory.provideHotelBookingDetailsUseCases(singletonCImpl.provideOkHttpClientProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 32: // com.syribex.flyakeed.data.repositories.HotelBookingSummaryRepository 
          return (T) AppModule_ProvideHotelBookingSummaryRepositoryFactory.provideHotelBookingSummaryRepository(singletonCImpl.provideHotelsApiProvider.get());

          case 33: // com.syribex.flyakeed.login_prompt_use_cases.SendOtpForLogin 
          return (T) LoginPromptModule_ProvideSendOtpForLoginFactory.provideSendOtpForLogin(singletonCImpl.provideLoginPromptUseCasesProvider.get());

          case 34: // com.syribex.flyakeed.login_prompt_use_cases.LoginPromptUseCases 
          // The only case that passes a module instance instead of calling a purely static
          // factory, so a module supplied through Builder.loginPromptUseCasesModule changes how
          // LoginPromptUseCases is built.
          return (T) LoginPromptUseCasesModule_ProvideLoginPromptUseCasesFactory.provideLoginPromptUseCases(singletonCImpl.loginPromptUseCasesModule, singletonCImpl.provideOkHttpClientProvider.get());

          case 35: // com.syribex.flyakeed.data.repositories.PassengersRepository 
          // Needs three singletons at once, so the first request for passengers may also trigger
          // the client, both APIs and the database if none has been built yet.
          return (T) AppModule_ProvidePassengersRepositoryFactory.providePassengersRepository(singletonCImpl.provideFlyAkeedApiProvider.get(), singletonCImpl.provideHotelsApiProvider.get(), singletonCImpl.provideAppDatabaseProvider.get());

          case 36: // com.syribex.flyakeed.data.repositories.TransactionDetailsRepository 
          return (T) AppModule_ProvideTransactionDetailsRepositoryFactory.provideTransactionDetailsRepository(singletonCImpl.provideFlyAkeedApiProvider.get());

          case 37: // com.syribex.flyakeed.data.repositories.UpcomingBookingsRepository 
          // The only binding that needs PreferenceProvider. Requesting the upcoming-bookings
          // repository therefore also creates the preferences object through case 38 on first use.
          return (T) AppModule_ProvideUpcomingBookingsRepositoryFactory.provideUpcomingBookingsRepository(singletonCImpl.provideFlyAkeedApiProvider.get(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.providePreferenceProvider.get());

          case 38: // com.syribex.flyakeed.data.preference.PreferenceProvider 
          // Built from the application supplied by ApplicationContextModule. It is cached like the
          // other bindings, so every reader shares one PreferenceProvider.
          return (T) AppModule_ProvidePreferenceProviderFactory.providePreferenceProvider(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 39: // com.syribex.flyakeed.login_prompt_use_cases.VerifyOtpForLogin 
          // Uses the same LoginPromptUseCases singleton as case 33, so sending and verifying the
          // code go through one shared use-cases object.
          return (T) LoginPromptModule_ProvideVerifyOtpForLoginFactory.provideVerifyOtpForLogin(singletonCImpl.provideLoginPromptUseCasesProvider.get());

          // Ids outside 0 to 39 mean a provider was wired with the wrong number. The
          // AssertionError reports that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
