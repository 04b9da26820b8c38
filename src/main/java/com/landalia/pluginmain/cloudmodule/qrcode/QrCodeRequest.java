/*
 * Carries the fields sent when creating a QR code from text: the text, its source and type, two
 * user names, a date, a title, a music id and a recorded voice URL. Each value is stored as given
 * through its getter and setter, without checks, and the class is Serializable so an instance can
 * be passed whole.
 */
package com.landalia.pluginmain.cloudmodule.qrcode;

import java.io.Serializable;

/*
        request body

        ｛  qrtext：                    //qrcode text info.
           qrsource:""                  //qrcode song or text
           qrtype：""                   //text type.
           qruserName1:                //username.
           qruserName2:
           qrtogetherDate：             //date
           qrtitle:""
           music_id:""                  //musicid
           record_voice_url ：""        //voice url
        *  ｝*/
public class QrCodeRequest implements Serializable {
    /**
     * A named code for qrType, which is a plain int that stays 0 until setQrType is called.
     */
    public final static int QR_TYPE_RECORD=21;
    private String qrText;
    private String qrSource;
    private int qrType;
    private String qrUserName1;
    private String qrUserName2;
    /**
     * The date is kept as a String, so its format is whatever the caller supplies.
     */
    private String qrTogetherDate;
    private String qrTitle;
    /**
     * An int, so an unset music id reads as 0, while the unset String fields read as null.
     */
    private int music_id;
    private String record_voice_url;

    public String getRecord_voice_url() {
        return record_voice_url;
    }

    public void setRecord_voice_url(String record_voice_url) {
        this.record_voice_url = record_voice_url;
    }

    /**
     * The accessors are named MusicID while the field is music_id, so mapping by field name and
     * mapping by getter name produce different keys.
     */
    public int getMusicID() {
        return music_id;
    }

    public void setMusicID(int qrMusicID) {
        this.music_id = qrMusicID;
    }

    public String getQrText() {
        return qrText;
    }

    public void setQrText(String qrText) {
        this.qrText = qrText;
    }

    public String getQrSource() {
        return qrSource;
    }

    public void setQrSource(String qrSource) {
        this.qrSource = qrSource;
    }

    public int getQrType() {
        return qrType;
    }

    public void setQrType(int qrType) {
        this.qrType = qrType;
    }

    public String getQrUserName1() {
        return qrUserName1;
    }

    public void setQrUserName1(String qrUserName1) {
        this.qrUserName1 = qrUserName1;
    }

    public String getQrUserName2() {
        return qrUserName2;
    }

    public void setQrUserName2(String qrUserName2) {
        this.qrUserName2 = qrUserName2;
    }

    public String getQrTogetherDate() {
        return qrTogetherDate;
    }

    public void setQrTogetherDate(String qrTogetherDate) {
        this.qrTogetherDate = qrTogetherDate;
    }

    public String getQrTitle() {
        return qrTitle;
    }

    public void setQrTitle(String qrTitle) {
        this.qrTitle = qrTitle;
    }

}
