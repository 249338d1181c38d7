/*
 * String values sent with behaviours; ENABLED and SHOWN both hold "1".
 */
package com.obraren.analysis.behavior;

public interface BehaviorFlags {
    /** 表示启用 */
    String ENABLED = "1";

    /** 表示不启用 */
    String DISABLED = "0";

    /** 表示已展示 */
    String SHOWN = "1";

}
