/*
 * A loading dialog at 0.38 of the display width that shows a LoadingDrawable, built from two
 * drawables, in its image view. The drawable's animation starts on show and stops on dismiss.
 */
package com.veldevia.sustream.dialog

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

import app.ui.LoadingDrawable

import com.veldevia.sustream.R
import com.veldevia.sustream.databinding.DialogLoadingBinding

class LoadingDialog (context: Context) : BaseDialog<DialogLoadingBinding>(context, 0.38f) {

    var loadingDrawable: LoadingDrawable? = null
    override fun initAnimation() {
        val outerDrawable: Drawable = context.resources.getDrawable(R.drawable.xrefresh_crystal_xiaoi)
        val innerDrawable: Drawable = context.resources.getDrawable(R.drawable.xrefresh_crystal_clear)
        loadingDrawable = LoadingDrawable(outerDrawable, innerDrawable)
        binding.imageView.setImageDrawable(loadingDrawable)
    }

    override fun dismiss() {
        super.dismiss()
        // The drawable is null only if the dialog was never created, as when dismiss comes before
        // any show.
        if (loadingDrawable != null) {
            (loadingDrawable as Animatable).stop()
        }
    }

    override fun show() {
        super.show()
        // On the first call, super.show() creates the dialog, which runs initAnimation, so by this
        // point the drawable exists.
        if (loadingDrawable != null) {
            (loadingDrawable as Animatable).start()
        }
    }
}
