// Stand-in for Kotlin's Ref.ObjectRef under another name: a local that a lambda shares, here the picked file's name.
package q6;

public final class ChannelHolder {
    public String name;
}
