/*
 * Hosts the Flutter UI, registering the generated plugins and a key-value store channel once the
 * activity is created.
 */
package com.talnevia.spotifydownloader

import android.os.Bundle

import com.talnevia.spotifydownloader.flutter.ChannelConstants
import com.talnevia.spotifydownloader.flutter.channel.KVStoreChannel

import io.flutter.app.FlutterActivity
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GeneratedPluginRegistrant.registerWith(this)
        // Runs after super.onCreate, which creates the Flutter view that this channel binds to.
        KVStoreChannel(this.flutterView,ChannelConstants.KV_STORE,this)
    }

}
