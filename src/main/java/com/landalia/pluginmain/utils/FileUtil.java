/*
 * Creates per-app folders under the shared Pictures and Movies directories and under the app's own
 * Music storage, and saves and compresses images into the Pictures folder under timestamp names.
 * Also reads assets as text or bitmaps, lists and deletes files, and reads media durations. The
 * folder helpers name the folder after the app_name string with spaces turned into underscores.
 * Several methods catch their errors and return a fallback such as an empty string, null, false or
 * 0 instead of throwing.
 */
package com.landalia.pluginmain.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;

import com.landalia.plugincommonbase.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件工具类
 */
public class FileUtil {

    private static final String TAG = "LOG_FileUtil";

    /**
     * 创建一个可以共享的目录
     */
    public static File getPublicContainer(Context mContext) {
        File parentFile = Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_PICTURES);
        // For example, an app_name of My App gives the folder My_App inside Pictures.
        String pathName = mContext.getString(R.string.app_name).replace(" ", "_");
        File file = new File(parentFile, pathName);
        // A plain file with the folder's name would make mkdirs fail, so it is deleted first. The
        // mkdirs result is not checked, so callers get the File even when creation failed.
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }
        file.mkdirs();
        return file;
    }


    /**
     * 创建一个可以共享的视频目录
     */
    public static File getPublicMoviesContainer(Context mContext) {
        File parentFile = Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_MOVIES);
        String pathName = mContext.getString(R.string.app_name).replace(" ", "_");
        File file = new File(parentFile, pathName);
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }
        file.mkdirs();
        return file;
    }

    /**
     * 创建一个音乐目录
     */
    public static File getPublicMusicContainer(Context mContext) {
        // Unlike the other two containers, this one lives in app-specific external storage, which
        // needs no storage permission and is removed with the app.
        File parentFile = mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        Log.d(TAG, "musicDir path = " + parentFile.getAbsolutePath());
        String pathName = mContext.getString(R.string.app_name).replace(" ", "_");
        File file = new File(parentFile, pathName);
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }
        file.mkdirs();
        Log.d(TAG, "dir path = " + file.getAbsolutePath());
        return file;
    }

    /**
     * 保存图片到文件
     */
    public static String saveBitmapToFile(Context mContext, Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + ".png";
        // The millisecond timestamp keeps successive saves from overwriting each other, except for
        // two saves in the same millisecond.
        File file = new File(getPublicContainer(mContext) + File.separator + fileName);
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
            // Scanning registers the new file with the media store so gallery apps can list it.
            MediaScannerConnection.scanFile(mContext, new String[] {file.getAbsolutePath()}, null,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The path is returned even when writing failed, so this value alone does not show whether
        // the save worked.
        return file.getAbsolutePath();
    }

    public static String readAssetsTxt(Context context, String fileName) {
        try {
            //Return an AssetManager instance for your application's package
            InputStream is = context.getAssets().open(fileName);
            // The stream's available() count is taken as the asset's full length, and any
            // IOException makes the method return an empty string.
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            //Convert the buffer into a string.
            return new String(buffer, "utf-8"); //utf-8 chinese
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Bitmap getAssertImg(Context context,String fileName){
        AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        try{
            //该字符串为文件名称，name如果是文件夹则为文件夹名称＋文件名称
            InputStream inputStream = assetManager.open(fileName);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

        }catch(IOException e){
            e.printStackTrace();
        }
        // Null when the asset cannot be opened or its bytes do not decode as an image.
        return bitmap;
    }

    /**
     * Creates the folder if it is missing and keeps only regular files directly inside it, without
     * recursing. A non-empty filterList keeps names ending in any listed suffix, ignoring case, so
     * a filter of .JPG keeps a.jpg; a null or empty filterList keeps every file.
     */
    public static  List<File> getDirFileList(final String dirPath, List<String> filterList){

        List<File> fileList = new ArrayList<>();
        File dirFile = new File(dirPath);
        if(!dirFile.exists()){
            dirFile.mkdirs();
        }
        File[] images = dirFile.listFiles();
        // A plain file or an unreadable directory lists nothing.
        if (images == null) {
            return fileList;
        }
        for (File image : images) {
            if(image.isFile()){

               if(filterList != null && filterList.size() > 0){
                    for(String filterType : filterList){
                        if(image.getName().toLowerCase().endsWith(filterType.toLowerCase())){
                            fileList.add(image);
                            break;
                        }
                    }
                }else {
                    fileList.add(image);
                }
            }
        }

        return fileList;
    }

    public static Long getRingDuring(String mUri){
        // Returns 0 when mUri is null, no duration is found, or the value fails to parse;
        // otherwise it returns METADATA_KEY_DURATION's value in milliseconds.
        Long duration = 0L;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        String duration_str = null;
        try {
            if (mUri != null) {
                retriever.setDataSource(mUri);
            }

            duration_str = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); 
        } catch (Exception ex) {
            Log.e(TAG, "duration " + ex.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // A failure in release is rethrown as is, checked or not, while failures during
                // reading are only logged.
                throw FileUtil.<RuntimeException>sneakyThrow(e);
            }
        }
        Log.e(TAG, "duration " + duration_str);
        try {
            duration = Long.parseLong(duration_str);
        }catch (Exception e){

        }
        return duration;
    }

    public static String autoFormatFileSize(Context mContext,long size){
            return   Formatter.formatFileSize(mContext,size);
    }

    public static boolean  deleteFile(final String filePath){
        File file = new File(filePath);
        if(file.exists()){
            // False both when the file is absent and when the delete fails.
            return file.delete();
        }
        return false;
    }



    public static String  compressImageFile(Context context, String filePath){

        String fileName = System.currentTimeMillis() + ".jpg";
        // The compressed copy goes into the shared Pictures folder under a timestamped .jpg name,
        // and its path is returned whatever BitmapUtils does.
        File file = new File(getPublicContainer(context) + File.separator + fileName);
        String compressFilePath = file.getAbsolutePath();
        BitmapUtils.compressImage(filePath,compressFilePath);
        return compressFilePath;
    }

    // 原样抛出受检异常，无需在方法上声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase T, so the cast checks nothing at run time and the original throwable is
        // thrown. The call site binds T to RuntimeException, so it needs no throws clause.
        throw (T) thrown;
    }

}
