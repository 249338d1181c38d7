/*
 * Finds a fragment's ViewModel class through reflection. It walks from the fragment's class up the
 * superclass chain and returns the first type argument of a generic superclass that is a ViewModel
 * subclass. If none is found, it throws IllegalArgumentException naming the fragment class.
 */
package com.obraren.tool.base.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ViewModelUtils {

    /**
     * 取 Fragment 父类泛型参数里的 ViewModel 类
     */
    @SuppressWarnings("unchecked")
    public static <VM extends ViewModel> Class<VM> getViewModelClass(Fragment fragment) {
        Class<?> clazz = fragment.getClass();
        while (clazz != null) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Only concrete Class arguments qualify. In MyFragment extends Base<MyBinding,
                    // MyViewModel>, MyBinding is skipped and MyViewModel is returned, but an
                    // unbound type variable VM is skipped.
                    if (arg instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<VM>) arg;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        throw new IllegalArgumentException(fragment.getClass().getName());
    }
}
