/*
 * Maps CacheData objects to rows of CACHE_DATA for greenDAO. AbstractDao calls these overrides to
 * bind values into insert and update statements and to turn cursor rows back into entities. The
 * column order is 0 gameId, 1 data, 2 createTime. The Properties ordinals, the CREATE TABLE
 * statement, the bind indexes and the cursor offsets all share this order, so all four must change
 * together. The bind indexes are one higher because SQLite parameters start at 1.
 */
package com.telribex.gamers.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CACHE_DATA".
 */
public class CacheDataDao extends AbstractDao<CacheData, Long> {

    public static final String TABLENAME = "CACHE_DATA";

    /**
     * Properties of entity CacheData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes GameId the primary key property; the last argument is the column
         * name used in SQL.
         */
        public final static Property GameId = new Property(0, Long.class, "gameId", true, "GAME_ID");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
        public final static Property CreateTime = new Property(2, Long.class, "createTime", false, "CREATE_TIME");
    }


    public CacheDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, execSQL throws an SQLException if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'CACHE_DATA' (" +
                "'GAME_ID' INTEGER PRIMARY KEY ," + // 0: gameId
                "'DATA' TEXT," + // 1: data
                "'CREATE_TIME' INTEGER);"); // 2: createTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CACHE_DATA'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, CacheData entity) {
        // The statement is reused across entities and a null field skips its bind. Without
        // clearing, the previous entity's value would stay bound; after clearing, a skipped
        // parameter is NULL.
        stmt.clearBindings();

        Long gameId = entity.getGameId();
        if (gameId != null) {
            // A null gameId leaves parameter 1 NULL, so on insert SQLite assigns a new row id.
            stmt.bindLong(1, gameId);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this reader work when the columns start later in a wider cursor. Checking
        // isNull first keeps a NULL key from being read through getLong as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CacheData readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from one row, turning each NULL column into a null field.
        CacheData entity = new CacheData(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // gameId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // data
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // createTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CacheData entity, int offset) {
        // Refills an existing object in place instead of allocating a new one.
        entity.setGameId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CacheData entity, long rowId) {
        // GAME_ID is an INTEGER PRIMARY KEY, so it is the SQLite row id.
        entity.setGameId(rowId);
        // For example, inserting a CacheData whose gameId is null, and which SQLite stores as row
        // 42, leaves the entity's gameId set to 42.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CacheData entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getGameId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on these entities.
        return true;
    }

}
