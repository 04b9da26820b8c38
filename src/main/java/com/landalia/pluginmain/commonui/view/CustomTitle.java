/*
 * Compound title bar view. The constructor inflates R.layout.item_custom_title into this
 * RelativeLayout and caches its container, the left and right icons, labels and button layouts,
 * and the title text. By default the left button finishes the hosting Activity, and
 * setLeftBtnOnClickListener replaces that. The other methods change the text, icons and visibility
 * of these cached children. The view setters only swap the cached reference: they neither add nor
 * remove views, so later calls act on whatever view was last set.
 */
package com.landalia.pluginmain.commonui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landalia.pluginmain.R;

public class CustomTitle extends RelativeLayout {
    private static final String TAG = "TAG_CustomTitle";

    /**
     * All eight fields are filled by findViewById in the constructor; any id missing from the
     * layout leaves its field null.
     */
    private RelativeLayout relativeContaner;//占领整个标题区域的布局
    private ImageView leftImageView;//左边的图片
    private ImageView rightImageView;//右边的图片
    private TextView leftTextView;//左边的文字
    private TextView rightTextView;//右边的文字

    private LinearLayout leftBtn;//左边的按钮
    private LinearLayout rightBtn;//右边的按钮
    private TextView titleTextView;//标题文字

    public RelativeLayout getRelativeContaner() {
        return relativeContaner;
    }

    public void setRelativeContaner(RelativeLayout relativeContaner) {
        this.relativeContaner = relativeContaner;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public void setLeftImageView(ImageView leftImageView) {
        this.leftImageView = leftImageView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void setRightImageView(ImageView rightImageView) {
        this.rightImageView = rightImageView;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public void setLeftTextView(TextView leftTextView) {
        this.leftTextView = leftTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setRightTextView(TextView rightTextView) {
        this.rightTextView = rightTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setTitleTextView(TextView titleTextView) {
        this.titleTextView = titleTextView;
    }

    public LinearLayout getLeftBtn() {
        return leftBtn;
    }

    /**
     * Only the reference changes: the new view is not added to the layout, and the default finish
     * listener stays on the inflated left_btn.
     */
    public void setLeftBtn(LinearLayout leftBtn) {
        this.leftBtn = leftBtn;
    }

    public LinearLayout getRightBtn() {
        return rightBtn;
    }

    public void setRightBtn(LinearLayout rightBtn) {
        this.rightBtn = rightBtn;
    }

    /**
     * Only the XML constructor exists. Inflating with "this" as root attaches the layout's
     * children directly, which is why findViewById works right after.
     */
    public CustomTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        //加载顶部栏布局文件
    	LayoutInflater.from(context).inflate(R.layout.item_custom_title, this);

        relativeContaner = findViewById(R.id.relative_contaner);
        leftImageView = findViewById(R.id.left_img);
        rightImageView = findViewById(R.id.right_img);
        leftTextView = findViewById(R.id.left_txt);
        rightTextView = findViewById(R.id.right_txt);
        leftBtn = findViewById(R.id.left_btn);
        rightBtn = findViewById(R.id.right_btn);
        titleTextView = findViewById(R.id.title_txt);
        /**
         * 默认返回到上个界面
         * */
        leftBtn.setOnClickListener(new OnClickListener() {
            // The cast requires the view to have an Activity as its context; any other Context
            // type makes this click throw ClassCastException.
            @Override
            public void onClick(View v) {
            	((Activity) v.getContext()).finish();
            }
        });
    }

    /***********************************左边按钮图片**************************************/
	/**
	 * 设置左边按钮背景(意思是背景图标)
	 * @param resid R.drawable.XXX
	 * */
    public void setLeftBtnBackground(int resid) {
    	// Sets the background, not the image source, so the drawable is stretched to the view's
    	// bounds and any source image is drawn on top; setLeftBtnImg does exactly the same.
    	leftImageView.setBackgroundResource(resid);
    }
    /***********************************左边按钮图片**************************************/
    
    
    /*********************************左边按钮点击事件************************************/ 
    /**
     * 设置左边按钮的点击事件
     * */
    public void setLeftBtnOnClickListener(OnClickListener listener) {
    	// A view holds one click listener, so this replaces the default finish behaviour set in
    	// the constructor.
    	leftBtn.setOnClickListener(listener);
    }
    /*********************************左边按钮点击事件************************************/
    
    
    /*********************************右边按钮点击事件************************************/ 
    /**
     * 设置右边按钮的点击事件
     * */
    public void setRightBtnOnClickListener(OnClickListener listener) {
    	rightBtn.setOnClickListener(listener);
    }
    /*********************************右边按钮点击事件************************************/
    
    
    /*********************************左边按钮可见***************************************/
    /**
	 * 设置左边按钮可见
	 * @param flag View.VISIBLE;View.GONE;View.INVISIBLE;
	 * */
    public void setLeftBtnVisible(int flag) {
        // Only the three View constants are applied; any other value, e.g. 1, leaves the
        // visibility unchanged.
        if (flag == View.VISIBLE) {
        	leftBtn.setVisibility(View.VISIBLE);
        } else if (View.GONE == flag) {
        	leftBtn.setVisibility(View.GONE);
        } else if (View.INVISIBLE == flag) {
        	leftBtn.setVisibility(View.INVISIBLE);
        }
    }
    /*********************************左边按钮可见***************************************/
    
    
    
    /*********************************右边按钮可见***************************************/
    /**
	 * 设置右边按钮可见
	 * @param flag View.VISIBLE;View.GONE;View.INVISIBLE;
	 * */
    public void setRightBtnVisible(int flag) {
        // Same filter as setLeftBtnVisible; GONE also frees the button's layout space, while
        // INVISIBLE keeps it.
        if (flag == View.VISIBLE) {
        	rightBtn.setVisibility(View.VISIBLE);
        } else if (View.GONE == flag) {
        	rightBtn.setVisibility(View.GONE);
        } else if (View.INVISIBLE == flag) {
        	rightBtn.setVisibility(View.INVISIBLE);
        }
    }
    /*********************************右边按钮可见***************************************/
    
    
    
    /*********************************顶部栏标题************************************/
    /***
     * 设置顶部栏标题文本
     * @param title 标题文字
     */
    public void setTitleText(final String title) {
        // A null title returns early and keeps the previous title; an empty string still clears
        // it.
        if (title == null) {
            return;
        }
        titleTextView.setText(title);
    }
    /*********************************顶部栏标题************************************/


    /*********************************顶部栏标题（显示在中间位置）************************************/
    /***
     * 设置顶部栏标题文本
     * @param title 标题文字
     */
    public void setTitleTextCenter(final String title) {
        if (title == null) {
            return;
        }
        titleTextView.setText(title);
        // Centers the text within the TextView's own bounds. setTitleText never resets gravity, so
        // after one call here later titles stay centered.
        titleTextView.setGravity(Gravity.CENTER);
    }
    /*********************************顶部栏标题（显示在中间位置）************************************/


    /**********************************设置左边按钮文字***************************************/
    /***
     * 设置左边按钮文字
     * @param text 按钮文字
     */
    public void setLeftBtnText(final String text) {
        // No null check here, unlike the title setters; TextView shows null as empty text.
        leftTextView.setText(text);
    }
    /**********************************设置左边按钮文字***************************************/


    /**********************************设置右边按钮文字***************************************/
    /***
     * 设置右边按钮文字
     * @param text 按钮文字
     */
    public void setRightBtnText(final String text) {
        // Same as setLeftBtnText: null is accepted and shown as empty.
        rightTextView.setText(text);
        
    }
    /**********************************设置右边按钮文字***************************************/


    /********************************右边图标可见**************************************/
    /***
     * 设置右边按钮图片是否可见
     * @param flag View.VISIBLE;View.GONE;View.INVISIBLE;
     */
    public void setRightBtnImgVisible(int flag) {
        // Changes only the icon; rightBtn keeps its visibility and click listener, so the button
        // stays clickable with the icon hidden.
        if (flag == View.VISIBLE) {
        	rightImageView.setVisibility(View.VISIBLE);
        } else if (View.GONE == flag) {
        	rightImageView.setVisibility(View.GONE);
        } else if (View.INVISIBLE == flag) {
        	rightImageView.setVisibility(View.INVISIBLE);
        }
        
    }
    /********************************右边图标可见**************************************/



    /*******************************左边图标可见****************************************/
    /***
     * 设置左边按钮图片是否可见
     * @param flag View.VISIBLE;View.GONE;View.INVISIBLE;
     */
    public void setLeftBtnImgVisible(int flag) {
        // Mirrors setRightBtnImgVisible: only the left icon changes, and leftBtn stays visible and
        // clickable.
        if (flag == View.VISIBLE) {
            leftImageView.setVisibility(View.VISIBLE);
        } else if (View.GONE == flag) {
            leftImageView.setVisibility(View.GONE);
        } else if (View.INVISIBLE == flag) {
            leftImageView.setVisibility(View.INVISIBLE);
        }

    }
    /*******************************左边图标可见****************************************/

    /*********************************设置右边的图标*************************************/
    /***
     * 设置右边按钮图片
     * @param img R.drawable.XXX
     */
    public void setRightBtnImg(int img) {
        // Uses the background like setLeftBtnBackground, so the drawable fills the icon's bounds.
        rightImageView.setBackgroundResource(img);
    }
    /*********************************设置右边的图标*************************************/



    /*********************************设置左边的图标*************************************/
    /***
     * 设置左边按钮图片
     * @param img R.drawable.XXX
     */
    public void setLeftBtnImg(int img) {
        leftImageView.setBackgroundResource(img);
    }
    /*********************************设置左边的图标*************************************/


}
