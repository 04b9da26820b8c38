/*
 * Collects one line of free text from the user and hands it back to the launching activity through
 * setResult. Callers start it with one of the four startActivity overloads, which optionally add a
 * title and a maximum letter count as extras. onCreate builds the views first and then reads those
 * extras, which set the title bar text, an input length filter and a remaining-letters label
 * refreshed on every edit. Both the title bar's left button and the OK button return the typed
 * text with RESULT_OK and finish; a banner ad is shown again on every resume.
 */
package com.landalia.pluginmain.inputpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtil;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.ad.AdManager;
import com.landalia.pluginmain.commonui.titlebar.OnTitleBarListener;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;

/**
 * 输入页面
 */
public class InputContentPageActivity extends BaseActivity {

    private static final String TAG = "InputContentPageActivit";

    /**
     * When this extra is missing or empty, the title bar keeps whatever left title the layout
     * defines.
     */
    public static final String EXTRA_INTENT_TITLE = "EXTRA_INTENT_TITLE";
    private String mTitle;

    /**
     * When this extra is missing, the count reads as -1, meaning no length limit and a hidden
     * counter.
     */
    public static final String EXTRA_MAX_LETTER_COUNTER = "EXTRA_MAX_LETTER_COUNTER";
    private int mMaxLetterCounter;

    private Activity activity;

    // 标题栏
    private TitleBar mTitleBar;

    private RelativeLayout mAdRelativeLayout;

    private EditText mEdtInputContent;
    private TextView mTxtLetterCounter;
    private Button mBtnOk;

    /**
     * Callers read the text under this key in onActivityResult for the request code they passed to
     * startActivity.
     */
    public static final String EXTRA_INTENT_RESULT_INPUT_CONTENT = "EXTRA_INTENT_RESULT_INPUT_CONTENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary_white),0);

        setContentView(R.layout.activity_input_content_page);

        // initView must run before getIntentData, because getIntentData writes to mTitleBar,
        // mEdtInputContent and mTxtLetterCounter, which are null until initView assigns them.
        initView();

        getIntentData();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title button also returns the current text as RESULT_OK instead of
                // cancelling; only the system back key, which this class does not override,
                // finishes with the default RESULT_CANCELED.
                sendResult();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        mAdRelativeLayout = findViewById(R.id.ad_relativeLayout);

        mEdtInputContent = findViewById(R.id.edt_input_content);
        mTxtLetterCounter = findViewById(R.id.txt_letter_counter);
        mBtnOk = findViewById(R.id.btn_ok);

        mEdtInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after every edit, including characters trimmed by the length filter, so the
                // remaining count always matches the current text.
                setTxtInputCounter();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendResult();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void sendResult() {
        Intent intent = new Intent();
        // An empty field is returned as an empty string, not as a missing extra.
        intent.putExtra(EXTRA_INTENT_RESULT_INPUT_CONTENT, mEdtInputContent.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * get传递过来的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        mTitle = intent.getStringExtra(EXTRA_INTENT_TITLE);
        // -1 is the sentinel for no limit, which getIntentData and setTxtInputCounter both test
        // against.
        mMaxLetterCounter = intent.getIntExtra(EXTRA_MAX_LETTER_COUNTER,-1);

        if (!TextUtils.isEmpty(mTitle)) {
            mTitleBar.setLeftTitle(mTitle);
        }

        // A limit such as 20 installs a LengthFilter that silently drops typed or pasted
        // characters beyond 20; any filters set in the layout are replaced.
        if (mMaxLetterCounter >= 0) {
            mEdtInputContent.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mMaxLetterCounter)});
        }

        // Paints the counter once for the initial text, since the text watcher fires only when the
        // text changes.
        setTxtInputCounter();
    }

    /**
     * 设置输入字母计数器
     */
    private void setTxtInputCounter() {
        // With no limit (-1 from a missing extra) the counter is hidden and nothing is formatted.
        if (mMaxLetterCounter <= 0) {
            mTxtLetterCounter.setVisibility(View.GONE);
            return;
        }

        mTxtLetterCounter.setVisibility(View.VISIBLE);

        // Counts UTF-16 chars, the same unit LengthFilter uses; for example a limit of 20 with
        // "hello" typed gives 15, formatted into letter_counter with "15" and "20".
        int letterCounter = mMaxLetterCounter - mEdtInputContent.getText().toString().length();

        // 设置输入字母计数器
        mTxtLetterCounter.setText(
                String.format(activity.getString(R.string.letter_counter),
                        String.valueOf(letterCounter),
                        String.valueOf(mMaxLetterCounter)));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 显示广告
        AdManager.showBanner2Ad(activity,R.id.ad_relativeLayout);
    }

    /**
     * 启动Activity
     * @param activity
     * @param requestCode
     */
    public static void startActivity(Activity activity, int requestCode, String title) {
        // Title only: no limit extra, so no filter is set and the counter stays hidden.
        Intent intent = new Intent(activity, InputContentPageActivity.class);
        intent.putExtra(InputContentPageActivity.EXTRA_INTENT_TITLE,title);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动Activity
     * @param activity
     * @param requestCode
     */
    public static void startActivity(Activity activity, int requestCode) {
        // No extras at all: layout default title, unlimited input, hidden counter.
        Intent intent = new Intent(activity, InputContentPageActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动Activity
     * @param activity
     * @param requestCode
     */
    public static void startActivity(Activity activity, int requestCode, String title, int maxLetterCounter) {
        // Title and limit together; a negative limit behaves like no limit.
        Intent intent = new Intent(activity, InputContentPageActivity.class);
        intent.putExtra(InputContentPageActivity.EXTRA_INTENT_TITLE,title);
        intent.putExtra(InputContentPageActivity.EXTRA_MAX_LETTER_COUNTER, maxLetterCounter);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动Activity
     * @param activity
     * @param requestCode
     */
    public static void startActivity(Activity activity, int requestCode, int maxLetterCounter) {
        // Limit only; the title bar keeps its layout default.
        Intent intent = new Intent(activity, InputContentPageActivity.class);
        intent.putExtra(InputContentPageActivity.EXTRA_MAX_LETTER_COUNTER, maxLetterCounter);
        activity.startActivityForResult(intent, requestCode);
    }
}
