// Stand-in for the push connector's base64 helper: URL-safe base64, padding optional.
package imaging;

public final class Base64Codec {
    private Base64Codec() {}

    public static byte[] decode(String text) {
        return java.util.Base64.getUrlDecoder().decode(text);
    }
}
