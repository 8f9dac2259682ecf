/*
 * Application-level plugin registrant: when Flutter hands over a plugin registry, the generated
 * plugins are registered into it.
 */
package com.talnevia.spotifydownloader

import io.flutter.app.FlutterApplication
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugins.GeneratedPluginRegistrant

class MyApplication : FlutterApplication(), PluginRegistry.PluginRegistrantCallback {
    override fun registerWith(registry: PluginRegistry) {
        GeneratedPluginRegistrant.registerWith(registry)
    }
}
