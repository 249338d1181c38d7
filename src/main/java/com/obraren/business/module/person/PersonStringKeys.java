/*
 * Seven string constants, each read from AppPrefs once when the interface is first initialized,
 * then shared by every class that uses them.
 */
package com.obraren.business.module.person;

import com.obraren.app.AppPrefs;

public interface PersonStringKeys {

    String stringKeyA = AppPrefs.getStringValue("");
    String stringKeyB = AppPrefs.getStringValue("");

    String stringKeyC = AppPrefs.getStringValue("");
    String stringKeyD = AppPrefs.getStringValue("");
    String stringKeyE = AppPrefs.getStringValue("");
    String stringKeyF = AppPrefs.getStringValue("");
    String stringKeyG = AppPrefs.getStringValue("");
}
