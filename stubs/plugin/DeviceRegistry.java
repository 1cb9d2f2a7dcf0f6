// Stand-in for the NFC plugin's session registry: h = the current reader session.
package plugin;

public class DeviceRegistry {
    public Object h;
}
