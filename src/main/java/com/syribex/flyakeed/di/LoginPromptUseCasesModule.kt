/*
 * Provides a singleton LoginPromptUseCases from the main base URL and the shared OkHttpClient. The
 * module is a class rather than an object, so Dagger creates a module instance to call it.
 */
package com.syribex.flyakeed.di

import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.login_prompt_use_cases.LoginPromptUseCases
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class LoginPromptUseCasesModule {
    @Provides
    @Singleton
    fun provideLoginPromptUseCases(
        okHttpClient: OkHttpClient
    ): LoginPromptUseCases {
        return LoginPromptUseCases.Factory.build(
            ApiLibrary.baseUrl,
            okHttpClient
        )
    }
}
