/*
 * Blocking access to the cached banners: read all, clear all, insert one. Since inserts ignore
 * conflicts, replacing the set takes deleteAll followed by inserts.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landalia.pluginmain.room.entity.BannerEntity;

import java.util.List;

@Dao
public interface BannerDao {

    /**
     * Returns every row, and an empty list when the table is empty.
     */
    @Query("select * from BannerEntity")
    List<BannerEntity> getAllEntity();

    @Query("delete from BannerEntity")
    void deleteAll();

    /**
     * On conflict the row is skipped and -1 is returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertOne(BannerEntity entity);
}
