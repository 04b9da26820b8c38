/*
 * Implements MusicSelectDao against a Room database. The constructor builds one INSERT OR IGNORE
 * adapter, which insertOne reuses inside a transaction to bind the id, music_id and three nullable
 * text fields. getAll queries the whole table and fills a new entity per row by assigning fields
 * directly. Both methods first assert that no suspending transaction is active.
 */
package com.landalia.pluginmain.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landalia.pluginmain.room.entity.MusicSelectEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicSelectDao_Impl implements MusicSelectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MusicSelectEntity> __insertionAdapterOfMusicSelectEntity;

  public MusicSelectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicSelectEntity = new EntityInsertionAdapter<MusicSelectEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) makes an id of 0 NULL so SQLite picks a new key on an integer primary key
        // column. A nonzero id is stored as given, or the row is ignored if that id already
        // exists.
        return "INSERT OR IGNORE INTO `MusicSelectEntity` (`id`,`music_id`,`music_title`,`music_desc`,`music_url`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicSelectEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.music_id);
        // The text fields may be null; bindString does not accept null, so they are bound as SQL
        // NULL.
        if (value.music_title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.music_title);
        }
        if (value.music_desc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.music_desc);
        }
        if (value.music_url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.music_url);
        }
      }
    };
  }

  @Override
  public long insertOne(final MusicSelectEntity musicSelectEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the inserted row id, or -1 when OR IGNORE dropped the row.
      long _result = __insertionAdapterOfMusicSelectEntity.insertAndReturnId(musicSelectEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MusicSelectEntity> getAll() {
    final String _sql = "select * from MusicSelectEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once; a renamed or missing column throws here rather than
      // inside the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfMusicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "music_title");
      final int _cursorIndexOfMusicDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "music_desc");
      final int _cursorIndexOfMusicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_url");
      // The list is sized to the cursor's row count, so no rows yields an empty list.
      final List<MusicSelectEntity> _result = new ArrayList<MusicSelectEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicSelectEntity _item;
        _item = new MusicSelectEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.music_id = _cursor.getInt(_cursorIndexOfMusicId);
        _item.music_title = _cursor.getString(_cursorIndexOfMusicTitle);
        _item.music_desc = _cursor.getString(_cursorIndexOfMusicDesc);
        _item.music_url = _cursor.getString(_cursorIndexOfMusicUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block frees the cursor and the pooled query object even when a row fails to
      // map.
      _cursor.close();
      _statement.release();
    }
  }
}
