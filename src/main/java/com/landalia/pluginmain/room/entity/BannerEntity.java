/*
 * Plain mutable holder of a banner's id, image URL, title and articUrl.
 */
package com.landalia.pluginmain.room.entity;

public class BannerEntity {
    public int id;
    public String imgUrl;
    public String title;
    public String articUrl;
}
