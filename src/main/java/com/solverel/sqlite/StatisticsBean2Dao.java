/*
 * Maps StatisticsBean2 entities to the STATISTICS_BEAN2 table through greenDAO's AbstractDao. The
 * table has three nullable TEXT columns (type, refid, ctime) and no primary key. The static
 * createTable and dropTable methods manage the schema. bindValues writes an entity's fields into a
 * prepared statement as parameters 1 to 3, and readEntity reads them back from a cursor starting
 * at a caller-given offset. Property ordinals, column order in the CREATE statement, bind indexes
 * and cursor offsets must all stay in the same order. The key methods always answer null or false
 * because no key column exists.
 */
package com.solverel.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solverel.common.entity.StatisticsBean2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StatisticsBean2Dao extends AbstractDao<StatisticsBean2, Void> {

    /**
     * Must match the quoted table name in createTable and dropTable; renaming one without the
     * others splits the DAO from its table.
     */
    public static final String TABLENAME = "STATISTICS_BEAN2";

    /**
     * Properties of entity StatisticsBean2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column position used by readEntity's offset + 0. The false flag marks
         * the column as not a primary key, and "TYPE" is the SQL column name.
         */
        public final static Property Type = new Property(0, String.class, "type", false, "TYPE");
        public final static Property Refid = new Property(1, String.class, "refid", false, "REFID");
        public final static Property Ctime = new Property(2, String.class, "ctime", false, "CTIME");
    }


    public StatisticsBean2Dao(DaoConfig config) {
        super(config);
    }
    
    public StatisticsBean2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "STATISTICS_BEAN2" (...), so it does nothing if the table is already there. With false,
        // SQLite raises an error when the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STATISTICS_BEAN2\" (" +
                "\"TYPE\" TEXT," + // 0: type
                "\"REFID\" TEXT," + // 1: refid
                "\"CTIME\" TEXT);"); // 2: ctime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "STATISTICS_BEAN2", which does not
        // fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATISTICS_BEAN2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StatisticsBean2 entity) {
        // The statement is reused across entities, and a null field is simply not bound. Clearing
        // first makes that parameter NULL instead of keeping the previous entity's value at the
        // same index.
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            // SQL parameters are 1-based, so index 1 pairs with property ordinal 0.
            stmt.bindString(1, type);
        }
 
        String refid = entity.getRefid();
        if (refid != null) {
            stmt.bindString(2, refid);
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(3, ctime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StatisticsBean2 entity) {
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
 
        String refid = entity.getRefid();
        if (refid != null) {
            stmt.bindString(2, refid);
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(3, ctime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, since the table has no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public StatisticsBean2 readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start later in a wider cursor; for example, offset
        // 3 reads columns 3, 4 and 5. The isNull checks keep SQL NULL as a Java null rather than a
        // string.
        StatisticsBean2 entity = new StatisticsBean2(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // refid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // ctime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StatisticsBean2 entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructor
        // variant.
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRefid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCtime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(StatisticsBean2 entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(StatisticsBean2 entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(StatisticsBean2 entity) {
        // Always false, which matches getKey returning null for every entity.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
