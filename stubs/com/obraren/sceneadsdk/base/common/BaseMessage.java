// Stand-in for the maker's ad SDK: an event-bus message (what, and an optional payload).
package com.obraren.sceneadsdk.base.common;

public class BaseMessage<T> {
    private int what;
    private T data;

    public BaseMessage() {
    }

    public BaseMessage(int what) {
        this.what = what;
    }

    public BaseMessage(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public T getData() {
        return data;
    }
}
