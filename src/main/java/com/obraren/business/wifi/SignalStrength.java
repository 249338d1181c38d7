/*
 * Four WiFi signal levels, declared from strongest to weakest.
 */
package com.obraren.business.wifi;

/**
 * WiFi信号强度，由强到弱
 */
public enum SignalStrength {
    STRONG,
    STRONGER,
    WEAKER,
    WEAK
}
