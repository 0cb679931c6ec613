/*
 * Serializable mutable holder for one nullable string; an omitted field decodes to null.
 */
package com.zallarel.models.models

import kotlinx.serialization.Serializable

@Serializable
data class SignatureVerificationDto(var signatureVerificationString: String? = null)
