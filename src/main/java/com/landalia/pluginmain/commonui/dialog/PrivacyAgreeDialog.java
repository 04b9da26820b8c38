/*
 * Shows a privacy-consent dialog as a DialogFragment with a title, a lead-in line, a message that
 * may hold clickable links, and agree and cancel buttons. Callers set the texts and the
 * OnClickListener before the view is created; initView copies them into the views once. The agree
 * button only reports onSureClick and leaves the dialog open. The cancel button reports
 * onCancelClick and then dismisses.
 */
package com.landalia.pluginmain.commonui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.landalia.pluginmain.R;

public class PrivacyAgreeDialog extends DialogFragment {

    private static final String TAG = "PrivacyAgreeDialog";
    private TextView btnOk;
    private TextView btnCancel;
    private TextView txtMessage;
    private TextView txtTitle;
    private TextView txtMessageBefore;
    private  CharSequence title;
    private  CharSequence messageBefore;
    private  CharSequence message;
    /**
     * May stay null; both button handlers check it before calling.
     */
    private OnClickListener onClickListener;

    @Override
    public void onStart() {
        super.onStart();
        // A fully transparent window background, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privacy_dialog_view, container, false);
        initView(view);
        return view;
    }

    private void initView(View rootView) {
        btnOk = rootView.findViewById(R.id.btn_ok);
        btnCancel = rootView.findViewById(R.id.btn_cancel);
        txtMessage = rootView.findViewById(R.id.txt_message);
        txtTitle = rootView.findViewById(R.id.txt_title);

        txtMessageBefore = rootView.findViewById(R.id.txt_message_before);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onSureClick();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCancelClick();
                }
                // Only cancel dismisses here; closing after agreement is left to the onSureClick
                // handler.
                dismiss();
            }
        });

        // Lets ClickableSpan links inside the message respond to taps.
        txtMessage.setMovementMethod(LinkMovementMethod.getInstance());

        // Null values keep the text defined in the layout.
        if(title != null){
            txtTitle.setText(title);
        }
        if(message != null){
            txtMessage.setText(message);
        }
         if(messageBefore != null){
            txtMessageBefore.setText(messageBefore);
        }
        avoidHintColor(txtMessage);
    }

    /**
     * Makes the background drawn behind a tapped link transparent; views that are not TextViews
     * are left unchanged.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * These setters only store values; if called after onCreateView, they do not change the
     * visible text.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setMessageBefore(CharSequence messageBefore) {
        this.messageBefore = messageBefore;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }


    /**
     * onSureClick fires on agree; onCancelClick fires on cancel, just before dismissal.
     */
    public interface OnClickListener {
        void onSureClick();
        void onCancelClick();
    }

}
