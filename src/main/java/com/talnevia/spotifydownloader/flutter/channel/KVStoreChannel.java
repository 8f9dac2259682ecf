/*
 * Handles Flutter calls that save and read string and long values. Each call's key gets the
 * Flutter key prefix and is passed to the main-process store of the shared store manager. The
 * success flag or the stored value is then sent back to Dart. The prefix keeps Flutter entries
 * apart from keys written without it.
 */
package com.talnevia.spotifydownloader.flutter.channel;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.talnevia.spotifydownloader.constants.KvStoreConstants;
import com.talnevia.spotifydownloader.flutter.BaseMethodChannel;
import com.talnevia.spotifydownloader.flutter.manager.KvStoreManager;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class KVStoreChannel extends BaseMethodChannel {

    public KVStoreChannel(@NonNull BinaryMessenger messenger, @NonNull String channel, @NonNull Activity activity) {
        super(messenger, channel, activity);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (TextUtils.equals(call.method, "encodeString")) {
            String key = call.argument("key");
            String value = call.argument("value");

            // A null or empty key is rejected with an error result whose code is empty, and
            // nothing is stored.
            if (TextUtils.isEmpty(key)) {
                result.error("", null, null);
                return;
            }

            // Example: key "theme" is stored as key_main_process_flutter_theme. The decode
            // branches add the same prefix, so they find the entry.
            key = KvStoreConstants.KEY_MAIN_PROCESS_FLUTTER_ + key;
            boolean success = KvStoreManager.getInstance(getApplication())
                    .encode(true, key, value);
            result.success(success);
        } else if (TextUtils.equals(call.method, "decodeString")) {
            String key = call.argument("key");

            String defaultValue = call.argument("defaultValue");
            if (TextUtils.isEmpty(key)) {
                result.error("", null, null);
                return;
            }

            key = KvStoreConstants.KEY_MAIN_PROCESS_FLUTTER_ + key;
            String value = KvStoreManager.getInstance(getApplication())
                    .decode(true, key, defaultValue);
            result.success(value);
        } else if (TextUtils.equals(call.method, "encodeLong")) {
            String key = call.argument("key");

            // The Dart codec delivers an int as Integer or Long depending on its size. Reading it
            // as Number and calling longValue handles both.
            Number value = call.argument("value");
            key = KvStoreConstants.KEY_MAIN_PROCESS_FLUTTER_ + key;
            boolean success = KvStoreManager.getInstance(getApplication())
                    .encode(true, key, value.longValue());
            result.success(success);
        } else if (TextUtils.equals(call.method, "decodeLong")) {
            String key = call.argument("key");

            Number defaultValue = call.argument("defaultValue");
            if (TextUtils.isEmpty(key)) {
                result.error("", null, null);
                return;
            }

            key = KvStoreConstants.KEY_MAIN_PROCESS_FLUTTER_ + key;
            // A missing defaultValue becomes 0, so reading an absent key with no default returns
            // 0.
            Long value = KvStoreManager.getInstance(getApplication())
                    .decode(true, key, defaultValue == null ? 0L : defaultValue.longValue());
            result.success(value);
        }
    }
}
