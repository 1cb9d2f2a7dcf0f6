// Stand-in for a small task under another name; kind 24 answers the Flutter result with the failed tag check.
package a1;

public final class d_2 implements Runnable {
    public final int a;
    public final Object b;

    public d_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (a == 24) {
            ((a5.j_2) b).b("AUTH", "Authentifizierung fehlgeschlagen", null);
        }
    }
}
