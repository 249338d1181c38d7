/*
 * Pairs integer codes with string keys, one nested interface per code. The int code in each is a
 * compile-time constant, while the string keys are read through AppPrefs.getStringValue when that
 * interface is first initialized.
 */
package com.obraren.business.module.ab;

import com.obraren.app.AppPrefs;

public interface AbCodes {
    interface AbCodeSetA {
        int code = 58;

        String configKey = AppPrefs.getStringValue("");

        String extraKey = AppPrefs.getStringValue("");

        String fallbackKey = AppPrefs.getStringValue("");
    }

    interface AbCodeSetB {
        int code = 57;

        String configKey = AppPrefs.getStringValue("");

        String extraKey = AppPrefs.getStringValue("");
    }

    interface AbCodeSetC{
        int code = 104;

        String configKey = AppPrefs.getStringValue("");
    }

    interface AbCodeSetD{
        int code = 71;

        String configKey = AppPrefs.getStringValue("");
    }


    interface AbCodeSetE{
        int code = 109;
        String configKey = AppPrefs.getStringValue("");
        String extraKey = AppPrefs.getStringValue("");
    }

    interface AbCodeSetF{
        int code = 102;

        String configKey = AppPrefs.getStringValue("");
    }
}
