/*
 * The constructor compiles the insert statement and the shared delete statement once per DAO and
 * reuses them, binding each BannerEntity field by position. getAllEntity builds a fresh query on
 * each call and maps every row into a new BannerEntity. All three methods assert that they are not
 * inside a suspending transaction before touching __db.
 */
package com.landalia.pluginmain.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landalia.pluginmain.room.entity.BannerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BannerDao synchronously. Inserts and deletes each run in their own transaction, and
 * reads use one cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDao_Impl implements BannerDao {
  // The database this DAO was built with; it supplies the transactions and the query pool.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BannerEntity> __insertionAdapterOfBannerEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannerEntity = new EntityInsertionAdapter<BannerEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. A nonzero id
        // that already exists is skipped by OR IGNORE.
        return "INSERT OR IGNORE INTO `BannerEntity` (`id`,`articUrl`,`imgUrl`,`title`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerEntity value) {
        // Indexes start at 1 and follow the column order of the query: id, articUrl, imgUrl,
        // title.
        stmt.bindLong(1, value.id);
        // Null strings are bound as NULL explicitly, because bindString does not accept null.
        if (value.articUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.articUrl);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imgUrl);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
      }
    };
    // A shared statement: acquire hands out a cached compiled statement, and release returns it
    // for reuse.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BannerEntity";
        return _query;
      }
    };
  }

  @Override
  public long insertOne(final BannerEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when the row was skipped because of a conflict.
      long _result = __insertionAdapterOfBannerEntity.insertAndReturnId(entity);
      // Without this call, endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the try and released in finally, so it goes back to the
    // cache even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<BannerEntity> getAllEntity() {
    final String _sql = "select * from BannerEntity";
    // The query object is pooled. It has no arguments and is released once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name before the loop, and a missing column throws rather than
      // misreading rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArticUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "articUrl");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // The list is sized to the row count. An empty table yields an empty list, never null.
      final List<BannerEntity> _result = new ArrayList<BannerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BannerEntity _item;
        _item = new BannerEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.articUrl = _cursor.getString(_cursorIndexOfArticUrl);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is returned, on both normal and exceptional
      // exit.
      _cursor.close();
      _statement.release();
    }
  }
}
