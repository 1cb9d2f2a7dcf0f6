// Stand-in for the nfc plugin's result callback of a Flutter API call: keeps the last outcome.
package reply;

public class ReplyWrapper {
    public final int kind;
    public app.result.Outcome outcome;

    public ReplyWrapper(int kind) {
        this.kind = kind;
    }

    public void complete(app.result.Outcome outcome) {
        this.outcome = outcome;
    }
}
