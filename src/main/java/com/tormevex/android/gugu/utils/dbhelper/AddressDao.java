/*
 * Loads the rows of the m_region table into DBAddress objects and caches them in a static list
 * shared by all instances. The one-argument constructor starts a background load whenever that
 * cache is still null, and getAddresses returns null until the load's onPostExecute has run on the
 * main thread.
 */
package com.tormevex.android.gugu.utils.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.tormevex.android.gugu.pojo.DBAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址的dao层对象，进行地址的业务逻辑处理
 *
 */
public class AddressDao {
    DBHelper helper = null;
    private static List<DBAddress> addresses;

    /**
     * Only opens the helper with the given version and never starts a load of the cache.
     */
    public AddressDao(Context context, int dbversion) {
        helper = new DBHelper(context, dbversion);
    }

    public AddressDao(Context context) {

        if (helper == null) {
            helper = new DBHelper(context);
        }

        if (addresses == null) {

            new AsyncTask<Void, Void, List<DBAddress>>() {
                @Override
                protected List<DBAddress> doInBackground(Void... params) {
                    return selectAddressList();
                }

                @Override
                protected void onPostExecute(List<DBAddress> dbAddresses) {
                    super.onPostExecute(dbAddresses);
                    // The cache is set only after the query ends, so instances built before then
                    // each start their own load.
                    AddressDao.addresses = dbAddresses;

                }
            }.execute();

        }
    }

    public List<DBAddress> getAddresses() {
        return addresses;
    }

    /**
     * 连接数据库，获取市、地区的数据进行List集合的添加，
     *
     * @return 返回List集合
     */
    private List<DBAddress> selectAddressList() {
        List<DBAddress> list = new ArrayList<DBAddress>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from m_region", null);
        // moveToFirst returns false for an empty table, so the loop is skipped and an empty list,
        // not null, is returned.
        if (cursor.moveToFirst()) {
            do {
                DBAddress address = new DBAddress();
                address.setId(cursor.getInt(cursor.getColumnIndex("id")));
                address.setName(cursor.getString(cursor.getColumnIndex("name")));
                address.setParentId(cursor.getInt(cursor
                        .getColumnIndex("parent_id")));
                address.setType(cursor.getInt(cursor.getColumnIndex("type")));
                list.add(address);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }


}
