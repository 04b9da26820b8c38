/*
 * Exercises the QR history table of the Room database. Rows built by qr are inserted, read back
 * with getAll and removed by image path, and a clashing insert is shown to leave the stored row
 * untouched.
 */
package com.landalia.pluginmain.room;

import static org.junit.Assert.assertEquals;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.room.dao.QRDao;
import com.landalia.pluginmain.room.entity.QREntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PluginmainDataBaseTest extends AppTest {

    /**
     * Builds an entity with a fixed time string. Two inserts with id 0 both land, so 0 lets the
     * database assign a fresh id each time.
     */
    private static QREntity qr(int id, String content, String imgPath) {
        QREntity entity = new QREntity();
        entity.id = id;
        entity.content = content;
        entity.imgPath = imgPath;
        entity.time = "2026-12-17 10:00";
        return entity;
    }

    @Test
    public void qrRowsAreStoredReadBackAndDeletedByImagePath() {
        QRDao dao = PluginmainDataBase.getInstance(RuntimeEnvironment.getApplication()).qrDao();
        // insertOne returns the new row id, which is reused below to force a clash.
        long first = dao.insertOne(qr(0, "http://www.app-site.example/", "/sdcard/Pictures/a.png"));
        dao.insertOne(qr(0, "你好", "/sdcard/Pictures/b.png"));
        assertEquals(2, dao.getAll().size());

        // An existing id is ignored: -1, and the stored row stays as it was.
        assertEquals(-1, dao.insertOne(qr((int) first, "替换", "/sdcard/Pictures/c.png")));
        // getAll lists the first inserted row first here.
        assertEquals("http://www.app-site.example/", dao.getAll().get(0).content);

        // Deleting by path removes only the row with that exact path, leaving one row.
        dao.deleteByImgPath("/sdcard/Pictures/a.png");
        assertEquals(1, dao.getAll().size());
        assertEquals("你好", dao.getAll().get(0).content);
        // The time string is stored and returned unchanged.
        assertEquals("2026-12-17 10:00", dao.getAll().get(0).time);
    }
}
