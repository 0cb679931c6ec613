/*
 * Reads a file path from the imageUri extra and shows that file in photoViewChat through a file
 * URI.
 */
package com.syribex.flyakeed.Activities

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.syribex.flyakeed.R
import java.io.File

/**
 * Shows a downloaded chat image (extra imageUri, its path) full screen.
 */
class FullImageActivity : MyMainCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_image_view_chat_layout)
        // Without the extra, onCreate returns early and the layout shows no image.
        val path = intent.getStringExtra("imageUri") ?: return
        findViewById<ImageView>(R.id.photoViewChat).setImageURI(Uri.fromFile(File(path)))
    }
}
