/*
 * Generates a CODE_128 barcode bitmap for a text, checks that it measures 800 by 160, and decodes
 * it again with ZXing's Code128Reader to confirm that the text and format survive.
 */
package com.landalia.pluginmain.barcode;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;
import com.landalia.pluginmain.AppTest;

import org.junit.Test;

public class BarCodeGeneratorTest extends AppTest {

    @Test
    public void code128BitmapDecodesToTheText() throws Exception {
        Bitmap bitmap = BarCodeGenerator.getInstance().generateBarcodeFormatCode("PLUGIN-2026");
        assertEquals(800, bitmap.getWidth());
        assertEquals(160, bitmap.getHeight());
        // One int per pixel. The stride of 800 equals the width, so the rows lie packed one after
        // another, as RGBLuminanceSource expects.
        int[] pixels = new int[800 * 160];
        bitmap.getPixels(pixels, 0, 800, 0, 0, 800, 160);
        Result result = new Code128Reader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(800, 160, pixels))));
        assertEquals(BarcodeFormat.CODE_128, result.getBarcodeFormat());
        assertEquals("PLUGIN-2026", result.getText());
    }
}
