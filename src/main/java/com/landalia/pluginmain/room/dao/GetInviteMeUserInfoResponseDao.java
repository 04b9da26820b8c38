/*
 * Room data access object that empties the GetInviteMeUserInfoResponse table.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface GetInviteMeUserInfoResponseDao {

    @Query("delete from GetInviteMeUserInfoResponse")
    void deleteAll();
}
