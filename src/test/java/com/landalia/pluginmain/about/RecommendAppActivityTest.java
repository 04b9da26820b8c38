package com.landalia.pluginmain.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.adpter.RecommendAdpter;
import com.landalia.pluginmain.beans.RecommendApp;
import com.landalia.pluginmain.config.Config;
import com.landalia.pluginmain.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class RecommendAppActivityTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void titleFromPreferencesListAndBack() {
        Utils.writeSharedPreferences(RuntimeEnvironment.getApplication(), Config.recommendTitleStringKey, "好应用推荐");
        RecommendAppActivity activity = Robolectric.buildActivity(RecommendAppActivity.class).setup().get();
        assertEquals("好应用推荐", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());

        RecommendApp app = new RecommendApp();
        app.setRecommendAppName("手电筒");
        app.setDescription("一键照明");
        app.setRecommendPkgName("com.landalia.flashlight");
        @SuppressWarnings({"rawtypes", "unchecked"})
        RecyclerView.Adapter adapter = new RecommendAdpter(activity, List.of(app));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("手电筒", ((TextView) holder.itemView.findViewById(R.id.txtRecommendAppName)).getText().toString());
        assertEquals("一键照明", ((TextView) holder.itemView.findViewById(R.id.txtDescription)).getText().toString());
        holder.itemView.findViewById(R.id.btnItem).performClick();
        assertEquals("market://details?id=com.landalia.flashlight", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
