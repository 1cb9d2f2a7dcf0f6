// Stand-in for UnifiedPush's key repository: database is where keys are stored.
package storage;

public class KeyRepository {
    public final KeyDatabase database;

    public KeyRepository(KeyDatabase database) {
        this.database = database;
    }
}
