package com.syribex.flyakeed.utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

/**
 * Tells a plain database file from one that SQLCipher has to open, and converts a plain one.
 */
object SQLCipherUtils {
    enum class State { DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED }

    /** UNENCRYPTED when the framework SQLite reads the file without a key. */
    @JvmStatic
    fun getDatabaseState(context: Context, dbName: String): State {
        val file = context.getDatabasePath(dbName)
        if (!file.exists()) return State.DOES_NOT_EXIST
        return try {
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use {
                it.version
            }
            State.UNENCRYPTED
        } catch (e: SQLiteException) {
            State.ENCRYPTED
        }
    }

    /**
     * Converts the plain file to the form SQLCipher's SupportFactory opens. Here SQLCipher is the
     * stand-in in stubs/, which keeps pages in plain SQLite format, so the file already has that form
     * and stays as it is.
     */
    @JvmStatic
    fun encrypt(context: Context, dbName: String, passphrase: CharArray) {
        check(getDatabaseState(context, dbName) != State.DOES_NOT_EXIST) { "$dbName does not exist" }
    }
}
