/*
 * Declares Room access to the MusicSelectEntity table: insertOne adds one row, ignoring it on a
 * key conflict and returning its row id, and getAll reads every row.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landalia.pluginmain.room.entity.MusicSelectEntity;

import java.util.List;

@Dao
public interface MusicSelectDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertOne(MusicSelectEntity musicSelectEntity);

    @Query("select * from MusicSelectEntity")
    List<MusicSelectEntity> getAll();

}
