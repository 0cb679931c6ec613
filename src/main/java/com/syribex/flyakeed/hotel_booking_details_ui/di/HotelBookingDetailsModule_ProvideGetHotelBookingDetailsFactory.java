/*
 * Supplies GetHotelBookingDetails for Dagger. It takes a HotelBookingDetailsUseCases object from
 * its provider and passes it to HotelBookingDetailsModule.INSTANCE.provideGetHotelBookingDetails,
 * then checks the result for null before returning it.
 */
package com.syribex.flyakeed.hotel_booking_details_ui.di;

import com.syribex.flyakeed.hotel_booking_details_use_cases.GetHotelBookingDetails;
import com.syribex.flyakeed.hotel_booking_details_use_cases.HotelBookingDetailsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HotelBookingDetailsModule_ProvideGetHotelBookingDetailsFactory implements Factory<GetHotelBookingDetails> {
  // Queried on every get call, so a new or shared use case set depends on the provider's scope.
  private final Provider<HotelBookingDetailsUseCases> useCasesProvider;

  public HotelBookingDetailsModule_ProvideGetHotelBookingDetailsFactory(
      Provider<HotelBookingDetailsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public GetHotelBookingDetails get() {
    // Delegates to the static method so that the provider path and the direct path apply the same
    // null check.
    return provideGetHotelBookingDetails(useCasesProvider.get());
  }

  public static HotelBookingDetailsModule_ProvideGetHotelBookingDetailsFactory create(
      Provider<HotelBookingDetailsUseCases> useCasesProvider) {
    return new HotelBookingDetailsModule_ProvideGetHotelBookingDetailsFactory(useCasesProvider);
  }

  // A null from the module method throws at injection time, rather than reaching a view model
  // later.
  public static GetHotelBookingDetails provideGetHotelBookingDetails(
      HotelBookingDetailsUseCases useCases) {
    return Preconditions.checkNotNullFromProvides(HotelBookingDetailsModule.INSTANCE.provideGetHotelBookingDetails(useCases));
  }
}
