/*
 * Implements LoveLetterDao over a Room database with one adapter for inserts and one for updates,
 * both built in the constructor and reused on every call. insertOne and updateOne each run their
 * statement inside a transaction that commits only after setTransactionSuccessful. getAll copies
 * the id, balance and last_modify columns of each row into a new entity. All three methods assert
 * that no suspending transaction is active.
 */
package com.landalia.pluginmain.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landalia.pluginmain.room.entity.LoveLetterEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoveLetterDao_Impl implements LoveLetterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoveLetterEntity> __insertionAdapterOfLoveLetterEntity;

  private final EntityDeletionOrUpdateAdapter<LoveLetterEntity> __updateAdapterOfLoveLetterEntity;

  public LoveLetterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoveLetterEntity = new EntityInsertionAdapter<LoveLetterEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite assigns a fresh key on an integer primary
        // key column. Any other id is inserted as given, or ignored if it already exists.
        return "INSERT OR IGNORE INTO `LoveLetterEntity` (`id`,`balance`,`last_modify`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoveLetterEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.balance);
        if (value.last_modify == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.last_modify);
        }
      }
    };
    this.__updateAdapterOfLoveLetterEntity = new EntityDeletionOrUpdateAdapter<LoveLetterEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation; the WHERE clause picks
        // the row by its current id.
        return "UPDATE OR ABORT `LoveLetterEntity` SET `id` = ?,`balance` = ?,`last_modify` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoveLetterEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.balance);
        if (value.last_modify == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.last_modify);
        }
        // The id is bound twice, as the SET value and as the WHERE key. An entity whose id matches
        // no row changes nothing and raises no error.
        stmt.bindLong(4, value.id);
      }
    };
  }

  @Override
  public long insertOne(final LoveLetterEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLoveLetterEntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOne(final LoveLetterEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which this method discards, so a caller cannot
      // tell whether the row existed.
      __updateAdapterOfLoveLetterEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LoveLetterEntity> getAll() {
    final String _sql = "select * from loveletterentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modify");
      // The list is sized from the row count, so an empty table gives an empty list.
      final List<LoveLetterEntity> _result = new ArrayList<LoveLetterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoveLetterEntity _item;
        _item = new LoveLetterEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.balance = _cursor.getInt(_cursorIndexOfBalance);
        _item.last_modify = _cursor.getString(_cursorIndexOfLastModify);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
