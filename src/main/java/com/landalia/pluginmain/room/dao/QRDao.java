/*
 * Declares Room access to the QREntity table: insert one row while ignoring key conflicts, delete
 * all rows, delete rows whose imgPath equals the argument, and read all rows.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landalia.pluginmain.room.entity.QREntity;

import java.util.List;

@Dao
public interface QRDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertOne(QREntity data);

    @Query("delete from QREntity")
    void deleteAll();

    @Query("delete from QREntity where imgPath= :imgPath")
    void deleteByImgPath(String imgPath);

    @Query("select * from QREntity")
    List<QREntity> getAll();


}
