// Stand-in for the Mintegral (mbridge) SDK: a frame (group) of native ads; this stand-in never loads frames.
package com.mbridge.msdk.out;

public class Frame {
}
