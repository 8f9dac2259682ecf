// Stand-in for the Flutter engine's class of this name, which no registry here serves: a plain
// Application, enough for MyApplication to start.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
