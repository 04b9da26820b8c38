/*
 * Executes the table-wide delete on the calling thread, inside a transaction, using one reusable
 * compiled statement.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements GetInviteMeUserInfoResponseDao synchronously on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GetInviteMeUserInfoResponseDao_Impl implements GetInviteMeUserInfoResponseDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GetInviteMeUserInfoResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from GetInviteMeUserInfoResponse";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement from acquire must go back through release; the finally does that even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; an exception from the delete skips it and
      // rolls the transaction back.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
