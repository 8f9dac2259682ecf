// Stand-in for the Flutter engine's class of this name, which no registry here serves: an Activity
// that makes a FlutterView in onCreate and keeps the keys of the plugins registered on it.
package io.flutter.app;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterView;

import java.util.HashSet;
import java.util.Set;

public class FlutterActivity extends Activity implements PluginRegistry {

    private final Set<String> mPluginKeys = new HashSet<>();

    private FlutterView mFlutterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFlutterView = new FlutterView();
    }

    public FlutterView getFlutterView() {
        return mFlutterView;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        mPluginKeys.add(pluginKey);
        return new Registrar() {
        };
    }

    @Override
    public boolean hasPlugin(String key) {
        return mPluginKeys.contains(key);
    }
}
