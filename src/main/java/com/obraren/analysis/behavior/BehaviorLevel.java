/*
 * Holds one integer constant, TRIGGER_LEVEL, with the value 4.
 */
package com.obraren.analysis.behavior;

public interface BehaviorLevel {
    int TRIGGER_LEVEL = 4;

}
