package com.teltenix.travia.quiz.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Scanner;

/**
 * The question database. On first open it is created from the SQL script in assets, whose
 * statements each end with ';' at the end of a line.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "questions.db";
    private static final String SCRIPT = "questions.sql";
    private final Context context;

    DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * Makes sure the database exists. Creation runs in one transaction, so a failed script leaves
     * nothing behind and is run again next time.
     */
    public static void manageDatabase(Context context) {
        new DataBaseHelper(context).getWritableDatabase().close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (Scanner script = new Scanner(context.getAssets().open(SCRIPT), "UTF-8")) {
            script.useDelimiter(";\\s*\\n");
            while (script.hasNext()) {
                db.execSQL(script.next());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
