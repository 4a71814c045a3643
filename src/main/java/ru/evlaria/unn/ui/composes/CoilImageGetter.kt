package ru.evlaria.unn.ui.composes

import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target

class CoilImageGetter(
    private val textView: TextView
) : Html.ImageGetter {
    /**
     * Returns an empty UrlDrawable at once, and Coil fills it in later. On error the drawable
     * stays empty and the text is not redrawn.
     */
    override fun getDrawable(source: String): Drawable {
        val drawable = UrlDrawable(textView.context)
        
        val request = ImageRequest.Builder(textView.context)
            .data(source)
            .target( object : Target {
                override fun onStart(placeholder: Drawable?) {}
                
                override fun onSuccess(result: Drawable) {
                    // Without bounds the image would draw at zero size; the span measures the
                    // UrlDrawable, so it takes the same bounds.
                    result.setBounds(0,0, result.intrinsicWidth, result.intrinsicHeight)
                    drawable.bounds = result.bounds
                    drawable.drawable = result
                    // Re-set the text so the loaded image gets laid out
                    textView.apply { text = text }
                }
                
                override fun onError(error: Drawable?) {}
            })
            .build()
        
        Coil.imageLoader(textView.context).enqueue(request)
        
        return drawable
    }
}
