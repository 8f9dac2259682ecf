/*
 * Holds the package name that the channel names are built on.
 */
package com.talnevia.spotifydownloader.constants;

public class Constants {

    public static final String PKG = "com.talnevia.spotifydownloader";
}
