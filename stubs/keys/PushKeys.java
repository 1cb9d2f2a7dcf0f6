// Stand-in for UnifiedPush's web-push key record: one row of the keys table.
package keys;

public class PushKeys {
    public final String instance;
    public final String auth;
    public final String publicKey;
    public final String privateKey;
    public final String iv;

    public PushKeys(String instance, String auth, String publicKey, String privateKey, String iv) {
        this.instance = instance;
        this.auth = auth;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.iv = iv;
    }
}
