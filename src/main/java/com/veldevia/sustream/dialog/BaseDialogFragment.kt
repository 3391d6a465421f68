/*
 * Shows a two-button confirmation dialog whose title and message come from subclass overrides.
 * onCreateView inflates the shared layout and fills in the texts and the fixed button labels. It
 * gives both buttons a ButtonClickListener bound to this fragment, told apart by index 0 for
 * confirm and 1 for cancel.
 */
package com.veldevia.sustream.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import app.ui.ButtonClickListener

import com.veldevia.sustream.R

abstract class BaseDialogFragment : DialogFragment() {

    val confirmText = "确定"
    val cancelText = "取消"

    abstract fun getMessage(): String

    abstract fun getTitle(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.admin_dialog_content, container, false)
        // Each !! throws if the layout lacks that view, so all four ids must exist in the layout.
        val titleTextView: TextView = view.findViewById(R.id.dialog_title)!!
        val contentTextView: TextView = view.findViewById(R.id.dialog_content)!!
        val confirmButton: Button = view.findViewById(R.id.dialog_confirm_button)!!
        val cancelButton: Button = view.findViewById(R.id.dialog_cancel_button)!!

        titleTextView.text = getTitle()
        contentTextView.text = getMessage()
        confirmButton.text = confirmText
        cancelButton.text = cancelText

        confirmButton.setOnClickListener(ButtonClickListener(this, 0))
        cancelButton.setOnClickListener(ButtonClickListener(this, 1))

        return view
    }
}
