/*
 * Loads the popup banner cache-first and reports progress through a flow of Resource values. It
 * emits Loading with the first cached banner, then fetches the latest content and writes its
 * banner to the DAO when nothing is cached or the lastUpdate differs. Fetch or parse failures are
 * emitted as Error but do not stop the flow. The DAO is then read again, so the final result
 * reflects whatever is stored.
 */
package com.syribex.flyakeed.features.feature_dynamic_pop_up.domain.use_case

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.data.repositories.DashboardRepository
import com.syribex.flyakeed.features.feature_dynamic_pop_up.domain.model.Banner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException

class GetBannerUseCase(private val repository: DashboardRepository) {
    fun execute(): Flow<Resource<Banner>> = flow {
        // This is null when the DAO holds no banners, so Loading then carries no data.
        var banner = repository.bannerDao.getBanners().firstOrNull()
        emit(Resource.Loading(banner))
        try {
            val latestContent = repository.getLatestContent()
            val banners = latestContent.banner_popup.toBanner()

            // Store the fetched banner only when nothing is cached or it was updated
            if (repository.bannerDao.getBanners().isEmpty()) {
                repository.bannerDao.insert(banners)
            } else {
                // Only the first stored banner is compared, so a changed lastUpdate on any other
                // row is ignored.
                if (banners.lastUpdate != repository.bannerDao.getBanners().first().lastUpdate) {
                    repository.bannerDao.insert(banners)
                }
            }
        } catch (e: HttpException) {
            emit(
                Resource.Error(
                    message = "Error Code: ${e.code()}" + " Message: ${e.localizedMessage}",
                    exception = e,
                    errorBody = e.response()?.errorBody()
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Could not reach the server. Please check your internet connection",
                    exception = e,
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(
                Resource.Error(
                    message = "(5100)",
                    exception = e,
                )
            )
        } catch (e: Exception) {
            emit(
                Resource.Error(
                    message = "(5066)",
                    exception = e,
                )
            )
        }


        // This read happens after the catch blocks, so a collector can receive Error followed by
        // Success with the older cached banner.
        banner = repository.bannerDao.getBanners().firstOrNull()

        // This branch is reached only when the cache was empty and nothing was inserted.
        if (banner == null) {
            emit(
                Resource.Error(
                    message = "Banner list is empty",
                )
            )
        } else {
            emit(Resource.Success(data = banner))
        }
    }
}
