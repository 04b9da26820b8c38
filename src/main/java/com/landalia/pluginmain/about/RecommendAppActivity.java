/*
 * Lists recommended apps fetched from the cloud for this package in a RecyclerView, with an
 * optional stored title and a back button. init calls initDatas first, so the list object exists
 * before the adapter is built around it. The query callback parses the JSON reply into
 * RecommendApp objects and posts them to mHandler. On the main looper, the handler copies them
 * into that same list and refreshes the adapter.
 */
package com.landalia.pluginmain.about;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.adpter.RecommendAdpter;
import com.landalia.pluginmain.beans.RecommendApp;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.config.Config;
import com.landalia.pluginmain.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐界面
 */

public class RecommendAppActivity extends BaseActivity {
    private static final String TAG = "RecommendAppActivity";
    /**
     * This is the only code mHandler acts on; any other message is ignored by its switch.
     */
    private static final int MSG_NOTIFY_DATA_CHANGE = 0x1000;

    private List<RecommendApp> recommendAppList;
    private RecyclerView recyclerView;
    private RecommendAdpter recommendAdpter;
    private TextView txtTitle;
    private LinearLayout btnBack;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        activity = this;
        init();
    }

    private void init() {
        Log.d(TAG, "initShare: enter");
        initDatas();
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives recommendAppList while it is still empty; the handler later fills
        // this same object.
        recommendAdpter = new RecommendAdpter(this, recommendAppList);
        recyclerView.setAdapter(recommendAdpter);

        txtTitle = findViewById(R.id.txtTitle);
        // A stored title replaces the text from the layout; a null or empty value leaves it
        // unchanged.
        String recommendTitleString = Utils.readSharedPreferences(this, Config.recommendTitleStringKey);
        if (!TextUtils.isEmpty(recommendTitleString))
            txtTitle.setText(recommendTitleString);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
    }

    private void initDatas() {
        Log.d(TAG, "initDatas: enter");
        // Starts empty; the cloud list arrives through MSG_NOTIFY_DATA_CHANGE, and on failure it
        // stays empty.
        recommendAppList = new ArrayList<>();
        CloudRequestUtils.queryRecommendConfig(Utils.getPkgName(this), new IBaseCallBack() {
            @Override
            public void onSuccess(int err_code, Object object) {
                try {
                    // The reply is parsed as a JSON array into a list. A syntax error is only
                    // logged, and a null reply makes Gson return null, which is still posted to
                    // the handler.
                    List<RecommendApp> datas = new Gson().fromJson((String) object, new TypeToken<List<RecommendApp>>() {
                    }.getType());
                    // obtainMessage carries the list as obj, so the list is applied on the main
                    // thread.
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_NOTIFY_DATA_CHANGE, datas));
                } catch (JsonSyntaxException e) {
                    Log.d(TAG, "initDatas: queryRecommendConfig error " + e.getMessage());
                }
            }

            @Override
            public void onFailuer(int err_code, Object object) {
            }
        });
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NOTIFY_DATA_CHANGE:
                    try {
                        // The unchecked cast sits inside the try together with the rest: a null
                        // list makes size() throw, which is logged, and the shown list stays as it
                        // was.
                        List<RecommendApp> datas = (List<RecommendApp>) msg.obj;
                        Log.d(TAG, "handleMessage MSG_NOTIFY_DATA_CHANGE : datas size is " + datas.size());
                        // The existing list is cleared and refilled rather than replaced, so the
                        // object the adapter was given holds the new items when
                        // notifyDataSetChanged runs.
                        recommendAppList.clear();
                        recommendAppList.addAll(datas);
                        recommendAdpter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.d(TAG, "handleMessage: MSG_NOTIFY_DATA_CHANGE error " + e.getMessage());
                    }
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every click first goes to BaseActivity through super.onClick; the back button then
        // finishes only this screen.
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

}
