// Stand-in for the maker's ad SDK: the kinds of ad a loader shows.
package com.obraren.sceneadsdk.adcore.global;

public enum AdSourceType {
    OTHER, SPLASH, BANNER, FEED, INTERACTION, REWARD_VIDEO, FULL_VIDEO
}
