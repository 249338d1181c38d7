// Stand-in for the maker's ad SDK: the reward (excitation) info a web page hands to its container.
package com.obraren.sceneadsdk.base.beans;

public class AdModuleExcitationBean {
}
