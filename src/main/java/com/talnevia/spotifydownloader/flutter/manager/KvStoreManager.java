/*
 * Wraps the MMKV library in a process-wide singleton with two stores: one opened in single-process
 * mode under ID main_process, and one in multi-process mode under ID multi_process. Each read and
 * write takes a mainProcess flag that picks the store. The call is then forwarded to the matching
 * MMKV encode or typed decode method, so a value must be read with the same flag it was written
 * with. Decodes return the given default when the key is absent.
 */
package com.talnevia.spotifydownloader.flutter.manager;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import java.util.Set;

public class KvStoreManager {

    private String mRootDir;

    private MMKV mMmkvForMainProcess;

    private MMKV mMmkvForMultiProcess;

    private static KvStoreManager sInstance;

    /**
     * Synchronized so that concurrent first calls create only one instance. The constructor gets
     * the application context, not the caller's context.
     */
    public static synchronized KvStoreManager getInstance(@NonNull Context context) {
        if (sInstance == null) {
            sInstance = new KvStoreManager(context.getApplicationContext());
        }

        return sInstance;
    }

    private KvStoreManager(@NonNull Context context) {
        // MMKV.initialize must run before any mmkvWithID call. It returns the root storage
        // directory.
        mRootDir = MMKV.initialize(context);
        mMmkvForMainProcess = MMKV.mmkvWithID("main_process", MMKV.SINGLE_PROCESS_MODE);
        // Single-process mode skips cross-process locking. The multi_process store is the one to
        // use when another process of the app shares the data.
        mMmkvForMultiProcess = MMKV.mmkvWithID("multi_process", MMKV.MULTI_PROCESS_MODE);
    }

    @NonNull
    private MMKV getMmkv(boolean mainProcess) {
        return mainProcess ? mMmkvForMainProcess : mMmkvForMultiProcess;
    }

    public boolean encode(boolean mainProcess, boolean fullKey, String key, boolean value) {
        MMKV mmkv = getMmkv(mainProcess);

        return mmkv.encode(key, value);
    }

    public boolean decode(boolean mainProcess, String key, boolean defaultValue) {
        MMKV mmkv = getMmkv(mainProcess);

        return mmkv.decodeBool(key, defaultValue);
    }

    public boolean encode(boolean mainProcess, String key, int value) {
        MMKV mmkv = getMmkv(mainProcess);

        return mmkv.encode(key, value);
    }

    public int decode(boolean mainProcess, String key, int defaultValue) {
        MMKV mmkv = getMmkv(mainProcess);

        return mmkv.decodeInt(key, defaultValue);
    }

    public boolean encode(boolean mainProcess, String key, long value) {
        MMKV mmkv = getMmkv(mainProcess);

        return mmkv.encode(key, value);
    }

    public long decode(boolean mainProcess, String key, long defaultValue) {
        MMKV mmkv = getMmkv(mainProcess);

        return mmkv.decodeLong(key, defaultValue);
    }


    public boolean encode(boolean mainProcess, String key, double value) {
        MMKV mmkv = getMmkv(mainProcess);

        return mmkv.encode(key, value);
    }

    public double decode(boolean mainProcess, String key, double defaultValue) {
        MMKV mmkv = getMmkv(mainProcess);

        return mmkv.decodeDouble(key, defaultValue);
    }

    public boolean encode(boolean mainProcess, String key, String value) {
        MMKV mmkv = getMmkv(mainProcess);
        return mmkv.encode(key, value);
    }

    public String decode(boolean mainProcess, String key, String defaultValue) {
        MMKV mmkv = getMmkv(mainProcess);

        return mmkv.decodeString(key, defaultValue);
    }

    public boolean encode(boolean mainProcess, String key, Parcelable value) {
        MMKV mmkv = getMmkv(mainProcess);
        return mmkv.encode(key, value);
    }

    /**
     * tClass tells MMKV which Parcelable type to rebuild from the stored bytes.
     */
    public <T extends Parcelable> T decode(boolean mainProcess, String key, Class<T> tClass, T defaultValue) {
        MMKV mmkv = getMmkv(mainProcess);
        return mmkv.decodeParcelable(key, tClass, defaultValue);
    }

    public boolean encode(boolean mainProcess, String key, Set<String> value) {
        MMKV mmkv = getMmkv(mainProcess);

        return mmkv.encode(key, value);
    }

    public Set<String> decode(boolean mainProcess, String key, Set<String> defaultValue) {
        MMKV mmkv = getMmkv(mainProcess);

        return mmkv.decodeStringSet(key, defaultValue);
    }

    public boolean contains(boolean mainProcess, String key) {
        MMKV mmkv = getMmkv(mainProcess);

        return mmkv.containsKey(key);
    }

    /**
     * Removes the key only from the selected store and leaves the other store unchanged.
     */
    public void remove(boolean mainProcess, String key) {
        MMKV mmkv = getMmkv(mainProcess);

        mmkv.removeValueForKey(key);
    }
}
