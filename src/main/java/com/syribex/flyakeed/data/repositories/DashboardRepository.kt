/*
 * Wraps dashboard network calls. The device-session and logout requests become cold flows that
 * emit Loading, then either Success or one Error, with each failure turned into a message
 * according to its exception type. Latest content comes straight from the second API without this
 * wrapping, and the banner DAO is handed out from the injected database.
 */
package com.syribex.flyakeed.data.repositories

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.features.feature_dynamic_pop_up.data.local.dao.BannerDao
import com.syribex.flyakeed.features.feature_dynamic_pop_up.data.remote.model.GetLatestContentResponse
import com.syribex.flyakeed.network.CloudAkeederApi
import com.syribex.flyakeed.network.FlyAkeedApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class DashboardRepository @Inject constructor(
    private val api: FlyAkeedApi,
    private val cloudAkeederApi: CloudAkeederApi,
    private val db: AppDatabase
) {

    /**
     * Read once at construction, so every caller shares the DAO instance the database returned at
     * that moment.
     */
    val bannerDao: BannerDao = db.bannerDao

    /**
     * Unlike the flow methods, any HTTP, network or parsing exception here propagates to the
     * caller.
     */
    suspend fun getLatestContent(): GetLatestContentResponse = cloudAkeederApi.getLatestContent()

    /**
     * Nothing runs until the flow is collected, and each collection sends a new request. The
     * response body is discarded, so only success or failure reaches the collector.
     */
    fun getDeviceSession(os: String): Flow<Resource<Unit>> = flow {
        try {
            emit(Resource.Loading<Unit>())
            api.getDeviceSession(os)
            emit(Resource.Success(data = Unit))

        } catch (e: HttpException) {
            emit(
                Resource.Error<Unit>(
                    message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                    errorBody = e.response()?.errorBody(),
                    throwable = e
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error<Unit>(
                    message = "Could not reach the server. Please check your internet connection",
                    throwable = e
                )
            )
        } catch (e: JsonSyntaxException) {
            // Malformed JSON yields a fixed coded message instead of the exception text.
            emit(
                Resource.Error<Unit>(
                    message = "(5100)",
                    throwable = e
                )
            )
        } catch (e: Exception) {
            // Any other failure falls back to a different fixed coded message.
            emit(
                Resource.Error<Unit>(
                    message = "(5066)",
                    throwable = e
                )
            )
        }
    }


    /**
     * Follows the same Loading, Success or Error sequence as getDeviceSession. A null device_id is
     * passed to the API unchanged.
     */
    fun logout(device_id: String?): Flow<Resource<Unit>> = flow {
        try {
            emit(Resource.Loading<Unit>())
            api.logoutSuspend(
                device_id
            )
            emit(Resource.Success(data = Unit))

        } catch (e: HttpException) {
            emit(
                Resource.Error<Unit>(
                    message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                    errorBody = e.response()?.errorBody(),
                    throwable = e
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error<Unit>(
                    message = "Could not reach the server. Please check your internet connection",
                    throwable = e
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(
                Resource.Error<Unit>(
                    message = "(5100)",
                    throwable = e
                )
            )
        } catch (e: Exception) {
            emit(
                Resource.Error<Unit>(
                    message = "(5066)",
                    throwable = e
                )
            )
        }
    }
}
