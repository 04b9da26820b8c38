/*
 * Room data access for invited-user rows: insert one, clear the table, or read every row.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landalia.pluginmain.room.entity.GetInvitedUserListResponse;

import java.util.List;

@Dao
public interface GetInvitedUserListResponseDao {

    /**
     * On conflict the row is skipped and -1 is returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertOne(GetInvitedUserListResponse entity);

    @Query("delete from GetInvitedUserListResponse")
    void deleteAll();

    /**
     * Without ORDER BY, SQLite guarantees no row order; an empty table yields an empty list.
     */
    @Query("select * from GetInvitedUserListResponse")
    List<GetInvitedUserListResponse> getAll();
}
