package com.teltenix.travia.quiz.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Read access to the question database. initDB must run before getQuestion.
 */
public class DatabaseAccessor {

    private static SQLiteDatabase database;

    public static void initDB(Context context) {
        database = new DataBaseHelper(context).getReadableDatabase();
    }

    /**
     * A random question of the 0-based category, as one row with the columns question, answer1 to
     * answer4, correct (1 to 4) and image (a drawable name, or null). The caller closes it.
     */
    public static Cursor getQuestion(int category) {
        return database.rawQuery("SELECT * FROM questions WHERE category = ? ORDER BY RANDOM() LIMIT 1",
                new String[]{String.valueOf(category)});
    }
}
