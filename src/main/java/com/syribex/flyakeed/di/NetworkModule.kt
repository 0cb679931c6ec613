/*
 * Builds the network layer for Dagger: five interceptors, one OkHttpClient that chains them, and
 * four Retrofit services. Each service points at its own base URL from ApiLibrary, but all of them
 * share that one client. Every provider is @Singleton, so each of these objects is made once per
 * component, and the services share one connection pool and one set of interceptors. Every service
 * gets its Retrofit from retrofit(), so they all parse replies the same way.
 */
package com.syribex.flyakeed.di

import android.app.Application
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.network.CloudAkeederApi
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.network.FlyAkeedApiProd
import com.syribex.flyakeed.network.HotelsApi
import com.syribex.flyakeed.network.InvalidTokenInterceptor
import com.syribex.flyakeed.network.NetworkConnectionInterceptor
import com.syribex.flyakeed.network.RateLimitInterceptor
import com.syribex.flyakeed.network.TokenAuthInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * One OkHttpClient for every API, set up as FlyAkeedApp sets up its own clients. The connection
 * check runs first, so nothing is sent offline; the token is added before the rate-limit and
 * invalid-token checks read the reply.
 */
@Module
object NetworkModule {

    @Provides
    @Singleton
    fun provideRateLimitInterceptor() = RateLimitInterceptor()

    @Provides
    @Singleton
    fun provideTokenAuthInterceptor(app: Application) = TokenAuthInterceptor(app)

    /**
     * This interceptor also needs the app database, so the graph must be able to provide
     * AppDatabase.
     */
    @Provides
    @Singleton
    fun provideInvalidTokenInterceptor(app: Application, db: AppDatabase) = InvalidTokenInterceptor(app, db)

    @Provides
    @Singleton
    fun provideNetworkConnectionInterceptor(app: Application) = NetworkConnectionInterceptor(app)

    @Provides
    @Singleton
    fun provideChuckerInterceptor(app: Application) = ChuckerInterceptor(app)

    /**
     * OkHttp runs application interceptors in the order they are added. Chucker is added last, so
     * it records the request after the token is set and sees the reply before the other
     * interceptors handle it. The pool keeps no idle connections, so each call that starts after
     * earlier ones finish opens a new connection. Write and read timeouts share one value in
     * seconds, and only HTTP/1.1 is offered.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        rateLimitInterceptor: RateLimitInterceptor,
        tokenAuthInterceptor: TokenAuthInterceptor,
        invalidTokenInterceptor: InvalidTokenInterceptor,
        networkConnectionInterceptor: NetworkConnectionInterceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(networkConnectionInterceptor)
        .addInterceptor(tokenAuthInterceptor)
        .addInterceptor(rateLimitInterceptor)
        .addInterceptor(invalidTokenInterceptor)
        .addInterceptor(chuckerInterceptor)
        .connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
        .writeTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS, TimeUnit.SECONDS)
        .readTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS, TimeUnit.SECONDS)
        .protocols(listOf(Protocol.HTTP_1_1))
        .build()

    /**
     * Retrofit rejects a base URL whose path lacks a trailing slash, so a bad ApiLibrary value
     * fails when this service is first injected.
     */
    @Provides
    @Singleton
    fun provideFlyAkeedApi(client: OkHttpClient): FlyAkeedApi =
        retrofit(ApiLibrary.baseUrl, client).create(FlyAkeedApi::class.java)

    /**
     * This provider has no provide prefix, and it takes its URL from a call that runs when the
     * service is first built.
     */
    @Provides
    @Singleton
    fun FlyAkeedApiProd(client: OkHttpClient): FlyAkeedApiProd =
        retrofit(ApiLibrary.productionBaseUrl(), client).create(FlyAkeedApiProd::class.java)

    @Provides
    @Singleton
    fun provideHotelsApi(client: OkHttpClient): HotelsApi =
        retrofit(ApiLibrary.baseUrlHotels, client).create(HotelsApi::class.java)

    @Provides
    @Singleton
    fun provideCloudAkeederApi(client: OkHttpClient): CloudAkeederApi =
        retrofit(ApiLibrary.baseUrlCloudAkeeder, client).create(CloudAkeederApi::class.java)

    /**
     * Gson is asked before the scalars converter, as in FlyAkeedApp, and parses leniently.
     */
    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addConverterFactory(ScalarsConverterFactory.create())
        .client(client)
        .build()
}
