/*
 * Connects a Room database subclass to SQLite for ten entity tables. createOpenHelper wraps a
 * RoomOpenHelper delegate in a SupportSQLiteOpenHelper, and the delegate's hooks create, drop or
 * check the schema as the file is opened. onOpen stores the live handle in mDatabase and starts
 * the invalidation tracker, which createInvalidationTracker sets up to watch the same ten tables.
 * DAO getters build one implementation per DAO on first use and hand it this object. The table
 * list is repeated in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker
 * and clearAllTables, so a table change has to be made in all of these, and the identity hash
 * written to room_master_table must stay equal to the one given to RoomOpenHelper.
 */
package com.landalia.pluginmain.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.landalia.pluginmain.room.dao.AccountInfoDao;
import com.landalia.pluginmain.room.dao.AccountInfoDao_Impl;
import com.landalia.pluginmain.room.dao.BannerDao;
import com.landalia.pluginmain.room.dao.BannerDao_Impl;
import com.landalia.pluginmain.room.dao.GetInviteMeUserInfoResponseDao;
import com.landalia.pluginmain.room.dao.GetInviteMeUserInfoResponseDao_Impl;
import com.landalia.pluginmain.room.dao.GetInvitedUserListResponseDao;
import com.landalia.pluginmain.room.dao.GetInvitedUserListResponseDao_Impl;
import com.landalia.pluginmain.room.dao.GifMakeTypeResponseDao;
import com.landalia.pluginmain.room.dao.GifMakeTypeResponseDao_Impl;
import com.landalia.pluginmain.room.dao.LoveLetterDao;
import com.landalia.pluginmain.room.dao.LoveLetterDao_Impl;
import com.landalia.pluginmain.room.dao.MusicSelectDao;
import com.landalia.pluginmain.room.dao.MusicSelectDao_Impl;
import com.landalia.pluginmain.room.dao.QRDao;
import com.landalia.pluginmain.room.dao.QRDao_Impl;
import com.landalia.pluginmain.room.dao.QrTypeDao;
import com.landalia.pluginmain.room.dao.QrTypeDao_Impl;
import com.landalia.pluginmain.room.dao.SplashStatementsDao;
import com.landalia.pluginmain.room.dao.SplashStatementsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database whose schema hooks, invalidation tracker and DAO objects all go through the
 * single open helper that createOpenHelper returns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PluginmainDataBase_Impl extends PluginmainDataBase {
  // Each of the ten volatile DAO fields starts null and is set once by its getter. Because the
  // field is volatile, the unlocked first null check in the getter sees an instance that another
  // thread assigned inside the synchronized block.
  private volatile BannerDao _bannerDao;

  private volatile AccountInfoDao _accountInfoDao;

  private volatile LoveLetterDao _loveLetterDao;

  private volatile MusicSelectDao _musicSelectDao;

  private volatile QrTypeDao _qrTypeDao;

  private volatile QRDao _qRDao;

  private volatile SplashStatementsDao _splashStatementsDao;

  private volatile GetInviteMeUserInfoResponseDao _getInviteMeUserInfoResponseDao;

  private volatile GetInvitedUserListResponseDao _getInvitedUserListResponseDao;

  private volatile GifMakeTypeResponseDao _gifMakeTypeResponseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. Of the two trailing strings, the first is the
    // identity hash, and it must equal the value inserted into room_master_table in
    // createAllTables. The second is a further hash string that RoomOpenHelper also receives.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table gets an INTEGER PRIMARY KEY AUTOINCREMENT id, so SQLite never reuses the id
        // of a deleted row. IF NOT EXISTS means running the statement against a file that already
        // has the table does not fail. Each INTEGER NOT NULL column here appears with notNull true
        // in onValidateSchema, and each TEXT column appears with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BannerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articUrl` TEXT, `imgUrl` TEXT, `title` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountInfoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `avatar` TEXT, `inneruserid` TEXT, `province` TEXT, `city` TEXT, `gender` INTEGER NOT NULL, `vip_start_date` TEXT, `vip_end_date` TEXT, `is_forever_vip` INTEGER NOT NULL, `is_vip` INTEGER NOT NULL, `balance` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoveLetterEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `balance` INTEGER NOT NULL, `last_modify` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicSelectEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `music_id` INTEGER NOT NULL, `music_title` TEXT, `music_desc` TEXT, `music_url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QrTypeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qr_type_id` INTEGER NOT NULL, `type_desc` TEXT, `pre_img_url` TEXT, `pre_url` TEXT, `weight` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QREntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imgPath` TEXT, `content` TEXT, `time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GetInviteMeUserInfoResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `avatar` TEXT, `inneruserid` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GetInvitedUserListResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `avatar` TEXT, `invited_date` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GifMakeTypeResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gifId` INTEGER NOT NULL, `gifName` TEXT, `gifLineNumb` INTEGER NOT NULL, `gifDescription` TEXT, `gifExampleUrl` TEXT, `staticExampleUrl` TEXT, `gifWeight` INTEGER NOT NULL, `gifMakedTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SplashStatements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `statements` TEXT, `txtColor` TEXT)");
        // room_master_table keeps one row under a fixed id, so INSERT OR REPLACE overwrites that
        // row instead of adding another. Its identity_hash is the value that later opens compare
        // with the delegate's hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de95b718755cf84e0824f8d67930ebb5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same ten tables that createAllTables builds but leaves room_master_table in
        // place. Registered callbacks hear onDestructiveMigration only after every DROP has run.
        _db.execSQL("DROP TABLE IF EXISTS `BannerEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LoveLetterEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicSelectEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `QrTypeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `QREntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GetInviteMeUserInfoResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `GetInvitedUserListResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `GifMakeTypeResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `SplashStatements`");
        // mCallbacks is checked for null before each loop. Callbacks are then called by index in
        // list order, and the size is read once before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks get onCreate only when the file is new, after createAllTables has built the
        // schema; a file that already exists skips this hook.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase has to be set and the invalidation tracker started before user callbacks run.
        // Otherwise a callback that queries or observes tables during onOpen would find neither
        // ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step and removes FTS content sync triggers from the file. The
        // create step here adds no such triggers, because none of the ten tables is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table in turn and compares it with TableInfo.read of
        // the live file. It returns at the first mismatch, so when several tables differ only the
        // first one is reported. The Column arguments are name, SQL type, notNull, primary-key
        // position (1 for id, 0 otherwise), default value (none) and origin. Each map's initial
        // capacity equals its column count, for example 4 for BannerEntity.
        final HashMap<String, TableInfo.Column> _columnsBannerEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsBannerEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("articUrl", new TableInfo.Column("articUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean this table's expected schema has no foreign keys and no indices,
        // which matches the CREATE TABLE statement above.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerEntity = new TableInfo("BannerEntity", _columnsBannerEntity, _foreignKeysBannerEntity, _indicesBannerEntity);
        final TableInfo _existingBannerEntity = TableInfo.read(_db, "BannerEntity");
        // A mismatch gives a failed ValidationResult whose message names the entity class and
        // prints both the expected and the found TableInfo. RoomOpenHelper treats a false result
        // as a failed open and reports this text.
        if (!_infoBannerEntity.equals(_existingBannerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BannerEntity(com.landalia.pluginmain.room.entity.BannerEntity).\n"
                  + " Expected:\n" + _infoBannerEntity + "\n"
                  + " Found:\n" + _existingBannerEntity);
        }
        // AccountInfoEntity has 12 columns, matching the capacity. gender, is_forever_vip, is_vip
        // and balance are INTEGER NOT NULL, so notNull is true for them, while the six TEXT
        // columns accept null.
        final HashMap<String, TableInfo.Column> _columnsAccountInfoEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsAccountInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("inneruserid", new TableInfo.Column("inneruserid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("vip_start_date", new TableInfo.Column("vip_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("vip_end_date", new TableInfo.Column("vip_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("is_forever_vip", new TableInfo.Column("is_forever_vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("is_vip", new TableInfo.Column("is_vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountInfoEntity = new TableInfo("AccountInfoEntity", _columnsAccountInfoEntity, _foreignKeysAccountInfoEntity, _indicesAccountInfoEntity);
        final TableInfo _existingAccountInfoEntity = TableInfo.read(_db, "AccountInfoEntity");
        if (!_infoAccountInfoEntity.equals(_existingAccountInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountInfoEntity(com.landalia.pluginmain.room.entity.AccountInfoEntity).\n"
                  + " Expected:\n" + _infoAccountInfoEntity + "\n"
                  + " Found:\n" + _existingAccountInfoEntity);
        }
        // LoveLetterEntity needs balance to be non-null, while last_modify may be null. That gives
        // three columns in total with id.
        final HashMap<String, TableInfo.Column> _columnsLoveLetterEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsLoveLetterEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoveLetterEntity.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoveLetterEntity.put("last_modify", new TableInfo.Column("last_modify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoveLetterEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoveLetterEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoveLetterEntity = new TableInfo("LoveLetterEntity", _columnsLoveLetterEntity, _foreignKeysLoveLetterEntity, _indicesLoveLetterEntity);
        final TableInfo _existingLoveLetterEntity = TableInfo.read(_db, "LoveLetterEntity");
        if (!_infoLoveLetterEntity.equals(_existingLoveLetterEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LoveLetterEntity(com.landalia.pluginmain.room.entity.LoveLetterEntity).\n"
                  + " Expected:\n" + _infoLoveLetterEntity + "\n"
                  + " Found:\n" + _existingLoveLetterEntity);
        }
        // MusicSelectEntity: music_id is required, and the title, description and URL text columns
        // are nullable, giving five columns.
        final HashMap<String, TableInfo.Column> _columnsMusicSelectEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsMusicSelectEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicSelectEntity.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicSelectEntity.put("music_title", new TableInfo.Column("music_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicSelectEntity.put("music_desc", new TableInfo.Column("music_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicSelectEntity.put("music_url", new TableInfo.Column("music_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicSelectEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicSelectEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicSelectEntity = new TableInfo("MusicSelectEntity", _columnsMusicSelectEntity, _foreignKeysMusicSelectEntity, _indicesMusicSelectEntity);
        final TableInfo _existingMusicSelectEntity = TableInfo.read(_db, "MusicSelectEntity");
        if (!_infoMusicSelectEntity.equals(_existingMusicSelectEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicSelectEntity(com.landalia.pluginmain.room.entity.MusicSelectEntity).\n"
                  + " Expected:\n" + _infoMusicSelectEntity + "\n"
                  + " Found:\n" + _existingMusicSelectEntity);
        }
        // QrTypeEntity: qr_type_id and weight are non-null integers, and the three text columns
        // are nullable, giving six entries.
        final HashMap<String, TableInfo.Column> _columnsQrTypeEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsQrTypeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrTypeEntity.put("qr_type_id", new TableInfo.Column("qr_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrTypeEntity.put("type_desc", new TableInfo.Column("type_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrTypeEntity.put("pre_img_url", new TableInfo.Column("pre_img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrTypeEntity.put("pre_url", new TableInfo.Column("pre_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrTypeEntity.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQrTypeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQrTypeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQrTypeEntity = new TableInfo("QrTypeEntity", _columnsQrTypeEntity, _foreignKeysQrTypeEntity, _indicesQrTypeEntity);
        final TableInfo _existingQrTypeEntity = TableInfo.read(_db, "QrTypeEntity");
        if (!_infoQrTypeEntity.equals(_existingQrTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "QrTypeEntity(com.landalia.pluginmain.room.entity.QrTypeEntity).\n"
                  + " Expected:\n" + _infoQrTypeEntity + "\n"
                  + " Found:\n" + _existingQrTypeEntity);
        }
        // QREntity stores time as TEXT. A file whose time column has a different declared type
        // would therefore fail this comparison.
        final HashMap<String, TableInfo.Column> _columnsQREntity = new HashMap<String, TableInfo.Column>(4);
        _columnsQREntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQREntity.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQREntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQREntity.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQREntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQREntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQREntity = new TableInfo("QREntity", _columnsQREntity, _foreignKeysQREntity, _indicesQREntity);
        final TableInfo _existingQREntity = TableInfo.read(_db, "QREntity");
        if (!_infoQREntity.equals(_existingQREntity)) {
          return new RoomOpenHelper.ValidationResult(false, "QREntity(com.landalia.pluginmain.room.entity.QREntity).\n"
                  + " Expected:\n" + _infoQREntity + "\n"
                  + " Found:\n" + _existingQREntity);
        }
        // GetInviteMeUserInfoResponse has the same three nullable text columns as part of
        // AccountInfoEntity, but it is checked as a separate table with its own four-column shape.
        final HashMap<String, TableInfo.Column> _columnsGetInviteMeUserInfoResponse = new HashMap<String, TableInfo.Column>(4);
        _columnsGetInviteMeUserInfoResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetInviteMeUserInfoResponse.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetInviteMeUserInfoResponse.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetInviteMeUserInfoResponse.put("inneruserid", new TableInfo.Column("inneruserid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGetInviteMeUserInfoResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGetInviteMeUserInfoResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGetInviteMeUserInfoResponse = new TableInfo("GetInviteMeUserInfoResponse", _columnsGetInviteMeUserInfoResponse, _foreignKeysGetInviteMeUserInfoResponse, _indicesGetInviteMeUserInfoResponse);
        final TableInfo _existingGetInviteMeUserInfoResponse = TableInfo.read(_db, "GetInviteMeUserInfoResponse");
        if (!_infoGetInviteMeUserInfoResponse.equals(_existingGetInviteMeUserInfoResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "GetInviteMeUserInfoResponse(com.landalia.pluginmain.room.entity.GetInviteMeUserInfoResponse).\n"
                  + " Expected:\n" + _infoGetInviteMeUserInfoResponse + "\n"
                  + " Found:\n" + _existingGetInviteMeUserInfoResponse);
        }
        // GetInvitedUserListResponse differs from the previous table only in having invited_date
        // in place of inneruserid, so the two cannot be mixed up during validation.
        final HashMap<String, TableInfo.Column> _columnsGetInvitedUserListResponse = new HashMap<String, TableInfo.Column>(4);
        _columnsGetInvitedUserListResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetInvitedUserListResponse.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetInvitedUserListResponse.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetInvitedUserListResponse.put("invited_date", new TableInfo.Column("invited_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGetInvitedUserListResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGetInvitedUserListResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGetInvitedUserListResponse = new TableInfo("GetInvitedUserListResponse", _columnsGetInvitedUserListResponse, _foreignKeysGetInvitedUserListResponse, _indicesGetInvitedUserListResponse);
        final TableInfo _existingGetInvitedUserListResponse = TableInfo.read(_db, "GetInvitedUserListResponse");
        if (!_infoGetInvitedUserListResponse.equals(_existingGetInvitedUserListResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "GetInvitedUserListResponse(com.landalia.pluginmain.room.entity.GetInvitedUserListResponse).\n"
                  + " Expected:\n" + _infoGetInvitedUserListResponse + "\n"
                  + " Found:\n" + _existingGetInvitedUserListResponse);
        }
        // GifMakeTypeResponse has nine columns. gifId, gifLineNumb, gifWeight and gifMakedTime are
        // INTEGER NOT NULL, while the name, description and both URL columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsGifMakeTypeResponse = new HashMap<String, TableInfo.Column>(9);
        _columnsGifMakeTypeResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifId", new TableInfo.Column("gifId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifName", new TableInfo.Column("gifName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifLineNumb", new TableInfo.Column("gifLineNumb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifDescription", new TableInfo.Column("gifDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifExampleUrl", new TableInfo.Column("gifExampleUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("staticExampleUrl", new TableInfo.Column("staticExampleUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifWeight", new TableInfo.Column("gifWeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifMakedTime", new TableInfo.Column("gifMakedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGifMakeTypeResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGifMakeTypeResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGifMakeTypeResponse = new TableInfo("GifMakeTypeResponse", _columnsGifMakeTypeResponse, _foreignKeysGifMakeTypeResponse, _indicesGifMakeTypeResponse);
        final TableInfo _existingGifMakeTypeResponse = TableInfo.read(_db, "GifMakeTypeResponse");
        if (!_infoGifMakeTypeResponse.equals(_existingGifMakeTypeResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "GifMakeTypeResponse(com.landalia.pluginmain.room.entity.GifMakeTypeResponse).\n"
                  + " Expected:\n" + _infoGifMakeTypeResponse + "\n"
                  + " Found:\n" + _existingGifMakeTypeResponse);
        }
        // SplashStatements is the last table checked. Its statements and txtColor columns are both
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsSplashStatements = new HashMap<String, TableInfo.Column>(3);
        _columnsSplashStatements.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashStatements.put("statements", new TableInfo.Column("statements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashStatements.put("txtColor", new TableInfo.Column("txtColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSplashStatements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSplashStatements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSplashStatements = new TableInfo("SplashStatements", _columnsSplashStatements, _foreignKeysSplashStatements, _indicesSplashStatements);
        final TableInfo _existingSplashStatements = TableInfo.read(_db, "SplashStatements");
        if (!_infoSplashStatements.equals(_existingSplashStatements)) {
          return new RoomOpenHelper.ValidationResult(false, "SplashStatements(com.landalia.pluginmain.room.entity.SplashStatements).\n"
                  + " Expected:\n" + _infoSplashStatements + "\n"
                  + " Found:\n" + _existingSplashStatements);
        }
        // Only reached when all ten tables matched, and a success result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "de95b718755cf84e0824f8d67930ebb5", "741296fc95bfc5e109f6855efe58e99f");
    // configuration.name becomes the database file name, and SupportSQLiteOpenHelper treats a null
    // name as an in-memory database. The RoomOpenHelper built above is set as the callback, so its
    // hooks fire when the helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the concrete helper. Building the helper does not
    // open the file; that happens on the first request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The tracker can only
    // report changes for the table names passed here, so these must match the created tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BannerEntity","AccountInfoEntity","LoveLetterEntity","MusicSelectEntity","QrTypeEntity","QREntity","GetInviteMeUserInfoResponse","GetInvitedUserListResponse","GifMakeTypeResponse","SplashStatements");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // configuration, since the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All ten DELETEs run inside one transaction. setTransactionSuccessful is called only after
    // the last one, and endTransaction in finally either commits all of them or, if any DELETE
    // threw, rolls them all back. DELETE does not reset AUTOINCREMENT counters, so new rows
    // continue from the previous highest ids.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BannerEntity`");
      _db.execSQL("DELETE FROM `AccountInfoEntity`");
      _db.execSQL("DELETE FROM `LoveLetterEntity`");
      _db.execSQL("DELETE FROM `MusicSelectEntity`");
      _db.execSQL("DELETE FROM `QrTypeEntity`");
      _db.execSQL("DELETE FROM `QREntity`");
      _db.execSQL("DELETE FROM `GetInviteMeUserInfoResponse`");
      _db.execSQL("DELETE FROM `GetInvitedUserListResponse`");
      _db.execSQL("DELETE FROM `GifMakeTypeResponse`");
      _db.execSQL("DELETE FROM `SplashStatements`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Flush the WAL and reclaim file space once no outer transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller already had a
      // transaction open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy getter. The fast path returns the cached instance without locking, and the
  // null check is repeated inside synchronized(this) so that two threads arriving together create
  // only one BannerDao_Impl.
  @Override
  public BannerDao bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        // Returning from inside the lock yields the instance just assigned, or the one another
        // thread assigned before this thread took the lock.
        return _bannerDao;
      }
    }
  }

  // The lock is this database object, shared by every DAO getter, so first-time creation of
  // different DAOs is serialised while later calls take no lock.
  @Override
  public AccountInfoDao accountInfoDao() {
    if (_accountInfoDao != null) {
      return _accountInfoDao;
    } else {
      synchronized(this) {
        if(_accountInfoDao == null) {
          _accountInfoDao = new AccountInfoDao_Impl(this);
        }
        return _accountInfoDao;
      }
    }
  }

  // Same lazy pattern. Once set, the field is never cleared, so every caller gets the same
  // LoveLetterDao for the life of this database object.
  @Override
  public LoveLetterDao loveLetterDao() {
    if (_loveLetterDao != null) {
      return _loveLetterDao;
    } else {
      synchronized(this) {
        if(_loveLetterDao == null) {
          _loveLetterDao = new LoveLetterDao_Impl(this);
        }
        return _loveLetterDao;
      }
    }
  }

  // Same lazy pattern. A MusicSelectDao_Impl is built only when this getter is first called, not
  // when the database is created.
  @Override
  public MusicSelectDao musicSelectDao() {
    if (_musicSelectDao != null) {
      return _musicSelectDao;
    } else {
      synchronized(this) {
        if(_musicSelectDao == null) {
          _musicSelectDao = new MusicSelectDao_Impl(this);
        }
        return _musicSelectDao;
      }
    }
  }

  // Same lazy pattern for QrTypeDao, caching the instance in _qrTypeDao.
  @Override
  public QrTypeDao qrTypeDao() {
    if (_qrTypeDao != null) {
      return _qrTypeDao;
    } else {
      synchronized(this) {
        if(_qrTypeDao == null) {
          _qrTypeDao = new QrTypeDao_Impl(this);
        }
        return _qrTypeDao;
      }
    }
  }

  // The getter is named qrDao and caches into _qRDao; both refer to the QRDao type, which is
  // separate from QrTypeDao above.
  @Override
  public QRDao qrDao() {
    if (_qRDao != null) {
      return _qRDao;
    } else {
      synchronized(this) {
        if(_qRDao == null) {
          _qRDao = new QRDao_Impl(this);
        }
        return _qRDao;
      }
    }
  }

  // Same lazy pattern for SplashStatementsDao, whose table is the last one checked in
  // onValidateSchema.
  @Override
  public SplashStatementsDao splashStatementsDao() {
    if (_splashStatementsDao != null) {
      return _splashStatementsDao;
    } else {
      synchronized(this) {
        if(_splashStatementsDao == null) {
          _splashStatementsDao = new SplashStatementsDao_Impl(this);
        }
        return _splashStatementsDao;
      }
    }
  }

  // Same lazy pattern. The DAO receives this database, so its queries use the open helper and
  // transactions set up above.
  @Override
  public GetInviteMeUserInfoResponseDao getInviteMeUserInfoResponseDao() {
    if (_getInviteMeUserInfoResponseDao != null) {
      return _getInviteMeUserInfoResponseDao;
    } else {
      synchronized(this) {
        if(_getInviteMeUserInfoResponseDao == null) {
          _getInviteMeUserInfoResponseDao = new GetInviteMeUserInfoResponseDao_Impl(this);
        }
        return _getInviteMeUserInfoResponseDao;
      }
    }
  }

  // Same lazy pattern for GetInvitedUserListResponseDao. The cached instance is reused for every
  // later call.
  @Override
  public GetInvitedUserListResponseDao getInvitedUserListResponseDao() {
    if (_getInvitedUserListResponseDao != null) {
      return _getInvitedUserListResponseDao;
    } else {
      synchronized(this) {
        if(_getInvitedUserListResponseDao == null) {
          _getInvitedUserListResponseDao = new GetInvitedUserListResponseDao_Impl(this);
        }
        return _getInvitedUserListResponseDao;
      }
    }
  }

  // Last lazy getter. Like the others, it passes this database to the DAO, so rows removed by
  // clearAllTables are also gone when read through it.
  @Override
  public GifMakeTypeResponseDao gifMakeTypeResponseDao() {
    if (_gifMakeTypeResponseDao != null) {
      return _gifMakeTypeResponseDao;
    } else {
      synchronized(this) {
        if(_gifMakeTypeResponseDao == null) {
          _gifMakeTypeResponseDao = new GifMakeTypeResponseDao_Impl(this);
        }
        return _gifMakeTypeResponseDao;
      }
    }
  }
}
