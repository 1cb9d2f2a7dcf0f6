// Stand-in for nfc_manager's pigeon TagPigeon: a discovered tag, sent to Dart as its handle.
package nfc;

public class NfcTagData {
    public final String handle;

    public NfcTagData(String handle) {
        this.handle = handle;
    }
}
