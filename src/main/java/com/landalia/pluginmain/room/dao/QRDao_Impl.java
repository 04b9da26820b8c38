/*
 * Implements QRDao over a Room database with an INSERT OR IGNORE adapter and two reusable delete
 * statements, all prepared in the constructor. The delete methods acquire their shared statement,
 * bind any argument, run it inside a transaction and release it in finally; insertOne wraps the
 * adapter in a transaction the same way. getAll maps each row's id, imgPath, content and time into
 * a new entity. Each method first asserts that no suspending transaction is active.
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

import com.landalia.pluginmain.room.entity.QREntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QRDao_Impl implements QRDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QREntity> __insertionAdapterOfQREntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByImgPath;

  public QRDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQREntity = new EntityInsertionAdapter<QREntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores id 0 as NULL so SQLite assigns a new key on an integer primary key
        // column. A nonzero id already in the table makes OR IGNORE skip the row.
        return "INSERT OR IGNORE INTO `QREntity` (`id`,`imgPath`,`content`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QREntity value) {
        stmt.bindLong(1, value.id);
        // bindString does not take null, so each nullable text field is bound as SQL NULL when
        // absent.
        if (value.imgPath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.imgPath);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.time);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from QREntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByImgPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from QREntity where imgPath= ?";
        return _query;
      }
    };
  }

  @Override
  public long insertOne(final QREntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfQREntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public void deleteByImgPath(final String imgPath) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound onto the shared statement after acquire; the release in finally
    // returns it for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByImgPath.acquire();
    int _argIndex = 1;
    // A null imgPath binds NULL, and imgPath = NULL is never true in SQL, so nothing is deleted,
    // not even rows whose imgPath is null.
    if (imgPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imgPath);
    }
    __db.beginTransaction();
    try {
      // Deletes every row whose imgPath matches exactly; the count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByImgPath.release(_stmt);
    }
  }

  @Override
  public List<QREntity> getAll() {
    final String _sql = "select * from QREntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name before iterating, so a missing column fails fast.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<QREntity> _result = new ArrayList<QREntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QREntity _item;
        _item = new QREntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.imgPath = _cursor.getString(_cursorIndexOfImgPath);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.time = _cursor.getString(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are released in finally even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }
}
