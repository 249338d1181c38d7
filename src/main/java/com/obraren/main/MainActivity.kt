/*
 * Hosts the home screen. initData observes the view model's tab list, then requests tabs, checks
 * the free Wi-Fi intent extras and asks IMainActivityService to initialise the page. A non-empty
 * tab list builds a MainTabFragment carrying the list and tabID. An empty list shows the error
 * view, whose refresh button calls requestPage again. When offline, requestPage instead shows a
 * fragment built by ARouter. onNewIntent reuses the existing tab fragment to switch tabs. Back
 * presses go through the view model's press-twice check, and the plaque ad is set up in initData
 * and released in onDestroy.
 */
package com.obraren.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tools.base.activity.BaseBindActivity
import com.obraren.app.AppPrefs
import com.obraren.business.module.freewifi.FreeWifiTipHelper
import com.obraren.business.service.AppModuleService
import com.obraren.business.service.main.IMainActivityService
import com.obraren.business.service.newuser.NewUserProcess
import com.obraren.business.view.CommonErrorView
import com.obraren.main.databinding.MainLayoutActivityBinding
import com.obraren.main.fragment.MainTabFragment
import com.obraren.main.tab.bean.MainTabBean
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.statistics.SensorsStatistics
import com.obraren.toolutil.log.Logger
import unnamed.AdIdConfig
import unnamed.FlowTracker
import java.lang.ref.WeakReference
import kotlin.jvm.JvmField

@Route(path = "/main/main/MainActivity")
open class MainActivity : BaseBindActivity<MainLayoutActivityBinding>() {

    /**
     * Created lazily on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private val mainViewModel by viewModels<MainViewModel>()

    // 刷新的loading和错误界面
    private var mErrorView: CommonErrorView? = null

    // 入口跳转的tab
    @JvmField
    @Autowired(name = "tabID")
    var tabID = -1

    // 服务初始化
    private var service: IMainActivityService? = null

    // 主页tab界面
    private var mainTabFragment: MainTabFragment? = null

    private var mCurrentIndex = 0
    private var mFragmentList: List<AbstractFragment<*>>? = null

    override fun getBinding(inflater: LayoutInflater): MainLayoutActivityBinding {
        return MainLayoutActivityBinding.inflate(inflater)
    }

    override fun initView() {

    }

    override fun initData() {
        // The observer is bound to this activity's lifecycle. reqModuleTab posts an empty list on
        // failure, so the else branch handles both a failed request and a server that returns no
        // tabs.
        mainViewModel.mainTabLiveData.observe(this) { data: ArrayList<MainTabBean> ->
            if (data.isNotEmpty()) {
                // A fresh fragment is built for each emission. addFragment uses replace, so the
                // container holds only the newest one.
                mainTabFragment = MainTabFragment()
                val bundle = Bundle().apply {
                    putParcelableArrayList(MainTabFragment.TAB_LIST, data)
                    // tabID keeps its default of -1 when no value was injected.
                    putInt(MainTabFragment.TAB_ID, tabID)
                }
                mainTabFragment?.arguments = bundle
                addFragment(mainTabFragment)
                binding.loading.commonLoadingView.visibility = View.GONE
                // hideErrorView inflates the error stub if needed before hiding its loading state,
                // so this also runs on a first successful load.
                hideErrorView()
            } else {
                // This must run before showError, because mErrorView stays null until the stub is
                // inflated.
                inflateErrorView()
                binding.loading.commonLoadingView.visibility = View.GONE
                mErrorView?.showError()
            }
        }
        // The observer above is registered before requestPage, so the tab result from reqModuleTab
        // has a listener.
        mainViewModel.initInnerPlaque(this)
        requestPage()
        checkFreeWiFi(intent)
        service = AppModuleService.getService(IMainActivityService::class.java)
        service?.initMainPage(this)

    }

    private fun addFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // replace removes whatever is in R.id.container, so a tab fragment loaded after a refresh
        // takes the place of the offline fragment. commitAllowingStateLoss commits even after
        // onSaveInstanceState, at the cost of possibly losing this transaction on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }


    private val currentFragment: AbstractFragment<*>?
        get() = getFragment(mCurrentIndex)

    /**
     * Returns null for a null or empty list, or for an index outside 0..size-1. For example, with
     * size 3, index 3 or -1 gives null.
     */
    private fun getFragment(index: Int): AbstractFragment<*>? {
        if (mFragmentList == null || mFragmentList?.isEmpty() == true) {
            return null
        }
        return if (index < 0 || index > mFragmentList!!.size - 1) {
            null
        } else mFragmentList!![index]
    }

    /**
     * 检测免费Wi-Fi显示
     */
    private fun checkFreeWiFi(intent: Intent?) {
        // When the flag is off, the code goes straight to the new-user popup.
        if (AdIdConfig.freeWifiEnabled) {
            if (intent == null) {
                return
            }
            val needShowFreeWifiTip =
                intent.getBooleanExtra(AppPrefs.getStringValue(""), false)
            val needStartFreeWifiVideo =
                intent.getBooleanExtra(AppPrefs.getStringValue(""), false)
            Logger.logInfo(
                AppPrefs.getStringValue(""),
                AppPrefs.getStringValue("") + needShowFreeWifiTip
            )
            // The helper only gets a weak reference, so it does not keep this activity alive.
            val activityWeakReference = WeakReference<Activity>(this)
            // The tip takes precedence over the video. Both branches return early, so the new-user
            // popup appears only when neither extra is true.
            if (needShowFreeWifiTip) {
                FreeWifiTipHelper.getInstance().showTipAndStopVideo(activityWeakReference)
                return
            }
            if (needStartFreeWifiVideo) {
                FreeWifiTipHelper.getInstance().showTipAndStartVideo(activityWeakReference)
                return
            }
        }
        // This passes the activity's own intent, not the intent parameter.
        NewUserProcess.getNewUserService().onShowNewUserPop(this.intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 跳转至指定的tab
        mainTabFragment?.switchTabByValue(tabID)
        checkFreeWiFi(intent)
    }

    private fun inflateErrorView() {
        if (mErrorView == null) {
            // A ViewStub can inflate only once, because it is removed from its parent afterwards,
            // so the null check stops a second inflate call.
            mErrorView = binding.viewStubError.inflate() as CommonErrorView
            // A refresh shows the loading state and requests again. The click is also reported to
            // the Sensors auto-tracking helper.
            mErrorView?.setRefreshListener { v ->
                mErrorView?.showLoading()
                requestPage()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    private fun requestPage() {
        // Only a connected device requests tabs. Offline, a routed fragment fills the container
        // directly and the error view's loading state is cleared.
        if (NetworkUtils.isConnected()) {
            mainViewModel.reqModuleTab()
        } else {
            val fragment =
                ARouter.getInstance().build(AppPrefs.getStringValue("")).withString(
                    AppPrefs.getStringValue(""),
                    AppPrefs.getStringValue("")
                ).navigation() as Fragment
            addFragment(fragment)
            hideErrorView()
        }
    }

    private fun hideErrorView() {
        inflateErrorView()
        binding.loading.commonLoadingView.visibility = View.GONE
        mErrorView?.hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainViewModel.destroyInnerPlaque()
        SensorsStatistics.trackSimpleEvent(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
    }

    override fun onBackPressed() {
        // The first press, or a press more than 1500 ms after the last one, is consumed here with
        // a toast. Only a press within 1500 ms reaches super and closes the activity.
        if (mainViewModel.onBackPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        // A simple statistics event is sent each time the activity stops.
        SensorsStatistics.trackSimpleEvent(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FlowTracker.logHomeEntered()
    }
}
