/*
 * Shows a centred dialog with a message and up to three buttons: OK, cancel, and a third "nature"
 * button that appears only when it is given text. The nested Buidler creates the dialog with the
 * shared style and stores texts and listeners in its fields. onCreate runs on the first show(). It
 * inflates the layout from those fields and then sets the window to 90% of the display width with
 * content height. Values must therefore be set before the first show, and the context must be an
 * Activity.
 */
package com.landalia.pluginmain.commonui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.landalia.pluginmain.R;
import com.landalia.pluginmain.utils.UIUtil;

public class CommonSupportDialog extends Dialog {

    /**
     * Assigned only by the Buidler constructor; onCreate reads it and casts it to Activity.
     */
    private Context mContext;

    private String contentText;
    private String btnOKText;
    private String btnCancelText;
    private String btnNatureText;

    private TextView txtContent;
    private Button btnCancel;
    private Button btnOk;
    private Button btnNature;

    private View.OnClickListener btnOKListener;
    private View.OnClickListener btnCancelListener;
    private View.OnClickListener btnNatureListener;

    public CommonSupportDialog(Context context) {
        super(context);
    }

    public CommonSupportDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are read once, here, so setter calls made after the dialog is created do not
        // change what is shown.
        show(this);
        setDialogLayoutParams(this, mContext);
    }

    private void setDialogLayoutParams(CommonSupportDialog commonDialog, Context mContext) {
        // The cast requires an Activity context. For example, a display 720 pixels wide gives
        // (int)(720 * 0.9) = 648 pixels of dialog width.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        int width = display.getWidth();

        Window window = commonDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (width * 0.9);// 宽设置为屏幕的0.9
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度设置为内容的大小
        params.y = UIUtil.dp2px(mContext, 16);// 设置Dialog的纵向偏移
        window.setGravity(Gravity.CENTER); // 此处可设置dialog显示的位置

        commonDialog.onWindowAttributesChanged(params);
    }

    private void show(final CommonSupportDialog commonDialog) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.common_support_dialog, null);
        txtContent = layout.findViewById(R.id.txt_content);
        btnCancel = layout.findViewById(R.id.btn_cancel);
        btnOk = layout.findViewById(R.id.btn_ok);
        btnNature = layout.findViewById(R.id.btn_nature);

        txtContent.setText(contentText);
        if (!TextUtils.isEmpty(btnCancelText)) {
            btnCancel.setText(btnCancelText);
        }
        // Only the cancel button falls back to cancelling the dialog when no listener is set. The
        // OK and nature buttons get exactly the stored listener, which may be null, and then a
        // click does nothing.
        if (btnCancelListener != null) {
            btnCancel.setOnClickListener(btnCancelListener);
        } else {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.cancel();
                }
            });
        }

        if (!TextUtils.isEmpty(btnOKText)) {
            btnOk.setText(btnOKText);
        }
        btnOk.setOnClickListener(btnOKListener);

        // The third button is shown only when it has non-empty text; a listener passed without
        // text leaves it hidden.
        if (!TextUtils.isEmpty(btnNatureText)) {
            btnNature.setVisibility(View.VISIBLE);
            btnNature.setText(btnNatureText);
        } else {
            btnNature.setVisibility(View.GONE);
        }

        btnNature.setOnClickListener(btnNatureListener);
        commonDialog.setContentView(layout);
    }


    /**
     * The button setters ignore empty text and null listeners, so passing either keeps the earlier
     * value; every setter returns the builder for chaining.
     */
    public static class Buidler {

        private CommonSupportDialog commonDialog;

        public Buidler setContentText(final String contentText) {
            commonDialog.contentText = contentText;
            return this;
        }

        public Buidler setPositiveButton(String text, final View.OnClickListener listener) {
            if (!TextUtils.isEmpty(text)) {
                commonDialog.btnOKText = text;
            }
            if (listener != null) {
                commonDialog.btnOKListener = listener;
            }
            return this;
        }

        public Buidler setNatureButton(String text, final View.OnClickListener listener) {
            if (!TextUtils.isEmpty(text)) {
                commonDialog.btnNatureText = text;
            }
            if (listener != null) {
                commonDialog.btnNatureListener = listener;
            }
            return this;
        }

        public Buidler setNegativeButton(String text, final View.OnClickListener listener) {
            if (!TextUtils.isEmpty(text)) {
                commonDialog.btnCancelText = text;
            }
            if (listener != null) {
                commonDialog.btnCancelListener = listener;
            }
            return this;
        }

        public Buidler(Context context) {
            commonDialog = new CommonSupportDialog(context, R.style.common_dialog_style);
            commonDialog.mContext = context;
        }

        /**
         * Returns the single instance made in the constructor.
         */
        public CommonSupportDialog createDialog() {
            return commonDialog;
        }
    }
}
