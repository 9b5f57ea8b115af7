/*
 * Creates and fills a small region table the first time the database opens, and rebuilds it when
 * the version changes. onCreate makes m_region and inserts the rows of REGIONS in order. onUpgrade
 * drops the table and calls onCreate, so after an upgrade the table holds only the built-in rows.
 * The rows form a tree through parent_id, from provinces at 0 down to the type 4 areas.
 */
package com.tormevex.android.gugu.utils.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地地区库. 表m_region(id, name, parent_id, type), type 1省 2市 3区 4区域, 省的parent_id为0.
 * 建库时写入内置的几个省市区.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "gugu_region.db";
    /**
     * Raising this number makes existing installs run onUpgrade on their next open, which replaces
     * the table.
     */
    private static final int DB_VERSION = 2;

    // {id, name, parent_id, type}
    private static final Object[][] REGIONS = {
            {1, "广东省", 0, 1}, {2, "浙江省", 0, 1}, {3, "江苏省", 0, 1},
            {4, "广州市", 1, 2}, {5, "深圳市", 1, 2},
            {6, "杭州市", 2, 2}, {7, "宁波市", 2, 2},
            {8, "南京市", 3, 2}, {9, "苏州市", 3, 2},
            {10, "天河区", 4, 3}, {11, "越秀区", 4, 3}, {12, "海珠区", 4, 3},
            {13, "南山区", 5, 3}, {14, "福田区", 5, 3},
            {15, "西湖区", 6, 3}, {16, "上城区", 6, 3},
            {17, "海曙区", 7, 3}, {18, "江北区", 7, 3},
            {19, "玄武区", 8, 3}, {20, "鼓楼区", 8, 3},
            {21, "姑苏区", 9, 3}, {22, "吴中区", 9, 3},
            {110000, "北京市", 0, 1}, {110100, "北京城区", 110000, 2}, {110108, "海淀区", 110100, 3},
            {4670, "清华大学区域", 110108, 4}, {4676, "首都师范大学区域", 110108, 4}, {4768, "北部区域", 110108, 4},
            {9465, "交叉科学区域", 110108, 4}, {9439, "南京区域", 20, 4},
    };

    public DBHelper(Context context) {
        this(context, DB_VERSION);
    }

    /**
     * Lets callers open the database with another version number; a number higher than the stored
     * one triggers onUpgrade.
     */
    public DBHelper(Context context, int version) {
        super(context, DB_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table m_region (id integer primary key, name text not null, parent_id integer not null, type integer not null)");
        for (Object[] region : REGIONS) {
            ContentValues values = new ContentValues();
            values.put("id", (Integer) region[0]);
            values.put("name", (String) region[1]);
            values.put("parent_id", (Integer) region[2]);
            values.put("type", (Integer) region[3]);
            // insert returns -1 instead of throwing when a row fails, for example on a duplicate
            // id, so the remaining rows still load.
            db.insert("m_region", null, values);
        }
    }

    /** 新版本重建地区表 */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists m_region");
        onCreate(db);
    }
}
