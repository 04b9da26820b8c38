/*
 * Plain holder of an id plus time, content and imgPath strings.
 */
package com.landalia.pluginmain.room.entity;

public class QREntity {
    public int id;
    public String time;
    public String content;
    public String imgPath;
}
