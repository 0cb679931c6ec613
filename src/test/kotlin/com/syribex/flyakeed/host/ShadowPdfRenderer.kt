package com.syribex.flyakeed.host

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream
import java.io.IOException

/**
 * Stand-in for the device's PdfRenderer, whose native part the JVM lacks (the real one stops on FileDescriptor.getOwnerId$).
 * It reads the file from the descriptor: a PDF by its header, as many pages as it has `/Type /Page` objects, each the size of
 * the first `/MediaBox` (the first page's own or the one its page tree hands down), in points as the device gives it; a page
 * renders blank. Registered with [ShadowPdfPage] for every Robolectric run in src/test/resources/robolectric.properties.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var renderer: PdfRenderer
    private var pages = 0
    internal var width = 0
    internal var height = 0

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // read through the descriptor, left open as the caller owns it
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        val box = Regex("""/MediaBox\s*\[\s*(-?[\d.]+)\s+(-?[\d.]+)\s+(-?[\d.]+)\s+(-?[\d.]+)\s*]""").find(text)
        if (!text.startsWith("%PDF-") || box == null) throw IOException("file not in PDF format or corrupted")
        pages = Regex("""/Type\s*/Page(?![A-Za-z])""").findAll(text).count()
        val (x0, y0, x1, y1) = box.destructured.toList().map { it.toDouble() }
        width = Math.round(x1 - x0).toInt()
        height = Math.round(y1 - y0).toInt()
    }

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page {
        if (index < 0 || index >= pages) throw IllegalArgumentException("Invalid page index")
        return ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, renderer), ClassParameter.from(Int::class.javaPrimitiveType, index))
    }

    @Implementation
    fun close() {
    }
}

/** A page of [ShadowPdfRenderer]'s document: its size, and a render that leaves the bitmap blank. */
@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
    private var width = 0
    private var height = 0

    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {
        val document = Shadow.extract<ShadowPdfRenderer>(renderer)
        width = document.width
        height = document.height
    }

    @Implementation
    fun getWidth() = width

    @Implementation
    fun getHeight() = height

    @Implementation
    fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
    }

    @Implementation
    fun close() {
    }
}
