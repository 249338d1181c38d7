package com.obraren.tool.core.bus;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 收发事件的总线（LiveData 实现，粘性）。带类型的订阅只收到该类型的事件，
 * 不带类型的订阅收到该 key 下的所有事件；owner 为 null 时一直订阅。
 */
public class BusHelper {

    private static final Map<String, MutableLiveData<Object>> CHANNELS = new HashMap<>();

    private static synchronized MutableLiveData<Object> channel(String key, Class<?> type) {
        String name = key + '\u0000' + (type == null ? "" : type.getName());
        MutableLiveData<Object> live = CHANNELS.get(name);
        if (live == null) {
            live = new MutableLiveData<>();
            CHANNELS.put(name, live);
        }
        return live;
    }

    private static void setValue(MutableLiveData<Object> live, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            live.setValue(value);
        } else {
            live.postValue(value);
        }
    }

    public static <T> void post(String key, Class<T> type, T value) {
        setValue(channel(key, type), value);
        setValue(channel(key, null), value);
    }

    @SuppressWarnings("unchecked")
    public static <T> void observe(String key, LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        Observer<Object> typed = value -> {
            if (type.isInstance(value)) {
                observer.onChanged((T) value);
            }
        };
        observeChannel(channel(key, type), owner, typed);
    }

    public static void observe(String key, LifecycleOwner owner, Observer<Object> observer) {
        observeChannel(channel(key, null), owner, observer);
    }

    public static <T> void observeWithType(String key, LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        observe(key, owner, type, observer);
    }

    private static void observeChannel(MutableLiveData<Object> live, LifecycleOwner owner, Observer<Object> observer) {
        if (owner == null) {
            live.observeForever(observer);
        } else {
            live.observe(owner, observer);
        }
    }
}
