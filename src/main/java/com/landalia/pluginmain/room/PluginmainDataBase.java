/*
 * getInstance builds the Room database lazily with double-checked locking and returns that same
 * object on every later call. Each abstract dao accessor is implemented by Room's generated
 * subclass, which returns a DAO bound to this database, such as a BannerDao_Impl built on it. All
 * DAOs therefore share one connection pool and one invalidation tracker.
 */
package com.landalia.pluginmain.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.landalia.pluginmain.room.dao.AccountInfoDao;
import com.landalia.pluginmain.room.dao.BannerDao;
import com.landalia.pluginmain.room.dao.GetInviteMeUserInfoResponseDao;
import com.landalia.pluginmain.room.dao.GetInvitedUserListResponseDao;
import com.landalia.pluginmain.room.dao.GifMakeTypeResponseDao;
import com.landalia.pluginmain.room.dao.LoveLetterDao;
import com.landalia.pluginmain.room.dao.MusicSelectDao;
import com.landalia.pluginmain.room.dao.QRDao;
import com.landalia.pluginmain.room.dao.QrTypeDao;
import com.landalia.pluginmain.room.dao.SplashStatementsDao;

/**
 * The plugin's database; Room finds the generated PluginmainDataBase_Impl beside it. One instance
 * per process, on the application context. Callers such as AccountManager read it synchronously on
 * the main thread, so main-thread queries are allowed.
 */
public abstract class PluginmainDataBase extends RoomDatabase {
    /**
     * The file name inside the app's database directory. Changing it would open a separate, empty
     * database.
     */
    private static final String DB_NAME = "pluginmain.db";
    /**
     * Declared volatile so that a thread which sees a non-null reference also sees a fully built
     * database.
     */
    private static volatile PluginmainDataBase instance;

    public static PluginmainDataBase getInstance(Context context) {
        // Once the database is built, this unlocked check returns it with no synchronization.
        if (instance == null) {
            synchronized (PluginmainDataBase.class) {
                // The second check runs inside the lock, so two threads that both saw null still
                // build only one database.
                if (instance == null) {
                    // The context is used only on the first call; contexts passed on later calls
                    // are ignored. Taking the application context keeps an activity from being
                    // held for the life of the process.
                    instance = Room.databaseBuilder(context.getApplicationContext(), PluginmainDataBase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract BannerDao bannerDao();

    public abstract AccountInfoDao accountInfoDao();

    public abstract LoveLetterDao loveLetterDao();

    public abstract MusicSelectDao musicSelectDao();

    public abstract QrTypeDao qrTypeDao();

    public abstract QRDao qrDao();

    public abstract SplashStatementsDao splashStatementsDao();

    public abstract GetInviteMeUserInfoResponseDao getInviteMeUserInfoResponseDao();

    public abstract GetInvitedUserListResponseDao getInvitedUserListResponseDao();

    public abstract GifMakeTypeResponseDao gifMakeTypeResponseDao();
}
