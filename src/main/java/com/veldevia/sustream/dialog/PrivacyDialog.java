/*
 * Shows a centered privacy-policy dialog fragment that outside touches cannot dismiss.
 * onCreateView inflates its layout and checks that four child views exist, throwing with the first
 * missing one's name otherwise. It then builds the binding, wires the two buttons and turns three
 * character ranges of the policy text into blue agreement links. onCreateDialog and onStart only
 * adjust the dialog and its window.
 */
package com.veldevia.sustream.dialog;

import app.ui.AgreementSpan;
import app.ui.BackKeyListener;
import app.ui.PrivacyButtonListener;

import app.ads.AdAdapter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.veldevia.sustream.R;
import com.veldevia.sustream.databinding.DialogPrivacyBinding;

/**
 * 隐私政策弹窗
 */
public class PrivacyDialog extends DialogFragment {
    public AdAdapter callback;

    public DialogPrivacyBinding binding;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131558474, container, false);
        // missingId is advanced just before each lookup, so if a lookup returns null the exception
        // at the end names exactly that view's resource.
        int missingId = 2131361915;
        AppCompatButton firstButton = ViewBindings.findChildViewById(root, 2131361915);
        if (firstButton != null) {
            missingId = 2131361916;
            AppCompatButton secondButton = ViewBindings.findChildViewById(root, 2131361916);
            if (secondButton != null) {
                missingId = 2131361999;
                // This view is only checked for presence; it is not passed into the binding.
                if (ViewBindings.findChildViewById(root, 2131361999) != null) {
                    missingId = 2131363183;
                    TextView contentView = ViewBindings.findChildViewById(root, 2131363183);
                    if (contentView != null) {
                        LinearLayout rootLayout = (LinearLayout) root;
                        binding = new DialogPrivacyBinding(rootLayout, firstButton, secondButton, contentView);
                        // Each button's listener gets this fragment and a different index: 0 for
                        // the second button, 1 for the first.
                        secondButton.setOnClickListener(new PrivacyButtonListener(this, 0));
                        binding.btnFirst.setOnClickListener(new PrivacyButtonListener(this, 1));

                        SpannableString spannableString = new SpannableString(getString(R.string.privacy_s1));
                        // Ranges are half-open, covering characters 12–17, 19–25 and 27–39. The
                        // string resource must be at least 40 characters long or setSpan throws
                        // IndexOutOfBoundsException, and characters 18 and 26 stay uncolored.
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 19, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 27, 40, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        AgreementSpan firstSpan = new AgreementSpan(this, 0);
                        AgreementSpan secondSpan = new AgreementSpan(this, 1);
                        AgreementSpan thirdSpan = new AgreementSpan(this, 2);
                        // The agreement spans cover the same ranges as the color spans, with
                        // indexes 0 to 2 in text order, so editing the resource text means moving
                        // both sets of offsets together.
                        spannableString.setSpan(firstSpan, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(secondSpan, 19, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(thirdSpan, 27, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Without this movement method the text view does not pass taps on to
                        // clickable spans in its text.
                        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        binding.tvContent.setText(spannableString);
                        return rootLayout;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the dialog do not dismiss it; key events go to the separate key
        // listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener());
        return dialog;
    }
    @Override
    public final void onStart() {
        super.onStart();
        // Done in onStart because the dialog and its window have been created by then.
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }
}
