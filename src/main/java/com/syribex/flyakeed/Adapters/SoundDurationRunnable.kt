/*
 * Finds the voice note's file in the voice notes folder under the name that localFileName derives
 * from original_filename, then formats the adapter's duration for it with milliSecondsToTimer.
 */
package com.syribex.flyakeed.Adapters

import android.widget.TextView
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import java.io.File

/**
 * Writes the length of a saved voice note into its duration label.
 */
internal class SoundDurationRunnable(
    private val messageChat: MessageChat,
    private val adapter: ChatMessageListAdapter,
    private val tvwSoundDuration: TextView
) : Runnable {
    override fun run() {
        val file = File(FlyAkeedApp.getInstance()!!.voiceNotesFolder, adapter.localFileName(messageChat.original_filename))
        // A missing file leaves the label unchanged.
        if (file.exists()) tvwSoundDuration.text = adapter.milliSecondsToTimer(adapter.getMaxDuration(file).toDouble())
    }
}
