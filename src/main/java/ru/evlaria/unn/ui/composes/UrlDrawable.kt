/*
 * Drawable that passes drawing to an inner drawable that can be replaced, draws nothing while it
 * is null, and reports translucent opacity.
 */
package ru.evlaria.unn.ui.composes

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class UrlDrawable(context: Context): Drawable()
{
    /**
     * It can be set after creation, and draw reads it on each call.
     */
    var drawable: Drawable? = null

    override fun draw(canvas: Canvas) {
        drawable?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
