/*
 * Drives MainActivity under Robolectric and plays the Dart side by sending calls straight into the
 * host's FlutterView messenger, which hands them to the handler registered for the kv_store
 * channel and answers at once. The tests check that strings and longs round-trip through the
 * channel, that an empty key is answered with an error whose code is empty, that plugin
 * registration is recorded on the registry, and that a channel's teardown follows only the
 * activity it was built with.
 */
package com.talnevia.spotifydownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnevia.spotifydownloader.flutter.BaseMethodChannel;
import com.talnevia.spotifydownloader.flutter.ChannelConstants;
import com.talnevia.spotifydownloader.flutter.manager.KvStoreManager;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs the activity through create, start and resume, so the FlutterView exists and
     * the activity's handlers are set before any test sends a call.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    private final MainActivity activity = controller.get();

    /** Sends a call on the kv_store channel as the Dart side would; gives the reply, or "error:" + code. */
    private Object send(String method, String key, Object value) {
        // A one-element array lets the anonymous Result write the reply. The messenger calls the
        // handler synchronously, so the reply can be read right after send; "no reply" remains
        // only if the handler calls neither success nor error.
        Object[] reply = {"no reply"};
        // Encode calls carry their value under "value", and decode calls carry their default under
        // "defaultValue".
        String valueName = method.startsWith("encode") ? "value" : "defaultValue";
        activity.getFlutterView().send(ChannelConstants.KV_STORE, new MethodCall(method, Map.of("key", key, valueName, value)),
                new MethodChannel.Result() {
                    public void success(Object result) {
                        reply[0] = result;
                    }

                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply[0] = "error:" + errorCode;
                    }
                });
        return reply[0];
    }

    @Test
    public void startsMyApplicationAndAnswersOnTheChannel() {
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertEquals("none", send("decodeString", "never", "none"));
    }

    @Test
    public void stringsRoundTripUnderThePrefixedKey() {
        assertEquals(true, send("encodeString", "token", "abc"));
        assertEquals("abc", send("decodeString", "token", "none"));
        // Reading the store directly shows that the Dart key "token" is kept in the store selected
        // by true under "key_main_process_flutter_token".
        assertEquals("abc", KvStoreManager.getInstance(activity).decode(true, "key_main_process_flutter_token", "none"));
        assertEquals("fallback", send("decodeString", "absent", "fallback"));
        // An empty key makes the handler call error with an empty code, so the reply is "error:"
        // with nothing after it.
        assertEquals("error:", send("encodeString", "", "abc"));
        assertEquals("error:", send("decodeString", "", "x"));
    }

    @Test
    public void longsRoundTripFromIntegerOrLong() {
        assertEquals(true, send("encodeLong", "count", 42));
        // 42 was sent as an Integer, but decodeLong answers with a Long, so the expected value is
        // 42L.
        assertEquals(42L, send("decodeLong", "count", 7));
        // 5000000000 is above Integer.MAX_VALUE (2147483647), so it can only travel as a Long;
        // this checks the Long path beside the Integer one.
        assertEquals(true, send("encodeLong", "big", 5000000000L));
        assertEquals(5000000000L, send("decodeLong", "big", 0L));
        assertEquals(5000000000L, KvStoreManager.getInstance(activity).decode(true, "key_main_process_flutter_big", 0L));
        // With the key absent, the Integer default 7 comes back widened to 7L.
        assertEquals(7L, send("decodeLong", "missing", 7));
        assertEquals("error:", send("decodeLong", "", 7));
    }

    @Test
    public void registerWithRegistersTheGeneratedPluginsOnce() {
        // A plain FlutterActivity serves as the registry because it records each key passed to
        // registrarFor.
        FlutterActivity registry = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        MyApplication application = (MyApplication) activity.getApplication();
        application.registerWith(registry);
        assertTrue(registry.hasPlugin(GeneratedPluginRegistrant.class.getCanonicalName()));
        // The second call finds the key already present and returns early; the test passes as long
        // as this does not throw.
        application.registerWith(registry);
    }

    @Test
    public void onDestroyRunsOnlyWhenTheHostActivityIsDestroyed() {
        boolean[] destroyed = {false};
        // The Application's private list of lifecycle callbacks is read by reflection, so the
        // count can be compared after the hosts are destroyed.
        List<?> callbacks = ReflectionHelpers.getField(activity.getApplication(), "mActivityLifecycleCallbacks");
        int registered = callbacks.size();
        new BaseMethodChannel(activity.getFlutterView(), "test", activity) {
            @Override
            public void onDestroy() {
                destroyed[0] = true;
            }

            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
            }
        };
        // A second MainActivity is created and destroyed. The test channel must not react to it,
        // which shows the channel listens only for its own host activity.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertFalse(destroyed[0]);
        controller.destroy();
        assertTrue(destroyed[0]);
        // Destroyed hosts leave no callbacks behind: the host's KVStoreChannel is gone as well.
        assertEquals(registered - 1, callbacks.size());
    }
}
