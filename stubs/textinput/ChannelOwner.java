// Stand-in for Flutter's text input plugin side that owns the text input channel.
package textinput;

public class ChannelOwner {
}
