/*
 * Exposes the two use cases inside an injected LoginPromptUseCases as separate Dagger singletons,
 * so a consumer can depend on just one use case.
 */
package com.syribex.flyakeed.login_prompt_ui.di

import com.syribex.flyakeed.login_prompt_use_cases.LoginPromptUseCases
import com.syribex.flyakeed.login_prompt_use_cases.SendOtpForLogin
import com.syribex.flyakeed.login_prompt_use_cases.VerifyOtpForLogin
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object LoginPromptModule {
    /**
     * Hands back the bundle's own instance; nothing new is constructed here.
     */
    @Provides
    @Singleton
    fun provideSendOtpForLogin(
        useCases: LoginPromptUseCases
    ): SendOtpForLogin = useCases.sendOtpForLogin

    @Provides
    @Singleton
    fun provideVerifyOtpForLogin(
        useCases: LoginPromptUseCases
    ): VerifyOtpForLogin = useCases.verifyOtpForLogin
}
