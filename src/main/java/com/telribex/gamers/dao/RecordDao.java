/*
 * Maps Record entities to the RECORD table for greenDAO, keyed by the text name column rather than
 * a numeric row id. bindValues writes fields by 1-based statement index and readEntity reads them
 * back by 0-based cursor offset. Both use the same order: name, update time, sort key, pinyin
 * units JSON. Because the key is the name, saving a Record whose name already exists through
 * insertOrReplace overwrites that row. loadRecordList returns all records, newest first by update
 * time.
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
 * DAO for table "RECORD".
 */
public class RecordDao extends AbstractDao<Record, String> {

    public static final String TABLENAME = "RECORD";

    /**
     * Properties of entity Record.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes NAME the primary key, matching the PRIMARY KEY NOT
         * NULL column in createTable.
         */
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
        public final static Property UpdateTime = new Property(1, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property SortKey = new Property(2, String.class, "sortKey", false, "SORT_KEY");
        public final static Property PinyinUnitsJson = new Property(3, String.class, "pinyinUnitsJson", false, "PINYIN_UNITS_JSON");
    }


    public RecordDao(DaoConfig config) {
        super(config);
    }

    public RecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'RECORD' (" +
                "'NAME' TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: name
                "'UPDATE_TIME' INTEGER," + // 1: updateTime
                "'SORT_KEY' TEXT," + // 2: sortKey
                "'PINYIN_UNITS_JSON' TEXT);"); // 3: pinyinUnitsJson
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RECORD'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Record entity) {
        stmt.clearBindings();
        // The name is bound without a null check. It is the key and its column is NOT NULL, so
        // every Record needs a name before it is written.
        stmt.bindString(1, entity.getName());

        Long updateTime = entity.getUpdateTime();
        // Optional fields that are null stay as SQL NULL because of the clearBindings call above.
        if (updateTime != null) {
            stmt.bindLong(2, updateTime);
        }

        String sortKey = entity.getSortKey();
        if (sortKey != null) {
            stmt.bindString(3, sortKey);
        }

        String pinyinUnitsJson = entity.getPinyinUnitsJson();
        if (pinyinUnitsJson != null) {
            stmt.bindString(4, pinyinUnitsJson);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // There is no isNull check here because the NAME column cannot hold NULL.
        return cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Record readEntity(Cursor cursor, int offset) {
        Record entity = new Record(
                cursor.getString(offset + 0), // name
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // updateTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sortKey
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // pinyinUnitsJson
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Record entity, int offset) {
        entity.setName(cursor.getString(offset + 0));
        entity.setUpdateTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSortKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPinyinUnitsJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Record entity, long rowId) {
        // The SQLite row id is not used. The key is the name the caller already set, so it is
        // returned unchanged.
        return entity.getName();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Record entity) {
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    public List<Record> loadRecordList() {
        // Sorts by UPDATE_TIME descending. SQLite orders NULL below any number, so records without
        // an update time come last.
        return queryBuilder().orderDesc(Properties.UpdateTime).list();
    }

}
