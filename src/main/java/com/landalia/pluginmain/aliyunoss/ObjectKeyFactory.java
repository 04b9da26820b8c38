/*
 * Builds the object key under which an uploaded file is stored. The prefix depends on login state,
 * using users/<inner user id>/ or anonymous/, followed by a folder chosen by file type. The file
 * part joins country, package name, app version, current time in milliseconds and the local file
 * name with underscores. The int constants and the IntDef annotation limit callers to the four
 * known types at lint time.
 */
package com.landalia.pluginmain.aliyunoss;

import androidx.annotation.IntDef;

import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.utils.Utils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description:oss上传文件时，key生成规则
 */
public class ObjectKeyFactory {

    //文件类型
    public static final int AUDIO_TYPE = 1;

    public static final int MUSIC_TYPE = 2;

    public static final int VIDEO_TYPE = 3;

    public static final int IMG_TYPE = 4;

    /**
     * 文件类型
     */
    @IntDef({AUDIO_TYPE, MUSIC_TYPE, VIDEO_TYPE, IMG_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    @interface ObjectKeyType {

    }

    /**
     * 创建OSS bucket中的object key 目录结构如下：
     * <p>
     * RootDir{
     * users -> 登录用户
     * <userId>:
     * audio
     * music
     * video
     * image
     * others
     * anonymous -> 非登录用户
     * audio
     * music
     * video
     * image
     * others
     * }
     *
     * @param type          文件类型
     * @param localFilePath 文件的绝对路径
     * @return fullObjectKey
     */
    public static String createObjectKey(final @ObjectKeyType int type, String localFilePath) {

        //1.拼接上传文件的目录结构
        //目录结构类型，根据文件类型进行获取，例如 audio/music/image/video
        StringBuilder fullStringBuilder = new StringBuilder();

        //生成oss上传的文件路径---通过account的userId生成服务端分配的Id
        if (AccountManager.getInstance().isLogined()) {
            //登录用户
            fullStringBuilder.append("users")
                    .append("/")
                    .append(AccountManager.getInstance().getInnerUserId())
                    .append("/");
        } else {
            //匿名用户
            fullStringBuilder.append("anonymous").append("/");
        }

        // Example: a logged-out user uploading /sdcard/a.jpg with IMG_TYPE gets
        // anonymous/image/<country>_<pkg>_<version>_<millis>_a.jpg. The millisecond timestamp
        // gives repeated uploads of the same file distinct keys unless two fall in the same
        // millisecond.
        switch (type) {
            case AUDIO_TYPE:
                fullStringBuilder.append("audio").append("/");
                break;
            case MUSIC_TYPE:
                fullStringBuilder.append("music").append("/");
                break;
            case VIDEO_TYPE:
                fullStringBuilder.append("video").append("/");
                break;
            case IMG_TYPE:
                fullStringBuilder.append("image").append("/");
                break;
            // Any int outside the four constants, including 0 or negative values, is stored under
            // others/.
            default:
                fullStringBuilder.append("others").append("/");
                break;
        }

        //2.获取文件名
        File fileName = new File(localFilePath);

        /* 构建规则 <countryName>_<appPkgName>_<appVersion>_<currentTimeMills>_<fileName> */
        fullStringBuilder.append(Utils.getCountry())
                .append("_")
                .append(Utils.getPkgName(MyApplication.getContext()))
                .append("_")
                .append(Utils.getAppVersion(MyApplication.getContext()))
                .append("_")
                .append(System.currentTimeMillis())
                .append("_")
                .append(fileName.getName());


        //3.返回拼接好的完整路径,最终是字符串 String
        return fullStringBuilder.toString();
    }
}
