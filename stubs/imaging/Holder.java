// Stand-in for Flutter's system channel call handlers, merged with a plain value slot (value).
// Kind 24 parses the platform channel's SystemChrome calls with ChannelHandler's parsers, kind 20
// is the localization channel and kind 29 the process-text channel (owner's target: PackageManager).
// No embedding delegate is attached here, so calls that would need one answer notImplemented.
package imaging;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.bridge2.ChannelHandler;
import plugincommon.MethodCall;
import plugincommon.MethodCallHandler;
import plugincommon.Result;

public class Holder implements MethodCallHandler {
    public final int kind;
    public final Object owner;
    public Object value;

    public Holder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        ChannelHandler handler = (ChannelHandler) owner;
        try {
            switch (kind) {
                case 24:
                    switch (call.method) {
                        case "SystemChrome.setPreferredOrientations":
                            // Flutter answers null after applying each of these; this stub replies
                            // with the parsed value instead, and the next two cases reply with the
                            // overlay list's size and the parsed mode.
                            result.success(ChannelHandler.parseDeviceOrientations(handler, (JSONArray) call.arguments));
                            return;
                        case "SystemChrome.setEnabledSystemUIOverlays":
                            result.success(ChannelHandler.parseSystemUiOverlays(handler, (JSONArray) call.arguments).size());
                            return;
                        case "SystemChrome.setEnabledSystemUIMode":
                            result.success(ChannelHandler.parseSystemUiMode(handler, (String) call.arguments));
                            return;
                        case "SystemChrome.setSystemUIOverlayStyle":
                            ChannelHandler.parseSystemChromeStyle(handler, (JSONObject) call.arguments);
                            result.success(null);
                            return;
                    }
                    break;
                case 29:
                    // Flutter also handles ProcessText.processTextAction; here that call, and
                    // every kind 20 call, gets notImplemented.
                    if (call.method.equals("ProcessText.queryTextActions")) {
                        PackageManager packageManager = (PackageManager) handler.target;
                        HashMap<String, String> actions = new HashMap<>();
                        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
                        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                            actions.put(info.activityInfo.name, String.valueOf(info.loadLabel(packageManager)));
                        }
                        result.success(actions);
                        return;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            result.error("error", e.getMessage(), null);
            return;
        }
        result.notImplemented();
    }
}
