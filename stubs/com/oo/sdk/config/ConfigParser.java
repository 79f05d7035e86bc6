// Stand-in for the host game SDK (com.oo.sdk), the program that loads this plug-in: the members the plug-in calls.
package com.oo.sdk.config;

/** The host's configuration: the full-screen video cool time in ms. */
public class ConfigParser {
    private static final ConfigParser INSTANCE = new ConfigParser();
    private long videoCoolTime = 30000;

    public static ConfigParser getInstance() {
        return INSTANCE;
    }

    public long getVideoCoolTime() {
        return videoCoolTime;
    }

    /** Only a test's or the example's own call sets another cool time. */
    public void setVideoCoolTime(long videoCoolTime) {
        this.videoCoolTime = videoCoolTime;
    }
}
