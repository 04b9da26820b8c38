/*
 * Reads and writes rows of the GetInvitedUserListResponse table through a Room database. insertOne
 * adds one entity with INSERT OR IGNORE, deleteAll empties the table, and getAll turns each row
 * back into a new entity object. The constructor builds the insertion adapter and the shared
 * delete statement once, and the methods reuse them with the stored database handle. Each write
 * runs in a transaction that commits only if setTransactionSuccessful is reached before
 * endTransaction.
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

import com.landalia.pluginmain.room.entity.GetInvitedUserListResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GetInvitedUserListResponseDao_Impl implements GetInvitedUserListResponseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GetInvitedUserListResponse> __insertionAdapterOfGetInvitedUserListResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GetInvitedUserListResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGetInvitedUserListResponse = new EntityInsertionAdapter<GetInvitedUserListResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which SQLite fills with a new key on an integer
        // primary key column. An entity with id 7 keeps 7, and if a row with id 7 already exists,
        // OR IGNORE skips it instead of failing.
        return "INSERT OR IGNORE INTO `GetInvitedUserListResponse` (`id`,`nickname`,`avatar`,`invited_date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GetInvitedUserListResponse value) {
        stmt.bindLong(1, value.id);
        // bindString does not take null, so each nullable text field is checked and bound as SQL
        // NULL instead.
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        if (value.getInvited_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvited_date());
        }
      }
    };
    // The statement is compiled once and handed out through acquire and release, so repeated
    // deleteAll calls reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from GetInvitedUserListResponse";
        return _query;
      }
    };
  }

  @Override
  public long insertOne(final GetInvitedUserListResponse entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because of a conflict.
      long _result = __insertionAdapterOfGetInvitedUserListResponse.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the holder even when the delete throws.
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
  public List<GetInvitedUserListResponse> getAll() {
    final String _sql = "select * from GetInvitedUserListResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfInvitedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invited_date");
      // The list is sized to the row count; an empty table yields an empty list, not null.
      final List<GetInvitedUserListResponse> _result = new ArrayList<GetInvitedUserListResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GetInvitedUserListResponse _item;
        _item = new GetInvitedUserListResponse();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _item.setInvited_date(_cursor.getString(_cursorIndexOfInvitedDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query object released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
