/*
 * Serializable plain holder of a music entry's id, music_id, title, description and URL.
 */
package com.landalia.pluginmain.room.entity;

import java.io.Serializable;

public class MusicSelectEntity implements Serializable {
    public int id;
    public int music_id;
    public String music_title;
    public String music_desc;
    public String music_url;
}
