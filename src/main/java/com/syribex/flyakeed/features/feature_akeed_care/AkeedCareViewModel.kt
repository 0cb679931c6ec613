/*
 * Tracks whether the user may send chat messages. The value starts as true and is replaced once a
 * coroutine launched at construction reads the stored chat status, and it is exposed as LiveData
 * and through a synchronous getter.
 */
package com.syribex.flyakeed.features.feature_akeed_care

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.flyakeed.data.db.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.launch

class AkeedCareViewModel @Inject constructor(
    private val db: AppDatabase): ViewModel() {
    /**
     * Starts as true, so sending stays allowed until the database read finishes.
     */
    private val _canSendMessage = MutableLiveData(true)
    val canSendMessage: LiveData<Boolean> get() = _canSendMessage

    init {
        getChatStatusFromDb()
    }

    /**
     * Returns the current value without waiting, so a call made before the read finishes gets
     * true.
     */
    fun canTheUserSendMessage(): Boolean {
        return _canSendMessage.value ?: true
    }

    private fun getChatStatusFromDb(){
        viewModelScope.launch {
            // A missing chat status also disables sending
            _canSendMessage.value = db.getChatStatusDao().getChatStatus()?.is_chat_send_message_disable == 0
        }
    }
}
