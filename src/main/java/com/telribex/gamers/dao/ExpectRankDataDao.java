/*
 * Maps ExpectRankData to EXPECT_RANK_DATA for greenDAO and adds three QueryBuilder queries by
 * region or game. The overridden bind and read methods share one column order, from 0 id to 4
 * createTime, with bind indexes one higher. The key is the AUTOINCREMENT _id, which SQLite assigns
 * on insert. Rows are grouped by regionCode: deleteRankData clears a region, and loadRankData
 * pages through it by row offset.
 */
package com.telribex.gamers.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "EXPECT_RANK_DATA".
 */
public class ExpectRankDataDao extends AbstractDao<ExpectRankData, Long> {

    public static final String TABLENAME = "EXPECT_RANK_DATA";

    /**
     * Properties of entity ExpectRankData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Stored under the column name _id. AUTOINCREMENT means SQLite never hands out an id used
         * by a row that was deleted earlier.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RegionCode = new Property(1, String.class, "regionCode", false, "REGION_CODE");
        public final static Property GameId = new Property(2, Long.class, "gameId", false, "GAME_ID");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
        public final static Property CreateTime = new Property(4, Long.class, "createTime", false, "CREATE_TIME");
    }


    public ExpectRankDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, execSQL throws if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'EXPECT_RANK_DATA' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'REGION_CODE' TEXT," + // 1: regionCode
                "'GAME_ID' INTEGER," + // 2: gameId
                "'DATA' TEXT," + // 3: data
                "'CREATE_TIME' INTEGER);"); // 4: createTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EXPECT_RANK_DATA'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, ExpectRankData entity) {
        // The statement is reused; clearing it keeps a null field from inheriting the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String regionCode = entity.getRegionCode();
        if (regionCode != null) {
            stmt.bindString(2, regionCode);
        }

        Long gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindLong(3, gameId);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ExpectRankData readEntity(Cursor cursor, int offset) {
        ExpectRankData entity = new ExpectRankData(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // regionCode
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // gameId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // data
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // createTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExpectRankData entity, int offset) {
        // Refills an existing object in place; each NULL column becomes null instead of 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRegionCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGameId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ExpectRankData entity, long rowId) {
        // For example, the first insert into a new table gets rowId 1, which becomes the entity's
        // id.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ExpectRankData entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Deletes every row of the region, inside one transaction.
     */
    public void deleteRankData(String regionCode) {
        // First loads every matching row as an entity, then deletes them by key inside one
        // transaction. A region of n rows therefore costs one query plus n deletes.
        deleteInTx(queryBuilder().where(Properties.RegionCode.eq(regionCode)).list());
    }

    /**
     * startIndex is a row offset, not a page number.
     */
    public List<ExpectRankData> loadRankData(String regionCode, int startIndex, int count) {
        // For example, startIndex 20 and count 10 return the 21st to 30th rows of the region. No
        // sort order is set, so rows come in whatever order SQLite returns them.
        return queryBuilder().where(Properties.RegionCode.eq(regionCode)).offset(startIndex).limit(count).list();
    }

    /**
     * Searches across every region at once and returns an empty list when no row matches.
     */
    public List<ExpectRankData> loadRankDataByGameId(long gameId) {
        return queryBuilder().where(Properties.GameId.eq(gameId)).list();
    }

}
