// Stand-in for the Flutter engine's view, which no registry here serves: no drawing, only the
// messenger part. It keeps the handler set for each channel name and hands each call sent on that
// name to it, as the Dart side's calls would arrive.
package io.flutter.view;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterView implements BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> mHandlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        mHandlers.put(channel, handler);
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        mHandlers.get(channel).onMethodCall(call, result);
    }
}
