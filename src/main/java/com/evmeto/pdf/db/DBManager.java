package com.evmeto.pdf.db;

import android.content.Context;

/**
 * The one open helper of the app's database. The DAO wrappers in com.evmeto.pdf.db.dao open a
 * DaoMaster on its writable database for every call.
 */
public class DBManager extends DaoMaster.DevOpenHelper {
    public static final String DB_NAME = "pdf_tool.db";

    private static DBManager instance;

    private DBManager(Context context) {
        super(context, DB_NAME);
    }

    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager(context.getApplicationContext());
        }
        return instance;
    }
}
