/*
 * Opens one shared Room database for hotel and flight booking details, encrypted with SQLCipher in
 * the Prod and QA environments and plain in the others. build creates the instance once under a
 * lock and returns the cached one after that. createDatabase first converts an existing
 * unencrypted file in those environments. It then sets up the two JSON type converters and, for
 * the same environments, the SQLCipher factory from provideSupportFactory.
 */
package com.syribex.flyakeed.datasource.cache

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.datasource.cache.converters.FlightBookingDetailsConverter
import com.syribex.flyakeed.datasource.cache.converters.HotelBookingDetailsConverter
import com.syribex.flyakeed.flight_booking_details_domain.dao.FlightBookingDetailsDao
import com.syribex.flyakeed.flight_booking_details_domain.model.entity.FlightBookingDetailsEntity
import com.syribex.flyakeed.hotel_booking_details_domain.dao.HotelBookingDetailsDao
import com.syribex.flyakeed.hotel_booking_details_domain.model.entity.HotelBookingDetailsEntity
import com.syribex.flyakeed.utils.SQLCipherUtils
import com.syribex.flyakeed.utils.parser.GsonParser
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/**
 * Version 1 with no exported schema, so schema changes depend on the destructive fallback set in
 * createDatabase.
 */
@Database(
    entities = [HotelBookingDetailsEntity::class, FlightBookingDetailsEntity::class],
    exportSchema = false,
    version = 1
)
@TypeConverters(
    HotelBookingDetailsConverter::class,
    FlightBookingDetailsConverter::class
)
abstract class AkeedDatabase : RoomDatabase() {

    abstract fun getHotelBookingDetailsDao() : HotelBookingDetailsDao
    abstract val flightBookingDetailsDao : FlightBookingDetailsDao

    companion object Factory {

        @Volatile
        private var instance : AkeedDatabase? = null

        /**
         * Only the first call's arguments take effect; later calls get the cached instance even
         * with a different key or environment.
         */
        fun build(context: Context, encrpytionKey: String, environment: Environments) = instance ?: synchronized(AkeedDatabase::class){
            // Checked again inside the lock so that two threads passing the first check build only
            // one database.
            instance ?: createDatabase(context, encrpytionKey, environment).also { instance = it }
        }

        private fun createDatabase(context: Context, encrpytionKey: String, environment: Environments): AkeedDatabase {
            // An existing plain database is encrypted in place before it is opened with SQLCipher
            if ((environment == Environments.Prod || environment == Environments.QA)
                && SQLCipherUtils.getDatabaseState(context, "AkeedDatabase") == SQLCipherUtils.State.UNENCRYPTED) {
                val passPhrase: CharArray = encrpytionKey.toCharArray()
                SQLCipherUtils.encrypt(context, "AkeedDatabase", passPhrase)
            }
            // Get Room Database
            return Room.databaseBuilder(context, AkeedDatabase::class.java, "AkeedDatabase").apply {
                addTypeConverter(HotelBookingDetailsConverter(GsonParser(Gson())))
                addTypeConverter(FlightBookingDetailsConverter(GsonParser(Gson())))
                // With no migrations defined, a version change drops and recreates the tables, and
                // the cached bookings are lost.
                fallbackToDestructiveMigration()
                // Uses the same environment check as the encryption step above, so both steps
                // agree on which builds are encrypted.
                if (environment == Environments.Prod || environment == Environments.QA) {
                    openHelperFactory(provideSupportFactory(encrpytionKey))
                }
            }.build()
        }

        private fun provideSupportFactory(encrpytionKey: String): SupportFactory {
            val passPhrase: CharArray = encrpytionKey.toCharArray()
            // getBytes turns the passphrase characters into the key bytes that SupportFactory uses
            // to open the file.
            val bytes: ByteArray = SQLiteDatabase.getBytes(passPhrase)
            return SupportFactory(bytes)
        }

    }

}
