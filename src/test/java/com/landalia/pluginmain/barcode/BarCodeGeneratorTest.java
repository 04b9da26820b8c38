package com.landalia.pluginmain.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.landalia.pluginmain.AppTest;

import org.junit.Test;

public class BarCodeGeneratorTest extends AppTest {

    @Test
    public void code128IsDrawnAsVerticalBars() {
        Bitmap bitmap = BarCodeGenerator.getInstance().generateBarcodeFormatCode("PLUGIN-2026");
        assertEquals(800, bitmap.getWidth());
        assertEquals(160, bitmap.getHeight());
        int black = 0;
        for (int x = 0; x < 800; x++) {
            assertEquals(bitmap.getPixel(x, 0), bitmap.getPixel(x, 159));
            if (bitmap.getPixel(x, 80) == Color.BLACK) {
                black++;
            }
        }
        assertTrue(black > 100 && black < 700);
    }
}
