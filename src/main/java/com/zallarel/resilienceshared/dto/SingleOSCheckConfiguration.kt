/*
 * Serializable class without properties; not a data class, so instances compare by identity.
 */
package com.zallarel.resilienceshared.dto

import kotlinx.serialization.Serializable

@Serializable
class SingleOSCheckConfiguration
