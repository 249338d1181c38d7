/*
 * ARouter provider that names the page desktop entries open.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IRouterProvider extends IProvider {

    /**
     * @return 桌面入口（组件、快捷方式）打开的页面
     */
    Class<?> getTargetClass();
}
