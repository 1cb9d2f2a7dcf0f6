// Stand-in for UnifiedPush's stored web-push keys (base64): auth secret, public key, private key
// (encrypted when iv is set) and the IV.
package records;

public class KeyRecord {
    public final String authSecret;
    public final String publicKey;
    public final String privateKey;
    public final String iv;

    public KeyRecord(String authSecret, String publicKey, String privateKey, String iv) {
        this.authSecret = authSecret;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.iv = iv;
    }
}
