/*
 * Declares Room access to the LoveLetterEntity table: insert one row and skip it on a key
 * conflict, update an existing row matched by its key, and read all rows.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.landalia.pluginmain.room.entity.LoveLetterEntity;

import java.util.List;

@Dao
public interface LoveLetterDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertOne(LoveLetterEntity data);


    @Update
    public void updateOne(LoveLetterEntity entity);

    @Query("select * from loveletterentity")
    List<LoveLetterEntity> getAll();

}
