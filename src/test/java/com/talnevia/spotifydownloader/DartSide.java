package com.talnevia.spotifydownloader;

import com.talnevia.spotifydownloader.flutter.ChannelConstants;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The start's example, kept out of the test run: the host starts MyApplication from the manifest and
 * MainActivity, then this plays the Dart side and sends each call given in -Dcalls
 * (method, key, value or default, comma-separated) on the kv_store channel, printing each reply.
 */
@RunWith(RobolectricTestRunner.class)
public class DartSide {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("started " + activity.getApplication().getClass().getSimpleName() + " and MainActivity");
        String[] words = System.getProperty("calls", "").split(",", -1);
        for (int i = 0; i + 2 < words.length; i += 3) {
            String method = words[i];
            Object value = words[i + 2];
            if (method.endsWith("Long")) {
                long number = Long.parseLong(words[i + 2]);
                value = number == (int) number ? (Object) (int) number : (Object) number;
            }
            Map<String, Object> args = Map.of("key", words[i + 1], method.startsWith("encode") ? "value" : "defaultValue", value);
            String call = method + " \"" + words[i + 1] + "\" " + value + " -> ";
            activity.getFlutterView().send(ChannelConstants.KV_STORE, new MethodCall(method, args), new MethodChannel.Result() {
                public void success(Object result) {
                    System.out.println(call + result);
                }

                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    System.out.println(call + "error \"" + errorCode + "\"");
                }
            });
        }
    }
}
