// Stand-in for the Flutter engine's interface of this name, which no registry here serves. Calls
// pass as objects; there is no codec.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    void send(String channel, MethodCall call, MethodChannel.Result result);
}
