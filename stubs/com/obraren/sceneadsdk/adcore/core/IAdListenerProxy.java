// Stand-in for the maker's ad SDK: a listener that wraps the app's own listener.
package com.obraren.sceneadsdk.adcore.core;

public interface IAdListenerProxy extends IAdListener {
    IAdListener getSourceListener();
}
