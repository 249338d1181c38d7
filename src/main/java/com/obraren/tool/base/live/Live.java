package com.obraren.tool.base.live;

import com.tools.base.live.LiveDecoration;

/**
 * LiveDecoration 的另一个名字
 */
public class Live<T> extends LiveDecoration<T> {
}
