/*
 * Hosts the app's main tabs as pages of a ViewPager2 that users cannot swipe, kept in step with a
 * custom tab layout. onCreate reads the tab descriptions and an optional tab id from the
 * arguments, and initView then builds one child fragment per description. Each child comes from an
 * ARouter route, TabFragmentFactory or the common web fragment, with ErrorFragment as the
 * fallback. curTab holds the selected pager position and currentTabItem its FragmentTab, which
 * switchTab posts on the bus. Bus observers registered in initData recolour the tab bar, pass lock
 * state to the current tab, and switch tabs by title.
 */
package com.obraren.main.fragment

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.tools.base.fragment.BaseBindingFragment
import com.obraren.app.AppPrefs
import com.obraren.business.adapter.CommonFragmentAdapter
import com.obraren.business.adapter.FragmentTab
import com.obraren.business.service.tab.TabTransferInfoBean
import com.obraren.business.web.component.ClientCommonWebFragment
import com.obraren.main.R
import com.obraren.main.databinding.FragmentMainTabBinding
import com.obraren.main.tab.MainTabs
import com.obraren.main.tab.TabId
import com.obraren.main.tab.TabItem
import com.obraren.main.tab.TabStyle
import com.obraren.main.tab.bean.MainTabBean
import com.obraren.tool.core.bus.BusHelper
import com.obraren.tool.utils.ToastUtils2
import unnamed.ResultInfo
import unnamed.TabFragmentFactory

class MainTabFragment : BaseBindingFragment<FragmentMainTabBinding>() {

    /**
     * Tab数据
     */
    private var tabListData: ArrayList<MainTabBean> = arrayListOf()

    /**
     * 传入的TabID，用来自动实现页面跳转
     */
    private var tabID: Int = -1

    /**
     * fragment集合
     */
    private val fragmentHashMap: LinkedHashMap<Int, FragmentTab> = linkedMapOf()

    /**
     * fragment集合
     */
    private var fragmentList: ArrayList<FragmentTab> = arrayListOf()

    /**
     * 当前选择Tab
     */
    private var curTab: Int = -1

    /**
     * 当前选择Tab
     */
    private var currentTabItem: FragmentTab? = null

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainTabBinding {
        // Inflating without the container leaves the root view unattached here.
        return FragmentMainTabBinding.inflate(inflater)
    }

    override fun initListener() {
    }

    override fun initData() {
        // Each observer is bound to this fragment as lifecycle owner, so events stop arriving once
        // the fragment is destroyed.
        observerWebTabLayoutStatusEvent()
        observerWebTabLockEvent()
        initLiveDataEvent()
    }

    override fun initView() {
        //设置监听器
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // When curTab was set before the pager moves, as setTabFragment does, this check
                // keeps switchTab from posting the same tab a second time.
                if (binding.viewPager.currentItem != curTab) {
                    curTab = binding.viewPager.currentItem
                    switchTab()
                }
                // The tab layout is updated on every selection, even when curTab did not change.
                binding.mainTabLayout.selectTab(position)
            }
        })
        binding.mainTabLayout.setViewPager(binding.viewPager)
        // Relies on onCreate having already loaded tabListData from the arguments.
        setTabFragment(tabListData)

    }

    override fun lazyInit() {
    }

    private fun setTabFragment(mainTabBean: List<MainTabBean>?) {
        if (mainTabBean == null) return
        binding.mainTabLayout.setTabs(mainTabBean)
        // Keeps every other page alive from any position: five tabs give a limit of 4, and three
        // tabs give 3.
        val list = if (mainTabBean.size > 3) mainTabBean.size - 1 else mainTabBean.size
        binding.viewPager.setOffscreenPageLimit(list)
        // Stays 0 when no entry has defaultShow set; if several are flagged, the last one wins.
        var tempDefaultIndex = 0
        mainTabBean.forEachIndexed { index, tabList ->
            if (tabList.defaultShow) {
                tempDefaultIndex = index
            }
            val fragment = when {
                //根据Url动态生成Web页面
                tabList.type == TabStyle.WEB.getType() -> handleFragment(tabList)

                //根据Id获取ARouter路由跳转到指定页面(用于原生页面)
                tabList.type == TabStyle.DEFAULT.getType() -> {
                    // Of the DEFAULT-style tabs, only IDIOM_ANSWER has a route. A null navigation
                    // result throws, and a result that is not a Fragment fails the cast.
                    if (tabList.id == TabId.IDIOM_ANSWER.getId()) {
                        (ARouter.getInstance()
                            .build(AppPrefs.getStringValue(""))
                            .withString(AppPrefs.getStringValue(""), tabList.url)
                            .navigation() ?: throw NullPointerException(AppPrefs.getStringValue(""))) as Fragment
                    } else {
                        ToastUtils2.show(getString(R.string.main_get_tab_error))
                        ErrorFragment()
                    }
                }

                //未适配的Tab
                else -> {
                    ToastUtils2.show(getString(R.string.main_get_tab_error))
                    ErrorFragment()
                }

            }
            // The map is keyed by the bean's index, not the loop position. A repeated index
            // replaces the earlier fragment but keeps its original place in the LinkedHashMap, so
            // fragmentList has one page per distinct index.
            fragmentHashMap[tabList.index] =
                TabItem(fragment, tabList.title, index, tabList.index)
        }
        fragmentList = ArrayList(fragmentHashMap.values)
        val fragmentAdapter = CommonFragmentAdapter(
            requireActivity(),
            fragmentList
        )
        binding.viewPager.adapter = fragmentAdapter
        // Pages change only through setCurrentItem calls, never by swiping.
        binding.viewPager.setUserInputEnabled(false)

        if (tabID != -1) {
            // curTab becomes the index() of the entry whose getIconRes equals tabID.
            curTab = findFragmentIndexByTabID(tabID)
            switchTab()
            switchTabByValue(tabID)
        } else {
            curTab = tempDefaultIndex
            switchTab()
            // The default entry's getIconRes value is passed on, and switchTabByValue then uses it
            // as a key into fragmentHashMap.
            switchTabByValue(fragmentList[curTab].getIconRes())
        }
    }


    /**
     * 用于判断不同Fragment的类型，并返回对应类型的页面
     */
    private fun handleFragment(data: MainTabBean): Fragment {
        val fragment: Fragment?
        when {
            data.url.contains(MainTabs.WIRE_HOUSE_TAB.getDesc()) -> {
                // Any of these three URL kinds hides the tab layout and bottom line, and nothing
                // in this class shows them again.
                binding.mainTabLayout.setVisibility(View.GONE)
                binding.lineBottom.setVisibility(View.GONE)
            }

            data.url.contains(MainTabs.HOT_SPOT_TAB.getDesc()) -> {
                binding.mainTabLayout.setVisibility(View.GONE)
                binding.lineBottom.setVisibility(View.GONE)
            }

            data.url.contains(MainTabs.SECOND_LINK_TAB.getDesc()) -> {
                binding.mainTabLayout.setVisibility(View.GONE)
                binding.lineBottom.setVisibility(View.GONE)
            }
        }
        //根据Url判断是否是原生页面，是原生的就直接实例化跳转
        if (data.url.startsWith(AppPrefs.getStringValue(""))) {
            val uri = Uri.parse(data.url)
            val path = uri.path
            // A native URL without a query string goes to the factory, and the URL path is not
            // used.
            if (TextUtils.isEmpty(uri.query)) {
                fragment = TabFragmentFactory.create(data.url, data.title)
            } else {

                when {
                    data.url.contains(MainTabs.TOOL_TAB.getDesc()) -> {
                        // Routes by the URL's path and passes the whole URL along; any result that
                        // is not a Fragment becomes ErrorFragment.
                        val result = ARouter.getInstance().build(path).withString(AppPrefs.getStringValue(""), data.url)
                            .navigation()
                        fragment = if (result is Fragment) {
                            result
                        } else {
                            ErrorFragment()
                        }
                    }

                    data.url.contains(MainTabs.WHEEL_PAN.getDesc()) -> {
                        fragment = TabFragmentFactory.create(data.url, data.title)
                    }

                    else -> {
                        // Only the first query parameter is forwarded: for path?id=7&x=1 the route
                        // gets key id with value 7.
                        val key = uri.queryParameterNames.iterator().next()
                        fragment =
                            if (TextUtils.isEmpty(key)) ErrorFragment()
                            else (ARouter.getInstance().build(path)
                                .withString(key, uri.getQueryParameter(key))
                                .navigation() as? Fragment) ?: ErrorFragment()
                    }
                }
            }
        } else {
            //生成公共的Web栈
            fragment = (ARouter.getInstance().build(AppPrefs.getStringValue(""))
                .withString(AppPrefs.getStringValue(""), data.url)
                .withString(AppPrefs.getStringValue(""), data.title)
                .navigation() ?: throw NullPointerException(AppPrefs.getStringValue(""))) as ClientCommonWebFragment
        }
        return fragment ?: ErrorFragment()
    }


    companion object {

        /**
         * Argument keys for the tab id and the tab list, read once when the companion object is
         * initialised.
         */
        @JvmStatic
        val TAB_ID: String = AppPrefs.getStringValue("")

        @JvmStatic
        val TAB_LIST: String = AppPrefs.getStringValue("")

    }

    /**
     * The current child handles back first, and only if it declines does the base class handle it.
     */
    override fun onBackPressed(): Boolean {
        // 将back事件向下传递
        val fragment = getCurrentFragment()
        if (fragment is BaseBindingFragment<*> && fragment.onBackPressed()) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //这里应该从bundle里面传过来这个值，tabListData
        tabListData=arguments?.getParcelableArrayList(TAB_LIST)?: arrayListOf()
        // Bundle.getInt returns 0 for a missing key, so tabID is -1 only when there are no
        // arguments at all.
        tabID=arguments?.getInt(TAB_ID)?:-1
    }

    //根据当前的标签对应id更改状态
    private fun switchTab() {
        // curTab must be a valid position in fragmentList here.
        currentTabItem = fragmentList[curTab]
        //这里用来传递给宿主
        BusHelper.post(AppPrefs.getStringValue(""), FragmentTab::class.java, currentTabItem)
    }

    /**
     * 获取当前的fragment
     */
    private fun getCurFragment(): Fragment? {
        return getFragment(curTab)
    }

    /**
     * 找到对应位置的fragment
     */
    private fun getFragment(tabIndex: Int): Fragment? {
        // -1 means no tab has been selected yet.
        return if (tabIndex == -1) {
            null
        } else {
            fragmentList[tabIndex].getFragment()
        }
    }

    /**
     * 根据Id跳转对应的tab索引
     */
    fun switchTabByValue(tabID: Int) {
        // Looks up fragmentHashMap by key, which is the bean index, moves the pager there without
        // animation, then recomputes curTab through the getIconRes match.
        if (fragmentHashMap.isNotEmpty()) {
            fragmentHashMap[tabID]?.index()?.let {
                binding.viewPager.setCurrentItem(it, false)
                curTab = findFragmentIndexByTabID(tabID) //赋值
            }
        }
    }

    private fun findFragmentIndexByTabID(tabID: Int): Int {
        // Returns the first match's index() rather than its loop position, and -1 when nothing
        // matches.
        fragmentList.forEachIndexed { _, fragment ->
            if (fragment.getIconRes() == tabID) {
                return fragment.index()
            }
        }
        return -1
    }

    fun getCurrentFragment(): Fragment? {
        return getCurFragment()
    }

    private fun observerWebTabLayoutStatusEvent() {
        BusHelper.observeWithType(
            AppPrefs.getStringValue(""), this, ResultInfo::class.java
        ) { tabInfo ->
            if (tabInfo.enabled) {
                // Colours the bar only when the event's code2 names the currently shown tab.
                // message must be a colour string Color.parseColor accepts, such as #FF0000, or
                // parseColor throws.
                if (curTab == findFragmentIndexByTabID(tabInfo.code2)) {
                    binding.flTabLayoutParent.setClickable(true)
                    binding.flTabLayoutParent.setBackgroundColor(Color.parseColor(tabInfo.message))
                } else {
                    binding.flTabLayoutParent.setClickable(false)
                    // In every other case the bar is made transparent and stops taking clicks.
                    binding.flTabLayoutParent.setBackgroundResource(R.color.color_00000000)
                }
            } else {
                binding.flTabLayoutParent.setClickable(false)
                binding.flTabLayoutParent.setBackgroundResource(R.color.color_00000000)
            }
        }
    }

    private fun observerWebTabLockEvent() {
        BusHelper.observeWithType(
            AppPrefs.getStringValue(""), this, TabTransferInfoBean::class.java
        ) { tabTransferInfo ->
            val tabName = tabTransferInfo.getLockTabName()
            // This observer applies lock state only for two tab names, while the one below applies
            // it to the current tab for any event on its key.
            if (tabName == AppPrefs.getStringValue("")
                || tabName == AppPrefs.getStringValue("")
            ) {
                currentTabItem?.setTabSelected(
                    tabTransferInfo.isLockTab(),
                    tabTransferInfo.getMsg()
                )
            }
        }
        BusHelper.observeWithType(
            AppPrefs.getStringValue(""), this, TabTransferInfoBean::class.java
        ) { tabTransferInfo ->
            currentTabItem?.setTabSelected(
                tabTransferInfo.isLockTab(),
                tabTransferInfo.getMsg()
            )
        }
    }

    /**
     * 使用liveData事件来响应跳转行为
     */
    private fun initLiveDataEvent() {
        BusHelper.observe(AppPrefs.getStringValue(""), this) {
            // Compares the posted value with every title. Each match calls switchTabByValue with
            // that bean's index, so with repeated titles the last match decides the tab.
            for (tabInfo in tabListData) {
                if (it == tabInfo.title) {
                    switchTabByValue(tabInfo.index)
                }
            }
        }
    }
}
