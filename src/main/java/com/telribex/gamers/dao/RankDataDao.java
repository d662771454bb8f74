/*
 * Maps RankData entities to rows of the RANK_DATA SQLite table for greenDAO, which calls the bind
 * and read methods below when it inserts, updates and loads. Writes go through bindValues, which
 * fills a prepared statement by 1-based parameter index. Reads go through readKey and readEntity,
 * which take 0-based cursor columns starting at a given offset. Both sides keep the same column
 * order: id, tab code, region code, game id, data, create time. On top of this mapping, three
 * helpers filter rows by region and tab, or by game id.
 */
package com.telribex.gamers.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import java.util.List;

/**
 * DAO for table "RANK_DATA".
 */
public class RankDataDao extends AbstractDao<RankData, Long> {

    public static final String TABLENAME = "RANK_DATA";

    /**
     * Properties of entity RankData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark _id as the primary key. Each ordinal here must match
         * the column position in createTable and the cursor offset used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TabCode = new Property(1, String.class, "tabCode", false, "TAB_CODE");
        public final static Property RegionCode = new Property(2, String.class, "regionCode", false, "REGION_CODE");
        public final static Property GameId = new Property(3, Long.class, "gameId", false, "GAME_ID");
        public final static Property Data = new Property(4, String.class, "data", false, "DATA");
        public final static Property CreateTime = new Property(5, Long.class, "createTime", false, "CREATE_TIME");
    }


    public RankDataDao(DaoConfig config) {
        super(config);
    }

    public RankDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, creating a table that already exists does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'RANK_DATA' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TAB_CODE' TEXT," + // 1: tabCode
                "'REGION_CODE' TEXT," + // 2: regionCode
                "'GAME_ID' INTEGER," + // 3: gameId
                "'DATA' TEXT," + // 4: data
                "'CREATE_TIME' INTEGER);"); // 5: createTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RANK_DATA'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, RankData entity) {
        // The statement is reused, so it is cleared first. Any field skipped below because it is
        // null is then bound as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so the AUTOINCREMENT key makes SQLite pick a new
        // row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tabCode = entity.getTabCode();
        if (tabCode != null) {
            stmt.bindString(2, tabCode);
        }

        String regionCode = entity.getRegionCode();
        if (regionCode != null) {
            stmt.bindString(3, regionCode);
        }

        Long gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindLong(4, gameId);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset is read. A NULL there comes back as null, not as the 0
        // that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public RankData readEntity(Cursor cursor, int offset) {
        // Each numeric column is tested with isNull first, so absent values stay null in the boxed
        // fields rather than becoming 0.
        RankData entity = new RankData(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tabCode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // regionCode
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // gameId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // data
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // createTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RankData entity, int offset) {
        // Uses the same column mapping as the constructor form above, but fills an existing entity
        // in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTabCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRegionCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGameId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RankData entity, long rowId) {
        // Copies the row id SQLite assigned on insert into the entity, so an entity inserted with
        // a null id carries its key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(RankData entity) {
        // A null entity gives a null key instead of throwing.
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

    public void deleteRankData(String regionCode, String tabCode) {
        // Loads every row matching both the region code and the tab code, then deletes them all in
        // one transaction. When nothing matches, the list is empty.
        deleteInTx(queryBuilder().where(Properties.RegionCode.eq(regionCode), Properties.TabCode.eq(tabCode)).list());
    }

    public List<RankData> loadRankData(String regionCode, String tabCode, int startIndex, int count) {
        // No ordering is set, so offset and limit apply to rows in the order the query returns
        // them. For example, startIndex 40 with count 20 gives rows 41 to 60.
        return queryBuilder().where(Properties.RegionCode.eq(regionCode), Properties.TabCode.eq(tabCode)).offset(startIndex).limit(count).list();
    }

    public List<RankData> loadRankDataByGameId(String gameId){
        // Returns every row whose GAME_ID equals the argument, which may be several rows or none.
        return queryBuilder().where(Properties.GameId.eq(gameId)).list();
    }

}
