// Stand-in for nfc_manager's plugin: h = its Flutter API (lateinit, set when attached to an engine).
package nfc;

public class NfcPlugin {
    public TagFlutterApi h;
}
