/*
 * Gives each Flutter method channel a shared base. The constructor records the host activity and
 * its application, registers for activity lifecycle events on the application, and binds a
 * MethodChannel on the given messenger and name with the subclass as the handler. Subclasses
 * implement onMethodCall and may override onDestroy, which runs when the host activity is
 * destroyed. getApplication and getHostActivity give them the stored context.
 */
package com.talnevia.spotifydownloader.flutter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public abstract class BaseMethodChannel implements MethodChannel.MethodCallHandler {

    private Application mApplication;

    private Activity mHostActivity;

    public BaseMethodChannel(@NonNull BinaryMessenger messenger, @NonNull String channel, @NonNull Activity activity) {
        mApplication = activity.getApplication();
        mHostActivity = activity;

        // Only onActivityDestroyed does any work; the other callbacks are empty and are here only
        // because the interface declares them abstract.
        mApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Application callbacks fire for every activity in the app, so only the host
                // activity's destruction reaches onDestroy. The callback is then dropped so the
                // Application no longer keeps this channel and its activity.
                if (activity == BaseMethodChannel.this.getHostActivity()) {
                    mApplication.unregisterActivityLifecycleCallbacks(this);
                    BaseMethodChannel.this.onDestroy();
                }
            }
        });
        // The handler is registered with the messenger, which keeps it for as long as the channel
        // name stays bound, so the local MethodChannel need not be stored.
        MethodChannel methodChannel = new MethodChannel(messenger, channel);
        methodChannel.setMethodCallHandler(this);
    }

    /**
     * Runs once, after the host activity is destroyed, because the callback is unregistered at
     * that point. It does nothing unless a subclass overrides it.
     */
    public void onDestroy() {
    }

    @NonNull
    protected Application getApplication() {
        return mApplication;
    }

    @NonNull
    protected Activity getHostActivity() {
        return mHostActivity;
    }

    @Override
    public abstract void onMethodCall(MethodCall call, MethodChannel.Result result);
}
