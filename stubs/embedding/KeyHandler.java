// Stand-in for Flutter's KeyboardManager.Responder.
package embedding;

public interface KeyHandler {
}
