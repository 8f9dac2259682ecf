/*
 * Holds the prefix that the Flutter store channel puts before each key it is given.
 */
package com.talnevia.spotifydownloader.constants;

public class KvStoreConstants {

    public static final String KEY_MAIN_PROCESS_FLUTTER_ = "key_main_process_flutter_";
}
