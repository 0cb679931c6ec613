/*
 * Loads the user profile through the injected API and hands the outcome to the screen.
 * getUserProfile builds a cold flow that emits Loading, then either Success or one Error, and
 * collects it in viewModelScope. Each emission becomes one or two UiEvent values on a shared flow,
 * and a successful profile is also stored in the LiveData. Each call starts a separate collection.
 */
package com.syribex.flyakeed.ui.tag_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.network.FlyAkeedApi

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import retrofit2.HttpException

class TagViewModel @Inject constructor(
    private val flyAkeedApi: FlyAkeedApi
) : ViewModel() {

    /**
     * Starts as null, so observers see null until a successful load, and a Success may still carry
     * null data.
     */
    private val _userInformationLiveData: MutableLiveData<UserProfile?> = MutableLiveData(null)
    val userInformationLiveData: LiveData<UserProfile?> = _userInformationLiveData

    /**
     * With no replay and no buffer, events emitted while nothing collects are dropped, so the
     * screen must subscribe before calling getUserProfile.
     */
    private val _uiEventFlow = MutableSharedFlow<UiEvent>()
    val uiEventFlow: SharedFlow<UiEvent> = _uiEventFlow.asSharedFlow()

    fun getUserProfile() {
        flow<Resource<UserProfile?>> {
            try {
                emit(Resource.Loading())
                val result = flyAkeedApi.getUserProfileSuspended("", "en")
                emit(Resource.Success(result))
            } catch (e: HttpException) {
                // HTTP failures keep the status code and the raw error body so the caller can
                // inspect the server's reply.
                emit(
                    Resource.Error(
                        message = "Error Code: ${e.code()}" +
                                " Message: ${e.localizedMessage}",
                        exception = e,
                        errorResponse = e.response()?.errorBody()
                    )
                )
            } catch (e: IOException) {
                emit(
                    Resource.Error(
                        message = "Could not reach the server. Please check your internet connection",
                        exception = e
                    )
                )
            } catch (e: JsonSyntaxException) {
                // Must stay before the generic Exception catch, or JSON parsing failures would get
                // the generic message.
                emit(Resource.Error(message = "(5100)", exception = e))
            } catch (e: Exception) {
                emit(Resource.Error(message = "(5066)", exception = e))
            }
        }.onEach { userInfoResource ->
            when (userInfoResource) {
                is Resource.Error -> {
                    // Hides the spinner shown for Loading before the error text appears.
                    _uiEventFlow.emit(
                        UiEvent.HideRefreshLoading
                    )
                    _uiEventFlow.emit(
                        UiEvent.ShowErrorMessage(userInfoResource.message ?: "")
                    )
                }
                is Resource.Loading -> {
                    _uiEventFlow.emit(
                        UiEvent.ShowRefreshLoading
                    )
                }
                is Resource.Success -> {
                    _uiEventFlow.emit(UiEvent.HideRefreshLoading)
                    // Setting value directly works because viewModelScope runs on the main
                    // dispatcher.
                    _userInformationLiveData.value = userInfoResource.data
                }
            }
        }.launchIn(viewModelScope)

    }

    sealed class UiEvent {
        object ShowRefreshLoading : UiEvent()
        object HideRefreshLoading : UiEvent()
        data class ShowErrorMessage(val message: String) : UiEvent()
    }
}
