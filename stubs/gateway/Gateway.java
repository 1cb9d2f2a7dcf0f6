// Stand-in for the gateway a kind 28 ChannelHandler keeps.
package gateway;

public class Gateway {
}
