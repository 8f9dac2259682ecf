// Stand-in for the Flutter engine's class of this name, which no registry here serves: it sets its
// handler on the messenger under the channel's name.
package io.flutter.plugin.common;

public class MethodChannel {

    private final BinaryMessenger mMessenger;

    private final String mName;

    public MethodChannel(BinaryMessenger messenger, String name) {
        mMessenger = messenger;
        mName = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        mMessenger.setMessageHandler(mName, handler);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
