/*
 * Implements GifMakeTypeResponseDao on a Room database by binding entity getters to an INSERT OR
 * IGNORE statement and mapping query rows back through setters. The constructor prepares the
 * insertion adapter once, and insertOne reuses it inside its own transaction. getAll runs a plain
 * query and copies each of the nine columns into a new entity. Both methods assert that no
 * suspending transaction is active before touching the database.
 */
package com.landalia.pluginmain.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landalia.pluginmain.room.entity.GifMakeTypeResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GifMakeTypeResponseDao_Impl implements GifMakeTypeResponseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GifMakeTypeResponse> __insertionAdapterOfGifMakeTypeResponse;

  public GifMakeTypeResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGifMakeTypeResponse = new EntityInsertionAdapter<GifMakeTypeResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite assigns a new key on an integer
        // primary key column. A nonzero id is kept, and a clash on it makes OR IGNORE drop the
        // row.
        return "INSERT OR IGNORE INTO `GifMakeTypeResponse` (`id`,`gifId`,`gifName`,`gifLineNumb`,`gifDescription`,`gifExampleUrl`,`staticExampleUrl`,`gifWeight`,`gifMakedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GifMakeTypeResponse value) {
        stmt.bindLong(1, value.id);
        // gifId, gifLineNumb, gifWeight and gifMakedTime are bound with bindLong and have no null
        // branch. The text columns do, because bindString cannot take null.
        stmt.bindLong(2, value.getGifId());
        if (value.getGifName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGifName());
        }
        stmt.bindLong(4, value.getGifLineNumb());
        if (value.getGifDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGifDescription());
        }
        if (value.getGifExampleUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGifExampleUrl());
        }
        if (value.getStaticExampleUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStaticExampleUrl());
        }
        stmt.bindLong(8, value.getGifWeight());
        stmt.bindLong(9, value.getGifMakedTime());
      }
    };
  }

  @Override
  public long insertOne(final GifMakeTypeResponse user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the new row id, or -1 when the row was ignored on conflict.
      long _result = __insertionAdapterOfGifMakeTypeResponse.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GifMakeTypeResponse> getAll() {
    final String _sql = "select * from GifMakeTypeResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the column order returned by select * does not
      // matter; a missing column throws before the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gifId");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gifName");
      final int _cursorIndexOfGifLineNumb = CursorUtil.getColumnIndexOrThrow(_cursor, "gifLineNumb");
      final int _cursorIndexOfGifDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "gifDescription");
      final int _cursorIndexOfGifExampleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gifExampleUrl");
      final int _cursorIndexOfStaticExampleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "staticExampleUrl");
      final int _cursorIndexOfGifWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "gifWeight");
      final int _cursorIndexOfGifMakedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gifMakedTime");
      // The list is sized from the cursor's row count, so no rows gives an empty list.
      final List<GifMakeTypeResponse> _result = new ArrayList<GifMakeTypeResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GifMakeTypeResponse _item;
        _item = new GifMakeTypeResponse();
        // id is assigned directly while the other columns go through setters, matching how bind
        // reads them.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setGifId(_cursor.getInt(_cursorIndexOfGifId));
        _item.setGifName(_cursor.getString(_cursorIndexOfGifName));
        _item.setGifLineNumb(_cursor.getInt(_cursorIndexOfGifLineNumb));
        _item.setGifDescription(_cursor.getString(_cursorIndexOfGifDescription));
        _item.setGifExampleUrl(_cursor.getString(_cursorIndexOfGifExampleUrl));
        _item.setStaticExampleUrl(_cursor.getString(_cursorIndexOfStaticExampleUrl));
        _item.setGifWeight(_cursor.getInt(_cursorIndexOfGifWeight));
        _item.setGifMakedTime(_cursor.getInt(_cursorIndexOfGifMakedTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs in finally, so the cursor and pooled query are freed even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
