/*
 * Declares Room access to the GifMakeTypeResponse table: insertOne adds one row, skipping it on
 * conflict and returning its row id, and getAll returns every stored row.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landalia.pluginmain.room.entity.GifMakeTypeResponse;

import java.util.List;

@Dao
public interface GifMakeTypeResponseDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertOne(GifMakeTypeResponse user);

    @Query("select * from GifMakeTypeResponse")
    List<GifMakeTypeResponse> getAll();


}
