/*
 * Asks the server whether this app version is acceptable and exposes the outcome as observable
 * state. checkAppVersion turns the api call into a flow of Resource values and collects it in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared. Each Resource is folded
 * into the one CheckAppVersionState in _state, read through state.
 */
package com.syribex.flyakeed.ui.splash_screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.ApiModels.AppVersionCheck
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.utils.Logging

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import retrofit2.HttpException

class SplashScreenViewModel @Inject constructor(private val api: FlyAkeedApi) : ViewModel() {
    private val TAG = "SplashScreenViewModel"
    /**
     * Starting from a default state gives _state.value a non-null value, so the copy calls below
     * have something to copy.
     */
    private val _state = MutableLiveData(CheckAppVersionState())
    val state: LiveData<CheckAppVersionState> = _state

    fun checkAppVersion(os: String, version: String) {
        // Emits loading, then the API result or an error resource.
        flow<Resource<AppVersionCheck>> {
            try {
                emit(Resource.Loading())
                val responseData = api.checkAppVersion(os, version)
                emit(Resource.Success(responseData))
            } catch (e: HttpException) {
                emit(
                    Resource.Error(
                        message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                        exception = e,
                        errorBody = e.response()?.errorBody()
                    )
                )
            } catch (e: IOException) {
                emit(
                    Resource.Error(
                        message = "Could not reach the server. Please check your internet connection",
                        exception = e
                    )
                )
            }catch (e: JsonSyntaxException) {
                emit(
                    Resource.Error(
                        message = "(5100)",
                        exception = e
                    )
                )
            }catch (e: java.lang.Exception) {
                emit(
                    Resource.Error(
                        message = "(5066)",
                        exception = e
                    )
                )
            }
        }.onEach { result ->
            when (result) {
                is Resource.Error -> {
                    // Only error and isLoading change, so a result from an earlier successful call
                    // stays in the state.
                    _state.value =
                        _state.value?.copy(
                            error = result.message ?: "",
                            isLoading = false
                        )
                    Logging.d(TAG, "checkAppVersion: Error ${result.message}")
                }
                is Resource.Loading -> {
                    // Clearing error means a retry hides the previous failure while loading.
                    _state.value = _state.value?.copy(error = "", isLoading = true)
                    Logging.d(TAG, "checkAppVersion: Loading")
                }
                is Resource.Success -> {
                    _state.value =
                        _state.value?.copy(
                            appVersionCheck = result.data,
                            error = "",
                            isLoading = false
                        )
                    Logging.d(TAG, "checkAppVersion: Success")
                }
            }
    }.launchIn(viewModelScope)
    }


}
