/*
 * Builds a styled AppCompat dialog whose window is sized as a fraction of the display. The init
 * block inflates the layout and creates the binding before any constructor body runs, so the
 * secondary constructor and subclasses can rely on binding. onCreate then applies gravity and the
 * width and height ratios to the window attributes. Last, it calls initAnimation, the hook each
 * subclass supplies.
 */
package com.veldevia.sustream.dialog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.veldevia.sustream.R
import com.veldevia.sustream.databinding.DialogLoadingBinding

abstract class BaseDialog<T: ViewBinding>(context: Context) : AppCompatDialog(context, R.style.list_loading_dialog) {


    var gravity: Int = Gravity.CENTER
    /**
     * Any ratio of 0 or below leaves that dimension as WRAP_CONTENT. onCreate multiplies the
     * display size only by a positive ratio.
     */
    var widthRatio = 0f
    var heightRatio = 0f
    val binding: DialogLoadingBinding

    init {
        val view = layoutInflater.inflate(2131558473, null, false)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362110)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362110))
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131363132)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363132))
        binding = DialogLoadingBinding(view as LinearLayout, imageView, textView)
        setContentView(binding.root)
    }



    constructor(context: Context, widthRatio: Float) : this(context) {
        // Ratios above 1 fall back to 0, which means wrap content. For example, 1.2 becomes 0,
        // while 0.38 is kept.
        this.widthRatio = if (widthRatio > 1) {
            0f
        } else {
            widthRatio
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { win ->
            val display = win.windowManager.defaultDisplay
            val layoutParams = win.attributes
            layoutParams.gravity = gravity
            val displaySize = Point()
            // On a display 1080 pixels wide with widthRatio 0.38, the width becomes (1080 *
            // 0.38).toInt() = 410.
            display.getSize(displaySize)
            if (widthRatio > 0) {
                layoutParams.width = (displaySize.x * widthRatio).toInt()
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            if (heightRatio > 0) {
                layoutParams.height = (displaySize.y * heightRatio).toInt()
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            win.attributes = layoutParams
            binding.root.postInvalidate()
        }
        // Runs after the window attributes are set, so subclasses set up their content on an
        // already sized dialog.
        initAnimation()
    }

    // 由子类在创建时设置对话框内容
    abstract fun initAnimation()


    override fun onStart() {
        super.onStart()
    }
}
