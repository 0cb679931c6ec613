/*
 * Provides a Gson-based JSON helper for integer lists.
 */
@file:JvmName("FareFamilyRepositoryKt")

package com.syribex.flyakeed.data.repositories

import com.google.gson.Gson

/**
 * Builds a new Gson instance on every call.
 */
fun List<Int>.toJson(): String = Gson().toJson(this)
