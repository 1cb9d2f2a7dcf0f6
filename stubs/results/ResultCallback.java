// Stand-in for a completion listener: a(result) receives the finished result.
package results;

public interface ResultCallback {
    void a(Result result);
}
