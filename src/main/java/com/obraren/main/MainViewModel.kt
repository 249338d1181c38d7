/*
 * Supports MainActivity by managing the plaque ad's attach, load, show and release calls, deciding
 * whether a back press should be swallowed, and fetching the tab list into mainTabLiveData.
 */
package com.obraren.main

import android.app.Activity
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.obraren.app.AppPrefs
import com.obraren.business.module.innerplaque.PlaqueAdManager
import com.obraren.main.tab.bean.MainTabBean
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.network.response.IResponse
import unnamed.AppHelper
import unnamed.ModuleTabRepository
import unnamed.ThreadUtils3
import unnamed.ToastUtils2

class MainViewModel : AbstractViewModel() {

    // 再按一次退出app的间隔
    private val QUIT_CLICK_DURATION = 1500

    // 上次退出app的点击时间
    private var mLastBackPressTime: Long = 0

    // 请求MainTab
    var mainTabLiveData: Live<ArrayList<MainTabBean>> = Live()

    // 注册广告
    fun initInnerPlaque(activity: Activity) {
        // The activity is attached before load and show, so the ad has a host to show in.
        val manager = PlaqueAdManager.instance
        // 绑定Activity
        manager.attach(activity)
        manager.load()
        manager.show()
    }

    fun destroyInnerPlaque() {
        val manager = PlaqueAdManager.instance
        manager.release()
    }

    // 返回键拦截，当返回键减少提示是拦截返回事件
    fun onBackPress(): Boolean {
        // A first press, or one after a gap above 1500 ms, records the time, shows a toast and
        // returns true. For example, a press 1000 ms later returns false, while one 2000 ms later
        // toasts again.
        if (mLastBackPressTime == 0L || System.currentTimeMillis() - mLastBackPressTime > QUIT_CLICK_DURATION) {
            mLastBackPressTime = System.currentTimeMillis()

            ToastUtils2.makeText(
                AppHelper.getApplication(),
                AppPrefs.getStringValue(""),
                Toast.LENGTH_SHORT
            ).show()
            return true
        }
        return false
    }

    // 请求模块配置
    fun reqModuleTab() {
        ModuleTabRepository.fetchMainTabs(object : IResponse<ArrayList<MainTabBean>?> {
            override fun onSuccess(data: ArrayList<MainTabBean>?) {
                // A null result becomes an empty list, so the activity's observer shows the error
                // view instead of receiving null.
                ThreadUtils3.post { mainTabLiveData.postValue(data ?: ArrayList()) }
            }

            override fun onFailure(code: String?, msg: String?) {
                ToastUtils2.showLong(Utils.getApp(), msg)
                // A failure posts an empty list after the toast, so it takes the same error path
                // as an empty success.
                mainTabLiveData.postValue(ArrayList())
            }
        })
    }
}
