package app.platform;

// Eine Antwort an Dart, die höchstens einmal gegeben wird
public class UsbReply {
  public final a5.j_2 result;
  public boolean answered;

  public UsbReply(a5.j_2 result) {
    this.result = result;
  }

  public void fail(String code, String reason) {
    if (answered) return;
    answered = true;
    result.b(code, reason, null);
  }
}
