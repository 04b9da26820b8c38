/*
 * Reads every SplashStatements row through the given RoomDatabase and maps the id, statements and
 * txtColor columns onto new objects in cursor order. It keeps no state besides the database, and
 * each call builds and releases its own query.
 */
package com.landalia.pluginmain.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.landalia.pluginmain.room.entity.SplashStatements;

import java.util.ArrayList;
import java.util.List;

public final class SplashStatementsDao_Impl implements SplashStatementsDao {
  private final RoomDatabase __db;

  public SplashStatementsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<SplashStatements> getAllSplashState() {
    final String _sql = "select * from SplashStatements";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against use from inside a suspending transaction before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if any of the three columns is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatements = CursorUtil.getColumnIndexOrThrow(_cursor, "statements");
      final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
      // Presized to the row count; no rows gives an empty list.
      final List<SplashStatements> _result = new ArrayList<SplashStatements>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SplashStatements _item;
        _item = new SplashStatements();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.statements = _cursor.getString(_cursorIndexOfStatements);
        _item.txtColor = _cursor.getString(_cursorIndexOfTxtColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
