// Stand-in for UnifiedPush's key store: records in the keys table of a KeyDatabase, by instance name.
package storage;

import android.database.Cursor;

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
}
