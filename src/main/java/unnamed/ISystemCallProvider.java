/*
 * ARouter provider that performs a call with a Context and a callback, and can release its
 * resources.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISystemCallProvider extends IProvider {

    void release();

    void call(Context context, ISystemCallCallback callback);
}
