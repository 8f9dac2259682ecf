// Stand-in for the Flutter engine's interface of this name, which no registry here serves: what
// GeneratedPluginRegistrant and MyApplication use of it.
package io.flutter.plugin.common;

public interface PluginRegistry {

    Registrar registrarFor(String pluginKey);

    boolean hasPlugin(String key);

    interface Registrar {
    }

    interface PluginRegistrantCallback {
        void registerWith(PluginRegistry registry);
    }
}
