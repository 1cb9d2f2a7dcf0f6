// Stand-in for UnifiedPush's key database: helper opens the keys table, readEntry reads its first row.
package storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import keys.PushKeys;

public class KeyDatabase {
    public final SQLiteOpenHelper helper;

    public KeyDatabase(Context context, String name) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE keys (instance TEXT PRIMARY KEY, auth TEXT, pubkey TEXT, privkey TEXT, iv TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        };
    }

    public static PushKeys readEntry(Cursor cursor) {
        if (!cursor.moveToFirst()) {
            return null;
        }
        return new PushKeys(text(cursor, "instance"), text(cursor, "auth"), text(cursor, "pubkey"),
                text(cursor, "privkey"), text(cursor, "iv"));
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
