// Stand-in for the maker's ad SDK: the install-reminder configuration its server answers (parsed from JSON).
package com.obraren.sceneadsdk.adcore.installReminder.data;

public class ConfigData {
}
