/*
 * Persists StatisticsBean records in the STATISTICS_BEAN table using greenDAO, with the same
 * three-text-column layout as the numbered variant but a separate table name and entity type.
 * Schema setup and teardown go through the static createTable and dropTable methods. Writes flow
 * from the entity's getters into statement parameters, and reads flow from cursor columns into
 * either a new entity or an existing one. No primary key is declared, so every key accessor
 * returns null or false.
 */
package com.solverel.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solverel.common.entity.StatisticsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StatisticsBeanDao extends AbstractDao<StatisticsBean, Void> {

    /**
     * Used as the table name constant; the literal inside the SQL strings below must stay
     * identical to it.
     */
    public static final String TABLENAME = "STATISTICS_BEAN";

    /**
     * Properties of entity StatisticsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 in the column list; the String type and "TYPE" column name must agree with
         * the TEXT column in createTable.
         */
        public final static Property Type = new Property(0, String.class, "type", false, "TYPE");
        public final static Property Refid = new Property(1, String.class, "refid", false, "REFID");
        /**
         * The last column, position 2; adding a column means extending this list, the CREATE
         * statement, both bindValues methods and both readEntity methods together.
         */
        public final static Property Ctime = new Property(2, String.class, "ctime", false, "CTIME");
    }


    public StatisticsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StatisticsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The inline index comments record the cursor position each column takes when the table is
        // read with offset 0.
        db.execSQL("CREATE TABLE " + constraint + "\"STATISTICS_BEAN\" (" +
                "\"TYPE\" TEXT," + // 0: type
                "\"REFID\" TEXT," + // 1: refid
                "\"CTIME\" TEXT);"); // 2: ctime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // A false ifExists produces a plain DROP TABLE, which errors if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATISTICS_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StatisticsBean entity) {
        // Resetting bindings first matters because null fields are skipped below. Without it, a
        // row with a null refid would inherit the refid bound for the previous row.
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

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StatisticsBean entity) {
        // Same binding as the DatabaseStatement overload, applied to Android's SQLiteStatement;
        // the two must stay in step.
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

    /**
     * @inheritdoc
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read at offset.
        return null;
    }    

    /**
     * @inheritdoc
     */
    @Override
    public StatisticsBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset, offset + 1 and offset + 2 into the constructor in type, refid,
        // ctime order. A NULL cell becomes null rather than an empty string.
        StatisticsBean entity = new StatisticsBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // refid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // ctime
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, StatisticsBean entity, int offset) {
        // Overwrites every field, including setting a field back to null when its cell is NULL.
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRefid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCtime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(StatisticsBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(StatisticsBean entity) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(StatisticsBean entity) {
        // Always false, so an entity is never reported as already stored by key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
