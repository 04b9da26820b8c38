/*
 * The constructor compiles the insert, update and delete statements once, and every call reuses
 * them. The two reads build a new query object on each call and copy the cursor into
 * AccountInfoEntity column by column. Each method asserts that it is not inside a suspending
 * transaction before it touches __db. queryUserBalance passes a Callable to the invalidation
 * tracker, which runs it again whenever the table is written.
 */
package com.landalia.pluginmain.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landalia.pluginmain.room.entity.AccountInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AccountInfoDao. Writes run in their own transaction on the calling thread; the
 * balance LiveData is recomputed by the invalidation tracker whenever AccountInfoEntity changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountInfoDao_Impl implements AccountInfoDao {
  // The database this DAO was built with; every statement and transaction runs through it.
  private final RoomDatabase __db;

  // One compiled INSERT, rebound through bind() for each entity.
  private final EntityInsertionAdapter<AccountInfoEntity> __insertionAdapterOfAccountInfoEntity;

  private final EntityDeletionOrUpdateAdapter<AccountInfoEntity> __updateAdapterOfAccountInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AccountInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountInfoEntity = new EntityInsertionAdapter<AccountInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. For example,
        // a new entity with id 0 gets a fresh id, while id 7 is stored as 7, or skipped by OR
        // IGNORE if row 7 already exists.
        return "INSERT OR IGNORE INTO `AccountInfoEntity` (`id`,`nickname`,`avatar`,`inneruserid`,`province`,`city`,`gender`,`vip_start_date`,`vip_end_date`,`is_forever_vip`,`is_vip`,`balance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountInfoEntity value) {
        // Parameter indexes start at 1 and follow the column order of the query above. A mismatch
        // here would store values in the wrong columns without any error.
        stmt.bindLong(1, value.id);
        // Null strings are bound as NULL explicitly, because bindString does not accept null.
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.avatar);
        }
        if (value.inneruserid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.inneruserid);
        }
        if (value.province == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.province);
        }
        if (value.city == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.city);
        }
        // Primitive fields can never be null, so they are bound directly.
        stmt.bindLong(7, value.gender);
        if (value.vip_start_date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.vip_start_date);
        }
        if (value.vip_end_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.vip_end_date);
        }
        stmt.bindLong(10, value.is_forever_vip);
        stmt.bindLong(11, value.is_vip);
        stmt.bindLong(12, value.balance);
      }
    };
    this.__updateAdapterOfAccountInfoEntity = new EntityDeletionOrUpdateAdapter<AccountInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and throw, unlike the insert's
        // OR IGNORE, which skips the row silently.
        return "UPDATE OR ABORT `AccountInfoEntity` SET `id` = ?,`nickname` = ?,`avatar` = ?,`inneruserid` = ?,`province` = ?,`city` = ?,`gender` = ?,`vip_start_date` = ?,`vip_end_date` = ?,`is_forever_vip` = ?,`is_vip` = ?,`balance` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountInfoEntity value) {
        // Every column is rewritten from the entity's current fields, including id itself, which
        // is set to the value it is matched on.
        stmt.bindLong(1, value.id);
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.avatar);
        }
        if (value.inneruserid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.inneruserid);
        }
        if (value.province == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.province);
        }
        if (value.city == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.city);
        }
        stmt.bindLong(7, value.gender);
        if (value.vip_start_date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.vip_start_date);
        }
        if (value.vip_end_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.vip_end_date);
        }
        stmt.bindLong(10, value.is_forever_vip);
        stmt.bindLong(11, value.is_vip);
        stmt.bindLong(12, value.balance);
        // Index 13 fills the WHERE clause. The row is found by the entity's id, so an id with no
        // matching row changes nothing.
        stmt.bindLong(13, value.id);
      }
    };
    // A shared statement: acquire hands out a cached compiled statement, and release returns it
    // for reuse.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from AccountInfoEntity";
        return _query;
      }
    };
  }

  @Override
  public long insertOne(final AccountInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfAccountInfoEntity.insertAndReturnId(entity);
      // Without this call, endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOne(final AccountInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when the id exists and 0 otherwise.
      _total +=__updateAdapterOfAccountInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the try and released in finally, so the cached statement
    // is returned even if the delete throws.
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
  public List<AccountInfoEntity> getAll() {
    final String _sql = "select * from AccountInfoEntity";
    // The query object is pooled. Its argument count is 0, and it is released after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so their order in the table does not
      // matter. A missing column throws instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfInneruserid = CursorUtil.getColumnIndexOrThrow(_cursor, "inneruserid");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfVipStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_start_date");
      final int _cursorIndexOfVipEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_end_date");
      final int _cursorIndexOfIsForeverVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_forever_vip");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      // The list is sized to the row count up front. An empty table gives an empty list, never
      // null.
      final List<AccountInfoEntity> _result = new ArrayList<AccountInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountInfoEntity _item;
        _item = new AccountInfoEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.inneruserid = _cursor.getString(_cursorIndexOfInneruserid);
        _item.province = _cursor.getString(_cursorIndexOfProvince);
        _item.city = _cursor.getString(_cursorIndexOfCity);
        _item.gender = _cursor.getInt(_cursorIndexOfGender);
        _item.vip_start_date = _cursor.getString(_cursorIndexOfVipStartDate);
        _item.vip_end_date = _cursor.getString(_cursorIndexOfVipEndDate);
        _item.is_forever_vip = _cursor.getInt(_cursorIndexOfIsForeverVip);
        _item.is_vip = _cursor.getInt(_cursorIndexOfIsVip);
        _item.balance = _cursor.getInt(_cursorIndexOfBalance);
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

  @Override
  public LiveData<Integer> queryUserBalance(final String inneruserid) {
    final String _sql = "select balance from AccountInfoEntity where inneruserid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The user id is bound as a parameter, so its characters are never parsed as SQL.
    if (inneruserid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inneruserid);
    }
    // The array names the table to watch: while the LiveData is active, any write to
    // AccountInfoEntity runs call() again off the main thread. false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AccountInfoEntity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Only the first row is read. A stored NULL balance also yields null, as the isNull
          // check below shows.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is reused on every rerun, so it goes back to the pool only when this
      // Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
