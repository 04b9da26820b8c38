/*
 * Renders text as a CODE_128 barcode bitmap through a lazily created shared instance: ZXing's
 * MultiFormatWriter produces a bit matrix, which is copied pixel by pixel into a black-and-white
 * ARGB_8888 bitmap.
 */
package com.landalia.pluginmain.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class BarCodeGenerator {

    private static BarCodeGenerator instance;

    private BarCodeGenerator(){}

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static BarCodeGenerator getInstance(){
        if(instance == null)
            synchronized (BarCodeGenerator.class){
                if(instance == null)
                    instance = new BarCodeGenerator();
            }
        return instance;
    }

    public Bitmap generateBarcodeFormatCode(String text){
        BarcodeFormat type = BarcodeFormat.CODE_128;
        BitMatrix mBitMatrix;
        try {
            // Requests an 800 by 160 matrix with no hints. The method returns null when ZXing
            // rejects the text with a WriterException.
            mBitMatrix = new MultiFormatWriter().encode(text, type, 800, 160, null);
            return bitMatrix2Bitmap(mBitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();

        int[] rawData = new int[w * h];
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                int color = Color.WHITE;
                if (matrix.get(i, j)) {
                    color = Color.BLACK;
                }
                // Row-major index x + y*w: with w = 800, the module at column 3, row 2 lands at
                // 1603, which matches the stride w given to setPixels.
                rawData[i + (j * w)] = color;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
