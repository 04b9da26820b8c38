/*
 * One row of QrTypeEntity, filled column-for-column by QrTypeDao_Impl; it is Serializable with the
 * serial warning suppressed.
 */
package com.landalia.pluginmain.room.entity;

import java.io.Serializable;

@SuppressWarnings("serial")
public class QrTypeEntity implements Serializable {
    public int id;
    public int qr_type_id;
    public String type_desc;
    public String pre_img_url;
    public String pre_url;
    public int weight;
}
