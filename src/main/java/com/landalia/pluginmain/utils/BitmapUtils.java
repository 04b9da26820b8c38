package com.landalia.pluginmain.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * Decodes srcPath scaled down by powers of two until its longer side is at most MAX_SIDE and
     * writes it to destPath as a JPEG. Returns false when the source can't be decoded or written.
     */
    public static boolean compressImage(String srcPath, String destPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            Log.e(TAG, "compressImage: cannot decode " + srcPath);
            return false;
        }
        try {
            FileOutputStream out = new FileOutputStream(destPath);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.close();
            return written;
        } catch (IOException e) {
            Log.e(TAG, "compressImage: " + e);
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
