/*
 * "Mine" tab that shows the app name, the version, a fixed settings list, a cache-clearing button
 * and a push switch. The clear-cache listener is attached in initListener. The labels, the list
 * and the switch are filled in lazyInit, which reads the flag under PUSH_BTN_STATUS and writes it
 * back on every toggle. The list rows carry only a label, an icon and the arrow style, with no
 * click handling attached here.
 */
package com.obraren.quicklylink;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.fragment.BaseBindingFragment;
import com.obraren.business.module.person.CommonCenterItem;
import com.obraren.business.module.person.ItemStyle;
import com.obraren.quicklylink.databinding.FragmentQuicklyLinkFakeMineBinding;
import com.obraren.tool.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.CacheUtil;
import unnamed.SpUtil;
import unnamed.ToastUtils2;

@Route(path = "/quicklylink/fake/MineFragment")
public class MineQuicklyLinkFragment extends BaseBindingFragment<FragmentQuicklyLinkFakeMineBinding> {

    @Override
    protected FragmentQuicklyLinkFakeMineBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentQuicklyLinkFakeMineBinding.inflate(inflater);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        binding.clearCache.setOnClickListener(this::onClearCacheClicked);
    }

    @SensorsDataInstrumented
    private void onClearCacheClicked(View view) {
        // The completion toast is shown right after clearCache returns, whatever it removed.
        CacheUtil.clearCache(getContext());
        ToastUtils2.showLong(getContext(), "缓存清理完成");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void lazyInit() {
        binding.appName.setText(AppHelper.getAppName(getContext()));
        // Looks up this fragment's own package, so the text is the installed version name of this
        // app. Needs an attached context.
        binding.versionTv.setText(PackageUtils.getVersionName(getContext(), getContext().getPackageName()));
        binding.baseSetting.setItems(getData());

        boolean isNeedPush = SpUtil.getInstance().getBoolean("PUSH_BTN_STATUS");
        binding.switchBtn.setChecked(isNeedPush);
        // Attached after setChecked, so the initial state is neither written back nor tracked.
        // Each toggle persists immediately and is reported to analytics.
        binding.switchBtn.setOnCheckedChangeListener((view, isChecked) -> {
            SpUtil.getInstance().putBoolean("PUSH_BTN_STATUS", isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * Builds a new list on each call, with four arrow-style rows in fixed order: feedback, about
     * us, current version and delete account.
     */
    private List<CommonCenterItem> getData() {
        List<CommonCenterItem> data = new ArrayList<>();
        data.add(new CommonCenterItem("意见反馈", R.drawable.ic_feed, ItemStyle.ARROW));
        data.add(new CommonCenterItem("关于我们", R.drawable.ic_about_us, ItemStyle.ARROW));
        data.add(new CommonCenterItem("当前版本", R.drawable.ic_version, ItemStyle.ARROW));
        data.add(new CommonCenterItem("注销账号", R.drawable.ic_logout, ItemStyle.ARROW));
        return data;
    }
}
