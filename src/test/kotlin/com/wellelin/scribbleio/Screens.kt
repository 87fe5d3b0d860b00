package com.wellelin.scribbleio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File

/** Draws this view (e.g. window.decorView) into a bitmap and writes it as PNG. Needs @GraphicsMode(NATIVE). */
fun View.saveAsPng(file: File): Bitmap {
    // createBitmap throws on zero width or height, so the view must already be laid out.
    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bmp))
    // Creates missing folders, e.g. target/launcher.
    file.absoluteFile.parentFile.mkdirs()
    // For PNG the quality of 100 is ignored. compress returns false when encoding fails.
    file.outputStream().use { check(bmp.compress(Bitmap.CompressFormat.PNG, 100, it)) { "PNG encoding failed" } }
    return bmp
}
