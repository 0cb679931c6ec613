/*
 * Requests a verification code by forwarding the optional language and request map to the
 * repository, whose flow reports success or failure.
 */
package com.syribex.flyakeed.features.feature_login_otp.domain.use_case

import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_login_otp.domain.repository.VerificationCodeRepository
import kotlinx.coroutines.flow.Flow

class SendVerificationCodeUseCase(private val repository: VerificationCodeRepository) {

        fun execute(lang:String?,params: Map<String, String>): Flow<Resource<Unit>> {
            return repository.sendVerificationCode(lang,params)
        }

}
