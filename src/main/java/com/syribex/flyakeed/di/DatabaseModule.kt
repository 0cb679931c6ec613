/*
 * Builds the single Room AppDatabase behind the file "FlyAkeed.db" for the Dagger graph. In the
 * Prod and QA environments it first encrypts an existing unencrypted file in place with the
 * passphrase from ApiLibrary.g(). It then opens the database through a SQLCipher factory keyed
 * with that same passphrase. Other environments get a plain Room database with no encryption step.
 */
package com.syribex.flyakeed.di

import android.app.Application
import androidx.room.Room
import com.google.gson.Gson
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.converter.AppDatabaseConverters
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.utils.SQLCipherUtils
import com.syribex.flyakeed.utils.parser.GsonParser
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

@Module
object DatabaseModule {
    @Provides
    @Singleton
    fun provideAppDatabase(app: Application): AppDatabase {
        // An existing plain database has to be encrypted before SQLCipher can open it
        if (ApiLibrary.flyAkeedEnvironment == Environments.Prod || ApiLibrary.flyAkeedEnvironment == Environments.QA) {
            // Only the UNENCRYPTED state leads to encrypt; any other state skips this step and
            // leaves the file as it is.
            SQLCipherUtils.getDatabaseState(app, "FlyAkeed.db").takeIf { it == SQLCipherUtils.State.UNENCRYPTED }?.let {
                SQLCipherUtils.encrypt(app, "FlyAkeed.db", ApiLibrary.g().toCharArray())
            }
        }

        // With fallbackToDestructiveMigration, a schema version change that has no migration makes
        // Room drop and recreate the tables, so the stored rows are lost.
        val builder = Room.databaseBuilder(app, AppDatabase::class.java, "FlyAkeed.db")
            .addTypeConverter(
                AppDatabaseConverters(
                    GsonParser(
                        gson = Gson()
                    )
                )
            )
            .fallbackToDestructiveMigration()

        // This environment check must match the one above, because the cipher factory can only
        // open a file that was encrypted with the same passphrase.
        if (ApiLibrary.flyAkeedEnvironment == Environments.Prod || ApiLibrary.flyAkeedEnvironment == Environments.QA) {
            builder.openHelperFactory(provideSupportFactory())
        }
        return builder.build()
    }

    private fun provideSupportFactory(): SupportFactory {
        // The bytes come from the same ApiLibrary.g() characters that were passed to encrypt, so
        // both steps stay keyed alike.
        val passphrase: ByteArray = SQLiteDatabase.getBytes(ApiLibrary.g().toCharArray())
        return SupportFactory(passphrase)
    }
}
