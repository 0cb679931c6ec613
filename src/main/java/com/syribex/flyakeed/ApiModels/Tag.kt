/*
 * Serializable value holding a tag's _id, name and id strings.
 */
package com.syribex.flyakeed.ApiModels

import java.io.Serializable

data class Tag(val _id: String, val name: String, val id: String):Serializable
