/*
 * Stand-in for PhotoView (not served by any registry here): an ImageView that ImageDisplayActivity
 * finds by id and Glide loads into; it shows the whole image, without pinch zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
