// Stand-in for Flutter's BinaryMessenger.BinaryReply: reply(bytes) answers a binary message once.
package messenger;

public interface BinaryReply extends messaging.Reply {
}
