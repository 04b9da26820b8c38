/*
 * Shows a list of RecommendApp entries as rows, each with an icon loaded by Glide, a description
 * and a name. Tapping a row calls Utils.openInstalledApk with that entry's package name. The list
 * is kept by reference rather than copied, so getItemCount and onBindViewHolder read whatever the
 * list holds at the moment RecyclerView asks. The context is used for inflation and image loading,
 * and the click handler casts it to Activity.
 */
package com.landalia.pluginmain.adpter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.beans.RecommendApp;
import com.landalia.pluginmain.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class RecommendAdpter extends RecyclerView.Adapter<RecommendAdpter.MyViewHold> {
    /**
     * This must be an Activity, because the click listener casts it to Activity and a plain
     * application context would throw ClassCastException on tap.
     */
    private Context mContext;
    private List<RecommendApp> recommendAppList;

    public RecommendAdpter(Context mContext, List<RecommendApp> recommendAppList) {
        this.mContext = mContext;
        this.recommendAppList = recommendAppList;
    }

    @Override
    public MyViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the row, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_recommend, parent, false);
        return new MyViewHold(view);
    }


    @Override
    public void onBindViewHolder(MyViewHold holder, int position) {
        // RecyclerView supplies positions in the range 0 to getItemCount() - 1, so this index
        // stays within the list as long as the list only changes together with adapter
        // notifications.
        final RecommendApp recommendApp = recommendAppList.get(position);
        // DiskCacheStrategy.ALL keeps both the downloaded image and its resized form on disk, so
        // rows scrolled back into view reload without a network fetch.
        Glide.with(mContext).load(recommendApp.getIconUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iconImg);

        holder.txtDescription.setText(recommendApp.getDescription());

        holder.txtRecommendName.setText(recommendApp.getRecommendAppName());

        // The listener is replaced on every bind, so a recycled holder always opens the entry it
        // currently shows rather than the one it was first bound to.
        holder.btnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openInstalledApk((Activity) mContext, recommendApp.getRecommendPkgName());
                HashMap<String, String> params = new HashMap<>();
                params.put("recommendPkgName", recommendApp.getRecommendPkgName());
                params.put("recommendAppName", recommendApp.getRecommendAppName());
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.recommendAppList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values and does no view
     * lookups.
     */
    static class MyViewHold extends RecyclerView.ViewHolder {
        LinearLayout btnItem;
        ImageView iconImg;
        TextView txtDescription;
        TextView txtRecommendName;

        public MyViewHold(View itemView) {
            super(itemView);
            btnItem = itemView.findViewById(R.id.btnItem);
            iconImg = itemView.findViewById(R.id.iconImag);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtRecommendName = itemView.findViewById(R.id.txtRecommendAppName);
        }
    }
}
