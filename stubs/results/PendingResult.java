// Stand-in for the owner of an outstanding operation: a = whether a result is still pending.
package results;

public class PendingResult {
    public boolean a;
}
