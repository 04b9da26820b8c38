/*
 * Tests FileUtil's helpers against the test application's storage: the public picture, movie and
 * music folders, saving and deleting bitmaps, defaults for missing assets, suffix-filtered
 * directory listing, and image compression. Each test creates its own files in the public picture
 * folder or the cache dir and checks the results by reading them back.
 */
package com.landalia.pluginmain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.landalia.pluginmain.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class FileUtilTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void publicFoldersAreNamedAfterTheAppAndHoldSavedBitmaps() {
        File pictures = FileUtil.getPublicContainer(context);
        // All three public folders share the same name, and the picture folder exists as a
        // directory once requested.
        assertEquals("插件主程序", pictures.getName());
        assertTrue(pictures.isDirectory());
        assertEquals("插件主程序", FileUtil.getPublicMoviesContainer(context).getName());
        assertEquals("插件主程序", FileUtil.getPublicMusicContainer(context).getName());

        // The saved file lies directly in the public picture folder and decodes back 10 pixels
        // wide.
        String saved = FileUtil.saveBitmapToFile(context, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        assertEquals(pictures, new File(saved).getParentFile());
        assertEquals(10, BitmapFactory.decodeFile(saved).getWidth());
        assertTrue(FileUtil.deleteFile(saved));
        // Deleting the same path a second time returns false.
        assertFalse(FileUtil.deleteFile(saved));

        // Missing inputs give defaults: empty text, a null image, and 0 duration for a null
        // source. 2048 bytes formats to a string starting with 2.
        assertEquals("", FileUtil.readAssetsTxt(context, "missing.txt"));
        assertNull(FileUtil.getAssertImg(context, "missing.png"));
        assertEquals(0L, (long) FileUtil.getRingDuring(null));
        assertTrue(FileUtil.autoFormatFileSize(context, 2048).startsWith("2"));
    }

    @Test
    public void listingFiltersBySuffixIgnoringCase() throws Exception {
        File dir = new File(context.getCacheDir(), "list");
        // Listing before any files are added gives an empty list.
        assertTrue(FileUtil.getDirFileList(dir.getPath(), null).isEmpty());
        for (String name : new String[]{"a.PNG", "b.jpg", "c.txt"}) {
            new File(dir, name).createNewFile();
        }
        // A directory named sub.png has the suffix but is left out, so only files are listed.
        new File(dir, "sub.png").mkdir();
        List<File> pngs = FileUtil.getDirFileList(dir.getPath(), List.of(".png"));
        // Suffix matching ignores case, so .png picks up a.PNG.
        assertEquals(List.of(new File(dir, "a.PNG")), pngs);
        // An empty suffix list keeps all three files and still excludes the directory.
        assertEquals(3, FileUtil.getDirFileList(dir.getPath(), List.of()).size());
        // A path to a file rather than a directory lists nothing.
        assertTrue(FileUtil.getDirFileList(new File(dir, "c.txt").getPath(), null).isEmpty());
    }

    @Test
    public void compressingScalesLargeImagesDownToAJpeg() throws Exception {
        File source = new File(context.getCacheDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // A 3000 by 1000 PNG serves as the large input.
            Bitmap.createBitmap(3000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String compressed = FileUtil.compressImageFile(context, source.getPath());
        assertTrue(compressed.endsWith(".jpg"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(compressed, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        // The result is a JPEG 750 pixels wide, a quarter of the source's 3000.
        assertEquals(750, bounds.outWidth);
    }
}
