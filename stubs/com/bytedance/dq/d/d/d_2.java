// Stand-in for ByteDance's crash reporter SDK (bundled with Pangle): com.bytedance.dq.d.d.d_2, the
// open helper of its database. The database has no tables here.
package com.bytedance.dq.d.d;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class d_2 extends SQLiteOpenHelper {
    public d_2(Context context) {
        super(context, "npth_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
