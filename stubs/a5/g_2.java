// Stand-in for flutter_secure_storage's options: c = preferences name, d = resetOnError; b() = the preferences name.
package a5;

public class g_2 {
    public final String c;
    public boolean d;

    public g_2(String preferencesName, boolean resetOnError) {
        c = preferencesName;
        d = resetOnError;
    }

    public String b() {
        return c;
    }
}
