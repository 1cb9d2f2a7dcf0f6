// Stand-in for UnifiedPush's DBStore: the connector's SQLite store, one per process.
package store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbStore extends SQLiteOpenHelper {
    public static DbStore instance;
    public final Context context;

    public DbStore(Context context) {
        super(context, "unifiedpush-connector", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS instances (instance TEXT PRIMARY KEY, token TEXT, distributor TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** Opens the database so that its tables exist. */
    public void init(Context context) {
        getWritableDatabase();
    }
}
