/*
 * Serializable class without properties; not a data class, so instances compare by identity.
 */
package com.zallarel.models.models

import kotlinx.serialization.Serializable

@Serializable
class VerifierResult
