/*
 * Names the Flutter method channels by adding a path to the package name. For example, KV_STORE
 * becomes the package name followed by /kv_store. The Dart side must use the same strings.
 */
package com.talnevia.spotifydownloader.flutter;

import com.talnevia.spotifydownloader.constants.Constants;

public class ChannelConstants {

    public static final String APP = Constants.PKG + "/app";

    public static final String KV_STORE = Constants.PKG + "/kv_store";

    public static final String FIREBASE = Constants.PKG + "/firebase";

    public static final String FIREBASE_REMOTE_CONF = Constants.PKG + "/firebase/remote_conf";

    public static final String FIREBASE_CRASHLYTICS = Constants.PKG + "/firebase/crashlytics";

    public static final String SECURITY = Constants.PKG + "/security";
}
