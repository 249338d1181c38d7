/*
 * Holds two string keys read through AppPrefs when the interface is first initialized.
 */
package com.obraren.business.module.freewifi;

import com.obraren.app.AppPrefs;

public interface FreeWifiKeys {

    String eventKey = AppPrefs.getStringValue("");

    String eventValue = AppPrefs.getStringValue("");
}
