// Stand-in for a shared singleton slot's type (ChannelHandler.sharedInstance).
package adapters;

public class SharedState {
}
