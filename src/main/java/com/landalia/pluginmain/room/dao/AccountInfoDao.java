package com.landalia.pluginmain.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.landalia.pluginmain.room.entity.AccountInfoEntity;

import java.util.List;

@Dao
public interface AccountInfoDao {

    @Query("select * from AccountInfoEntity")
    List<AccountInfoEntity> getAll();

    /**
     * On conflict the row is skipped and -1 is returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertOne(AccountInfoEntity entity);

    /**
     * Updates the row with the entity's id and returns the number of rows changed.
     */
    @Update
    int updateOne(AccountInfoEntity entity);

    @Query("delete from AccountInfoEntity")
    void deleteAll();

    /**
     * The balance of that user, updated whenever the table changes; null when there is no such row.
     */
    @Query("select balance from AccountInfoEntity where inneruserid = :inneruserid")
    LiveData<Integer> queryUserBalance(String inneruserid);
}
