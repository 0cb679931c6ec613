/*
 * Animator listener that, when its animation ends, hides the SaveFile's download row and, if the
 * saved file exists in the chat files folder, asks the activity to open it.
 */
package com.syribex.flyakeed.Activities

import android.animation.Animator
import android.view.View

import com.syribex.flyakeed.Classes.FlyAkeedApp

import java.io.File

internal class SaveFileAnimatorListener(
    private val saveFile: AkeedCareActivity.SaveFile,
    private val activity: AkeedCareActivity
):
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // nothing to do here
    }

    override fun onAnimationEnd(animation: Animator) {
        saveFile.relDownloadFile.visibility = View.GONE
        val file = File(FlyAkeedApp.instance!!.getChatFilesFolder(), saveFile.strFileName)
        // The existence check keeps the open dialog from appearing for a file that was not
        // written.
        if (file.exists())
            activity.openFileDialog(file)
    }

    override fun onAnimationCancel(animation: Animator) {
        // nothing to do here
    }

    override fun onAnimationRepeat(animation: Animator) {
        // nothing to do here
    }
}
