/*
 * Creates the app's SQLite database on first open by running a bundled SQL asset, and reads a
 * whole table back as RowsData. Callers create a helper with any Context and call getAllRows; the
 * first such call makes SQLiteOpenHelper run onCreate. After that, reads go to the stored file.
 */
package com.syrevel.paheliyan;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The app's own database, built on first use from the asset riddles.sql, which holds one SQL
 * statement a line: the category table and one riddle table per category.
 */
public class SqlLiteDbHelper_new extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "paheliyan.db";
    /**
     * onUpgrade is empty, so raising this alone rebuilds nothing; the tables stay as they are.
     */
    private static final int DATABASE_VERSION = 1;
    private final Context context;

    public SqlLiteDbHelper_new(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet, so edits to the
     * asset reach only fresh installs.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open("riddles.sql"), "UTF-8"));
            String line;
            // Each non-blank line is run as one complete statement, so a statement split over two
            // lines fails.
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() > 0) {
                    db.execSQL(line);
                }
            }
            reader.close();
        } catch (IOException e) {
            // onCreate cannot throw a checked exception, so a missing or unreadable asset fails as
            // an unchecked error.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every row of the table, in id order. */
    public ArrayList<RowsData> getAllRows(String table) {
        ArrayList<RowsData> rows = new ArrayList<RowsData>();
        // The table name is joined straight into the SQL, so it must be a real table with the
        // columns id, title, subtitle, description, read and bookmark, in that order.
        Cursor c = getReadableDatabase().rawQuery("SELECT title, subtitle, description, read, bookmark FROM "
                + table + " ORDER BY id", null);
        // The cursor starts before the first row; an empty table yields an empty list.
        while (c.moveToNext()) {
            rows.add(new RowsData(c.getString(0), c.getString(1), c.getString(2), c.getInt(3), c.getInt(4)));
        }
        c.close();
        return rows;
    }
}
