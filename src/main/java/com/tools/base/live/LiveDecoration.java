package com.tools.base.live;

import androidx.lifecycle.MutableLiveData;

/**
 * 可由任意线程 postValue 的 LiveData
 */
public class LiveDecoration<T> extends MutableLiveData<T> {
}
