/*
 * Holds the views of a shared footer row for a RecyclerView list, looked up once in the
 * constructor so an adapter can update the loading image and tips text on each bind without
 * searching again.
 */
package com.landalia.pluginmain.commonui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.pluginmain.R;

/**
 * 通用底部
 */
public class BottomViewHolder extends RecyclerView.ViewHolder {

    public View bottomContainer;
    public ImageView imgView;

    public TextView textView;

    public BottomViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for any id absent from the inflated row, so the row layout
        // must contain all three ids.
        bottomContainer = itemView.findViewById(R.id.bottom_container);
        imgView = itemView.findViewById(R.id.img_loading);
        textView = itemView.findViewById(R.id.txt_tips);
    }
}
