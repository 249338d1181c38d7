/*
 * Business network calls. fetchGroupingInfo posts to a URL built by UrlHelper and hands the
 * result, typed as a list of GroupingInfoBean, to the caller's IResponse.
 */
package com.obraren.business.net;

import com.obraren.app.AppPrefs;
import com.obraren.business.module.ab.GroupingInfoBean;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.UrlHelper;
import com.obraren.tool.network.response.IResponse;

import java.util.List;

/**
 * 业务接口
 */
public class BusinessNetRequests {

    /**
     * AB 分组列表
     */
    public static void fetchGroupingInfo(IResponse<List<GroupingInfoBean>> response) {
        NetworkInitializer.post(UrlHelper.getUrl(AppPrefs.getStringValue(""))).execute(response);
    }
}
