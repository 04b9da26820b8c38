/*
 * Declares Room access to the QrTypeEntity table: insertOne adds one row, skipping it on a key
 * conflict and returning its row id, getAll reads all rows, and deleteAll empties the table.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landalia.pluginmain.room.entity.QrTypeEntity;

import java.util.List;

@Dao
public interface QrTypeDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertOne(QrTypeEntity entity);

    @Query("select * from QrTypeEntity")
    List<QrTypeEntity> getAll();

    @Query("delete from QrTypeEntity")
    void deleteAll();


}
