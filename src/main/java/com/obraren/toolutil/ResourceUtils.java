/*
 * Looks up a drawable id by resource name in the app's own package.
 */
package com.obraren.toolutil;

import android.content.Context;

/**
 * 按名字查应用的图片资源
 */
public class ResourceUtils {

    /**
     * @return drawable 资源 id，没有这个名字的资源时为 null
     */
    public static Integer getResourceId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier returns 0 when the name is not found, and that is mapped to null. Callers
        // must null-check before unboxing.
        return id == 0 ? null : id;
    }
}
