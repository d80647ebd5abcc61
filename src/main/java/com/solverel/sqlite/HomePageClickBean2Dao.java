/*
 * greenDAO mapping between HomePageClickBean2 objects and a table of five TEXT columns.
 * createTable and dropTable build their SQL from string literals. bindValues writes an entity's
 * fields to statement positions 1 to 5, and both readEntity methods read them back from cursor
 * columns offset through offset + 4. The key methods return only null or false, so there is no key
 * to look rows up by or to write back after an insert. Column order, bind positions and cursor
 * offsets have to change together.
 */
package com.solverel.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solverel.common.entity.HomePageClickBean2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Click rows without a primary key: the key type is Void, so rows are only inserted, loaded and
 * deleted all together.
 */
public class HomePageClickBean2Dao extends AbstractDao<HomePageClickBean2, Void> {

    /**
     * The same name is also written as a literal in createTable and dropTable, so renaming the
     * table means editing all three.
     */
    public static final String TABLENAME = "HOME_PAGE_CLICK_BEAN2";

    /**
     * Properties of entity HomePageClickBean2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 follow the column order in createTable, the cursor offsets in readEntity
         * and the one-based bind indexes.
         */
        public final static Property Adtype = new Property(0, String.class, "adtype", false, "ADTYPE");
        public final static Property Adid = new Property(1, String.class, "adid", false, "ADID");
        public final static Property Index = new Property(2, String.class, "index", false, "INDEX");
        public final static Property Ctime = new Property(3, String.class, "ctime", false, "CTIME");
        public final static Property Flag = new Property(4, String.class, "flag", false, "FLAG");
    }


    public HomePageClickBean2Dao(DaoConfig config) {
        super(config);
    }
    
    public HomePageClickBean2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "HOME_PAGE_CLICK_BEAN2"
        // (...), which does nothing on an existing table. With false the statement fails if the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Names are double-quoted because INDEX is an SQL keyword and cannot be a bare column
        // name.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_PAGE_CLICK_BEAN2\" (" +
                "\"ADTYPE\" TEXT," + // 0: adtype
                "\"ADID\" TEXT," + // 1: adid
                "\"INDEX\" TEXT," + // 2: index
                "\"CTIME\" TEXT," + // 3: ctime
                "\"FLAG\" TEXT);"); // 4: flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; the upgrade path in DaoMaster
        // passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_PAGE_CLICK_BEAN2\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HomePageClickBean2 entity) {
        // Statements are reused. Without this clear, a null field skipped below would keep the
        // previous entity's value instead of binding NULL.
        stmt.clearBindings();

        String adtype = entity.getAdtype();
        if (adtype != null) {
            // Bind indexes are one-based: adtype goes to position 1 and flag to position 5.
            stmt.bindString(1, adtype);
        }

        String adid = entity.getAdid();
        if (adid != null) {
            stmt.bindString(2, adid);
        }

        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(3, index);
        }

        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(4, ctime);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(5, flag);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomePageClickBean2 entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // the two overloads must stay in step.
        stmt.clearBindings();

        String adtype = entity.getAdtype();
        if (adtype != null) {
            stmt.bindString(1, adtype);
        }

        String adid = entity.getAdid();
        if (adid != null) {
            stmt.bindString(2, adid);
        }

        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(3, index);
        }

        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(4, ctime);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(5, flag);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    /**
     * @inheritdoc
     */
    @Override
    public HomePageClickBean2 readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, 0 for a plain query. With offset
        // 3, adtype is read from column 3 and flag from column 7.
        HomePageClickBean2 entity = new HomePageClickBean2(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // adtype
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // adid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // index
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ctime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // flag
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, HomePageClickBean2 entity, int offset) {
        // Fills an existing object in place with the same mapping as the constructor version.
        // Every field is overwritten, and NULL columns set it to null.
        entity.setAdtype(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAdid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCtime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFlag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(HomePageClickBean2 entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(HomePageClickBean2 entity) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(HomePageClickBean2 entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
