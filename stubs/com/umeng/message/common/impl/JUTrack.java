// Stand-in for the Umeng push SDK: its debug-log switch.
package com.umeng.message.common.impl;

public class JUTrack {
    public static boolean DEBUG = false;
}
