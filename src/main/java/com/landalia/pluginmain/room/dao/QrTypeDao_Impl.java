/*
 * Implements QrTypeDao over a RoomDatabase: it inserts one QrTypeEntity, wipes the table, or reads
 * every row back as entities. The insert adapter and the delete statement are built once in the
 * constructor and reused. Each read builds its own pooled query. Both writes run inside their own
 * transaction, which commits only if setTransactionSuccessful is reached. Every method first
 * asserts that it is not running inside a suspending transaction.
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

import com.landalia.pluginmain.room.entity.QrTypeEntity;

import java.util.ArrayList;
import java.util.List;

public final class QrTypeDao_Impl implements QrTypeDao {
  private final RoomDatabase __db;

  /**
   * Reused by every insertOne call; it holds the SQL and the field-to-parameter binding defined
   * below.
   */
  private final EntityInsertionAdapter<QrTypeEntity> __insertionAdapterOfQrTypeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QrTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQrTypeEntity = new EntityInsertionAdapter<QrTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity left with the default id is inserted
        // with a NULL id; OR IGNORE skips a row that breaks a constraint instead of throwing.
        return "INSERT OR IGNORE INTO `QrTypeEntity` (`id`,`qr_type_id`,`type_desc`,`pre_img_url`,`pre_url`,`weight`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QrTypeEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.qr_type_id);
        // Nullable strings must go through bindNull; id, qr_type_id and weight are ints, so they
        // are bound as longs.
        if (value.type_desc == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type_desc);
        }
        if (value.pre_img_url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pre_img_url);
        }
        if (value.pre_url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.pre_url);
        }
        stmt.bindLong(6, value.weight);
      }
    };
    // Shared so that deleteAll reuses one compiled statement; acquire and release must be paired
    // around each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from QrTypeEntity";
        return _query;
      }
    };
  }

  @Override
  public long insertOne(final QrTypeEntity mQrTypeEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row.
      final long _result = __insertionAdapterOfQrTypeEntity.insertAndReturnId(mQrTypeEntity);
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
      // Released only after the transaction ends, inside finally, so the statement is handed back
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<QrTypeEntity> getAll() {
    final String _sql = "select * from QrTypeEntity";
    // Takes no bind arguments; it goes back to Room's pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result, so a renamed column fails
      // here rather than filling fields with wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQrTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_type_id");
      final int _cursorIndexOfTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "type_desc");
      final int _cursorIndexOfPreImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_img_url");
      final int _cursorIndexOfPreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_url");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<QrTypeEntity> _result = new ArrayList<QrTypeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QrTypeEntity _item;
        _item = new QrTypeEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.qr_type_id = _cursor.getInt(_cursorIndexOfQrTypeId);
        // A NULL text column comes back as null.
        _item.type_desc = _cursor.getString(_cursorIndexOfTypeDesc);
        _item.pre_img_url = _cursor.getString(_cursorIndexOfPreImgUrl);
        _item.pre_url = _cursor.getString(_cursorIndexOfPreUrl);
        _item.weight = _cursor.getInt(_cursorIndexOfWeight);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
