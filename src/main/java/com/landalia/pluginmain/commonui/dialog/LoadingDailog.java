/*
 * The constructor applies the common dialog style and the dialog_loading layout, then writes the
 * message into its text view. Builder collects the message and cancel options and applies them to
 * a newly built dialog. SpotsDialog reuses the same constructor with a fixed string.
 */
package com.landalia.pluginmain.commonui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.landalia.pluginmain.R;

/**
 * A dialog with a progress indicator and a message, made through Builder.
 */
public class LoadingDailog extends Dialog {

    public LoadingDailog(Context context, String message) {
        super(context, R.style.common_dialog_style);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.txt_loading_message)).setText(message);
    }

    public static class Builder {
        private final Context context;
        /**
         * Empty by default, so create() without setMessage shows a blank message line.
         */
        private String message = "";
        /**
         * Both start as true: the back key and a touch outside close the dialog unless they are
         * turned off.
         */
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        /**
         * Each call builds a new dialog from the current settings, and the builder keeps them, so
         * one builder can make several dialogs.
         */
        public LoadingDailog create() {
            LoadingDailog dialog = new LoadingDailog(context, message);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
