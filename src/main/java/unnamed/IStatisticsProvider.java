/*
 * Marker provider interface for statistics services, looked up through ARouter.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IStatisticsProvider extends IProvider {
}
