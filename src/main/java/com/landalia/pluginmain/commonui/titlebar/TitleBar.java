/*
 * The constructor inflates the shared title layout into this view, looks up its parts, and points
 * three click targets at one onClick. onClick passes each click on to whatever listener is set at
 * that moment. The setters change the left text and the two icons at any time after construction.
 */
package com.landalia.pluginmain.commonui.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landalia.pluginmain.R;

/**
 * The screens' title bar, inflated from item_custom_title like CustomTitle: a left button with an
 * icon and the title text, and a right button with an icon. Clicks reach the OnTitleBarListener.
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {

    /**
     * The views are found once in the constructor and kept, so later setters do not search the
     * layout again.
     */
    private final ImageView leftImageView;
    private final TextView leftTextView;
    private final ImageView rightImageView;
    private final View leftBtn;
    private final View rightBtn;
    private final View titleTextView;
    /**
     * Null until setOnTitleBarListener is called. It can be replaced at any time.
     */
    private OnTitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflate call uses this view as its root, so the layout's views become children of
        // this view. It must come before the findViewById calls, which would return null without
        // it.
        LayoutInflater.from(context).inflate(R.layout.item_custom_title, this);
        leftImageView = findViewById(R.id.left_img);
        leftTextView = findViewById(R.id.left_txt);
        rightImageView = findViewById(R.id.right_img);
        leftBtn = findViewById(R.id.left_btn);
        rightBtn = findViewById(R.id.right_btn);
        titleTextView = findViewById(R.id.title_txt);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        // The title view shares this view's listener, which is why onClick sends any view that is
        // not one of the two buttons to onTitleClick.
        titleTextView.setOnClickListener(this);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set, or after it is set to null, are dropped.
        if (mListener == null) {
            return;
        }
        // The comparison is by reference against the stored button views. For example, a tap on
        // the right button calls only onRightClick.
        if (v == leftBtn) {
            mListener.onLeftClick(v);
        } else if (v == rightBtn) {
            mListener.onRightClick(v);
        } else {
            mListener.onTitleClick(v);
        }
    }

    /**
     * Takes a string resource id and not text. Passing a plain int chooses this overload.
     */
    public void setLeftTitle(int resId) {
        leftTextView.setText(resId);
    }

    public void setLeftTitle(CharSequence title) {
        leftTextView.setText(title);
    }

    public void setLeftIcon(Drawable drawable) {
        leftImageView.setImageDrawable(drawable);
    }

    /**
     * Unlike setLeftIcon, this takes a drawable resource id rather than a Drawable.
     */
    public void setRightIcon(int resId) {
        rightImageView.setImageResource(resId);
    }
}
