/*
 * Stand-in for the youth Banner widget (not served by any registry here), written from
 * BannerHelper's calls: one ImageView per image filled through the ImageLoader, the current page
 * and its title shown, autoplay every delay, a tap reports the current position.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
