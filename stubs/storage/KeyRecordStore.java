// Stand-in for UnifiedPush's key store: records in the keys table of a KeyDatabase, by instance name.
package storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import keys.PushKeys;
import records.KeyRecord;

public class KeyRecordStore {
    public final KeyDatabase database;

    public KeyRecordStore(KeyDatabase database) {
        this.database = database;
    }

    public KeyRecord findRecord(String instance) {
        try (Cursor cursor = database.helper.getReadableDatabase()
                .query("keys", null, "instance = ?", new String[] {instance}, null, null, null)) {
            PushKeys keys = KeyDatabase.readEntry(cursor);
            return keys == null ? null : new KeyRecord(keys.auth, keys.publicKey, keys.privateKey, keys.iv);
        }
    }

    public void saveRecord(String instance, KeyRecord record) {
        ContentValues values = new ContentValues();
        values.put("instance", instance);
        values.put("auth", record.authSecret);
        values.put("pubkey", record.publicKey);
        values.put("privkey", record.privateKey);
        values.put("iv", record.iv);
        database.helper.getWritableDatabase().insertWithOnConflict("keys", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
