/*
 * Requests the main tab list from the server host given by HostProvider, followed by a path read
 * from AppPrefs. The caller's response is passed to enqueue.
 */
package unnamed;

import com.obraren.app.AppPrefs;
import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.tool.network.HostProvider;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;

/**
 * 首页 Tab 配置：向服务器请求 Tab 列表
 */
public class ModuleTabRepository {

    public static void fetchMainTabs(IResponse<ArrayList<MainTabBean>> response) {
        NetworkInitializer.request(HostProvider.getServerHost(true) + AppPrefs.getStringValue(""))
                .enqueue(response);
    }
}
