/*
 * Shows a confirmation dialog with a message, an optional tip image, and OK and cancel buttons,
 * placed near the bottom of the screen. The nested Buidler creates the dialog with the shared
 * style and records the context. Its setters write straight into the dialog's fields, which
 * nothing reads until onCreate runs on the first show(). onCreate builds the layout from those
 * fields and then sizes the window. So every setter must be called before the dialog is first
 * shown, and the context must be an Activity.
 */
package com.landalia.pluginmain.commonui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalia.pluginmain.R;
import com.landalia.pluginmain.utils.UIUtil;

public class CommonDialog extends Dialog {

    /**
     * Assigned only by the Buidler constructor; both steps of onCreate read it, and
     * setDialogLayoutParams casts it to Activity.
     */
    private Context mContext;

    private String contentText;
    private String btnOKText;
    private String btnCancelText;

    private ImageView imgTip;
    private TextView txtContent;
    private Button btnCancel;
    private Button btnOk;

    private View.OnClickListener btnOKListener;
    private View.OnClickListener btnCancelListener;

    /**
     * Zero, the default, hides the tip image; any positive resource id shows it.
     */
    private int imgResId;

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.setCancelable(cancelable);
        this.setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is filled from the fields exactly once, here, so setter calls made after the
        // dialog is created are not reflected.
        show(this);
        setDialogLayoutParams(this, mContext);
    }

    private void setDialogLayoutParams(CommonDialog commonDialog, Context mContext) {
        // The cast throws ClassCastException unless the context is an Activity. For example, a
        // display 1080 pixels wide gives a dialog width of (int)(1080 * 0.9) = 972.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        int width = display.getWidth();

        Window window = commonDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (width * 0.9);// 宽设置为屏幕的0.9
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度设置为内容的大小
        params.y = UIUtil.dp2px(mContext, 16);// 设置Dialog距离底部的距离
        window.setGravity(Gravity.BOTTOM); // 此处可设置dialog显示的位置

        commonDialog.onWindowAttributesChanged(params);
    }

    private void show(final CommonDialog commonDialog) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.common_dialog_layout, null);
        imgTip = layout.findViewById(R.id.img_tip);
        txtContent = layout.findViewById(R.id.txt_content);
        btnCancel = layout.findViewById(R.id.btn_cancel);
        btnOk = layout.findViewById(R.id.btn_ok);

        txtContent.setText(contentText);
        if (imgResId > 0) {
            imgTip.setVisibility(View.VISIBLE);
            imgTip.setImageResource(imgResId);
        } else {
            imgTip.setVisibility(View.GONE);
        }
        // Null or empty text keeps the label the layout defines.
        if (!TextUtils.isEmpty(btnCancelText)) {
            btnCancel.setText(btnCancelText);
        }
        // With no caller listener, the cancel button simply cancels the dialog.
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
        // The stored listener is set as is, possibly null; clicking OK does not dismiss the dialog
        // here, so a listener that should close it must do that itself.
        btnOk.setOnClickListener(btnOKListener);
        commonDialog.setContentView(layout);
    }


    /**
     * The button setters skip empty text and null listeners, so such a call leaves any earlier
     * value in place; every setter returns the builder for chaining.
     */
    public static class Buidler {

        private CommonDialog commonDialog;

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

        public Buidler setNegativeButton(String text, final View.OnClickListener listener) {
            if (!TextUtils.isEmpty(text)) {
                commonDialog.btnCancelText = text;
            }
            if (listener != null) {
                commonDialog.btnCancelListener = listener;
            }
            return this;
        }

        public Buidler setImageTipResId(int resId) {
            commonDialog.imgResId = resId;
            return this;
        }

        public Buidler(Context context) {
            commonDialog = new CommonDialog(context, R.style.common_dialog_style);
            commonDialog.mContext = context;
        }

        /**
         * Returns the single instance made in the constructor; the caller shows it.
         */
        public CommonDialog createDialog() {
            return commonDialog;
        }
    }
}
