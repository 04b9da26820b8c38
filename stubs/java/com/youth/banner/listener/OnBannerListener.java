/*
 * Stand-in for the youth Banner widget (not served by any registry here), written from
 * BannerHelper's calls: one ImageView per image filled through the ImageLoader, the current page
 * and its title shown, autoplay every delay, a tap reports the current position.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
