/*
 * Supplies Dagger with the app's crypto helper, preferences, repositories and grouped use cases.
 * Every provider is singleton-scoped, so each object is built once per component and then shared.
 * Data flows from the network APIs and the database into the repositories, and each feature's use
 * cases are built around that feature's single repository. Dagger must be able to supply
 * Application, FlyAkeedApi, HotelsApi and AppDatabase for this graph to compile.
 */
package com.syribex.flyakeed.di

import android.app.Application
import com.google.gson.Gson
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.data.preference.PreferenceProvider
import com.syribex.flyakeed.data.repositories.BookingDetailsRepository
import com.syribex.flyakeed.data.repositories.CreditCardsRepository
import com.syribex.flyakeed.data.repositories.HistoryBookingsRepository
import com.syribex.flyakeed.data.repositories.HotelBookingSummaryRepository
import com.syribex.flyakeed.data.repositories.PassengersRepository
import com.syribex.flyakeed.data.repositories.TransactionDetailsRepository
import com.syribex.flyakeed.data.repositories.UpcomingBookingsRepository
import com.syribex.flyakeed.features.common.use_case.GetBanksUseCase
import com.syribex.flyakeed.features.common.use_case.GetUserInformationUseCase
import com.syribex.flyakeed.features.common.use_case.PostTicketingUseCase
import com.syribex.flyakeed.features.feature_booking_summary.data.repository.BookingSummaryRepositoryImpl
import com.syribex.flyakeed.features.feature_booking_summary.domain.repository.BookingSummaryRepository
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.BookingSummaryUseCases
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.GetBookingFeeUseCase
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.GetMultiCitySearchDataUseCase
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.GetVoucherDiscountUseCase
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.PostBookingUseCase
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.RequestChangeFlightUseCase
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.SelectRecommendationUseCase
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.ValidateBookAndPaymentButtonUseCase
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.VerifyCreditCardUseCase
import com.syribex.flyakeed.features.feature_change_payment_method.data.repository.ChangePaymentMethodRepositoryImpl
import com.syribex.flyakeed.features.feature_change_payment_method.domain.repository.ChangePaymentMethodRepository
import com.syribex.flyakeed.features.feature_change_payment_method.domain.use_case.ChangePaymentMethodUseCases
import com.syribex.flyakeed.features.feature_change_payment_method.domain.use_case.ChangePaymentUseCase
import com.syribex.flyakeed.features.feature_change_payment_method.domain.use_case.ChangeRequestPaymentUseCase
import com.syribex.flyakeed.features.feature_change_payment_method.domain.use_case.CheckAvailablePaymentMethodsUseCase
import com.syribex.flyakeed.features.feature_corporate_otp.data.repository.CorporateOTPRepositoryImpl
import com.syribex.flyakeed.features.feature_corporate_otp.domain.repository.CorporateOTPRepository
import com.syribex.flyakeed.features.feature_corporate_otp.domain.use_case.CorporateOTPUseCases
import com.syribex.flyakeed.features.feature_corporate_otp.domain.use_case.VerifyOTPFlightUseCase
import com.syribex.flyakeed.features.feature_corporate_otp.domain.use_case.VerifyOTPHotelUseCase
import com.syribex.flyakeed.features.feature_login_otp.data.repository.VerificationCodeRepositoryImpl
import com.syribex.flyakeed.features.feature_login_otp.domain.repository.VerificationCodeRepository
import com.syribex.flyakeed.features.feature_login_otp.domain.use_case.GetDeviceIdUseCase
import com.syribex.flyakeed.features.feature_login_otp.domain.use_case.GetUserNotifications
import com.syribex.flyakeed.features.feature_login_otp.domain.use_case.GetUserProfileUseCase
import com.syribex.flyakeed.features.feature_login_otp.domain.use_case.SendVerificationCodeUseCase
import com.syribex.flyakeed.features.feature_login_otp.domain.use_case.UpdatePhoneNumberUseCase
import com.syribex.flyakeed.features.feature_login_otp.domain.use_case.VerificationCodeUseCases
import com.syribex.flyakeed.features.feature_login_otp.domain.use_case.VerifyLoginOtpUseCase
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.network.HotelsApi
import com.syribex.flyakeed.utils.CryptoManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AppModule {

    /**
     * With an inferred return type, the binding key is the concrete CryptoManager type.
     */
    @Singleton
    @Provides
    fun provideCryptoManager() = CryptoManager()

    /**
     * Gets its own new Gson rather than a shared one, and lives for the component's lifetime, not
     * per screen.
     */
    @Singleton
    @Provides
    fun providePreferenceProvider( app: Application): PreferenceProvider {
        return PreferenceProvider(
            app,
            Gson()
        )
    }

    /**
     * The only repository here that is given both Gson and the preferences, next to the API and
     * database. Its arguments are positional and must match the constructor order.
     */
    @Singleton
    @Provides
    fun provideUpcomingBookingsRepository( api: FlyAkeedApi, db: AppDatabase, prefs: PreferenceProvider) = UpcomingBookingsRepository(
        Gson(), api, db, prefs
    )

    @Singleton
    @Provides
    fun provideHistoryBookingsRepository( api: FlyAkeedApi, db: AppDatabase) = HistoryBookingsRepository(
        api, db
    )

    /**
     * Gets both the flight and hotel APIs, so it depends on both being bound.
     */
    @Singleton
    @Provides
    fun providePassengersRepository( api: FlyAkeedApi,  hotelsApi: HotelsApi, db: AppDatabase) = PassengersRepository(
        api, hotelsApi, db
    )

    @Singleton
    @Provides
    fun provideBookingDetailsRepository( api: FlyAkeedApi, db: AppDatabase) = BookingDetailsRepository(
        api, db
    )

    @Singleton
    @Provides
    fun provideCreditCardsRepository( api: FlyAkeedApi, db: AppDatabase) = CreditCardsRepository(
        api, db
    )

    @Singleton
    @Provides
    fun provideTransactionDetailsRepository( api: FlyAkeedApi) = TransactionDetailsRepository(api)

    @Singleton
    @Provides
    fun provideHotelBookingSummaryRepository(hotelsApi: HotelsApi) = HotelBookingSummaryRepository(hotelsApi)

    /**
     * Declaring the interface as the return type binds CorporateOTPRepository, so consumers inject
     * the interface and never see the implementation class.
     */
    @Singleton
    @Provides
    fun provideCorporateOTPRepository(api: FlyAkeedApi, hotelsApi: HotelsApi): CorporateOTPRepository =
        CorporateOTPRepositoryImpl(api, hotelsApi)

    /**
     * Both use cases wrap the same singleton repository, so they share its state.
     */
    @Singleton
    @Provides
    fun provideCorporateOTPUseCases(repository: CorporateOTPRepository): CorporateOTPUseCases {
        return CorporateOTPUseCases(
            VerifyOTPFlightUseCase(repository),
            VerifyOTPHotelUseCase(repository)
        )
    }

    @Singleton
    @Provides
    fun provideVerificationCodeRepository(api: FlyAkeedApi): VerificationCodeRepository =
        VerificationCodeRepositoryImpl(api)

    @Singleton
    @Provides
    fun provideVerificationCodeUseCases(repository: VerificationCodeRepository): VerificationCodeUseCases {
        // Arguments are positional, so reordering use cases with the same constructor shape would
        // silently swap them inside the bundle.
        return VerificationCodeUseCases(
            VerifyLoginOtpUseCase(repository),
            SendVerificationCodeUseCase(repository),
            UpdatePhoneNumberUseCase(repository),
            GetUserProfileUseCase(repository),
            GetUserNotifications(repository),
            GetDeviceIdUseCase(repository)
        )
    }

    @Singleton
    @Provides
    fun provideBookingSummaryRepository(api: FlyAkeedApi, db: AppDatabase): BookingSummaryRepository =
        BookingSummaryRepositoryImpl(api, db)

    /**
     * The bundle wraps one BookingSummaryRepository shared by all ten repository-backed use cases.
     */
    @Singleton
    @Provides
    fun provideBookingSummaryUseCases(repository: BookingSummaryRepository): BookingSummaryUseCases {
        return BookingSummaryUseCases(
            GetMultiCitySearchDataUseCase(repository),
            GetBookingFeeUseCase(repository),
            GetUserInformationUseCase(repository),
            RequestChangeFlightUseCase(repository),
            SelectRecommendationUseCase(repository),
            VerifyCreditCardUseCase(repository),
            GetVoucherDiscountUseCase(repository),
            PostBookingUseCase(repository),
            PostTicketingUseCase(repository),
            GetBanksUseCase(repository),
            ValidateBookAndPaymentButtonUseCase
        )
    }

    @Singleton
    @Provides
    fun provideChangePaymentMethodRepository(api: FlyAkeedApi): ChangePaymentMethodRepository =
        ChangePaymentMethodRepositoryImpl(api)

    /**
     * Bundles six use cases around the one ChangePaymentMethodRepository. Three of them are the
     * same classes the booking summary bundle builds from its own repository.
     */
    @Singleton
    @Provides
    fun provideChangePaymentMethodUseCases(repository: ChangePaymentMethodRepository): ChangePaymentMethodUseCases {
        return ChangePaymentMethodUseCases(
            ChangePaymentUseCase(repository),
            ChangeRequestPaymentUseCase(repository),
            CheckAvailablePaymentMethodsUseCase(repository),
            GetUserInformationUseCase(repository),
            GetBanksUseCase(repository),
            PostTicketingUseCase(repository)
        )
    }
}
