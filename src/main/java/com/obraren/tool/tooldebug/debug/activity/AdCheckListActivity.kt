/*
 * Fetches a list of ad placements from a remote endpoint, then test-loads each placement's ad and
 * shows whether each one succeeded or failed, with an overall progress count. The nested view
 * model requests the list and publishes it through LiveData. The activity's observer copies that
 * list into two lists, refreshes the adapter and starts three load chains at indices 0, 1 and 2.
 * Whenever a chain's ad finishes, its listener marks the item, bumps the counter and posts a load
 * of the index three further on. allDataList keeps the full fetched set, while adapterDataList is
 * the view that the filter and search narrow.
 */
package com.obraren.tool.tooldebug.debug.activity

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.app.AppPrefs
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.bucket.BucketManager
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.network.NetworkInitializer
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.tooldebug.R
import com.obraren.tool.tooldebug.databinding.ActivityAdCheckListBinding
import com.obraren.tool.utils.HandlerUtils
import com.obraren.tool.utils.StatusBarUtils

class AdCheckListActivity :
    AbstractActivity<ActivityAdCheckListBinding>() {

    /**
     * Built in initView over adapterDataList, so that list must be changed in place and followed
     * by notifyDataSetChanged for the screen to update.
     */
    lateinit var adapter: BaseQuickAdapter<AdConfig, BaseViewHolder>
    private lateinit var viewModel: MyViewModel
    //屏显示的所有数据，不随搜索刷新而变化
    private val allDataList = arrayListOf<AdConfig>()
    //适配器显示的数据
    val adapterDataList = arrayListOf<AdConfig>()
    /**
     * Counts finished loads across all three chains. It is reset when a new list arrives and
     * incremented from each ad listener.
     */
    @Volatile
    private var loadCount = 0

    override fun initData() {

        viewModel = vm(this, MyViewModel::class.java)

        viewModel.adList.observe(this, Observer {
            // A null or empty list shows the refresh button. A failed request posts an empty list,
            // so it lands here too.
            if (it == null || it.size < 1) {
                binding.btnRefresh.visibility = View.VISIBLE
                binding.tvLoadState.text = AppPrefs.getStringValue("")
                return@Observer
            }
            binding.flLoadingLayout.visibility = View.GONE
            loadCount = 0

            binding.tvProgress.text = "$loadCount/${adapterDataList.size}"
            binding.progressBar.progress = (loadCount * 1.0f / adapterDataList.size * 100).toInt()

            // The same AdConfig objects go into both lists, so state set by the listeners shows in
            // either. loadAd indexes allDataList, so filtering never changes the load order.
            adapterDataList.clear()
            adapterDataList.addAll(it)
            allDataList.clear()
            allDataList.addAll(it)
            adapter.notifyDataSetChanged()

            binding.tvProgress.text = "$loadCount/${adapterDataList.size}"

            //开始加载广告
            HandlerUtils.post {
                loadAd(0)
            }
            HandlerUtils.post {
                loadAd(1)
            }
            HandlerUtils.post {
                loadAd(2)
            }
        })
        viewModel.loadData()
    }

    override fun initView() {
        StatusBarUtils.setStatusBarMode(this, false)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = object :
            BaseQuickAdapter<AdConfig, BaseViewHolder>(R.layout.tooldebug_ad_list_item, adapterDataList) {
            override fun convert(helper: BaseViewHolder, item: AdConfig) {
                // -1 selects the fail icon, 1 the success icon, and any other state, including the
                // initial 0, the loading icon.
                var resId = when (item.loadState) {
                    -1 -> {
                        R.drawable.tooldebug_load_fail
                    }
                    1 -> {
                        R.drawable.tooldebug_load_success
                    }
                    else -> {
                        R.drawable.tooldebug_loading
                    }
                }
                // The number is the 1-based position in the current adapter list, so it changes
                // after filtering or searching.
                helper.setText(
                    R.id.tv_position_name,
                    "#" + (helper.adapterPosition + 1) + ":" + item.positionName + "-" + item.positionId
                )
                    .setText(R.id.tv_error_msg, item.errorMsg)
                    .setText(R.id.tv_other_msg, "${AppPrefs.getStringValue("")}${item.adType}${AppPrefs.getStringValue("")}${AppPrefs.getStringValue(
                        if (item.positionType == 1) ""
                        else "")}${AppPrefs.getStringValue("")}${AppPrefs.getStringValue(
                        if (item.isGroup == 1) ""
                        else ""
                    )}")
                helper.setImageResource(R.id.iv_state, resId)
            }
        }
        binding.rvList.adapter = adapter

        // Both branches rebuild the list from allDataList. The fail filter uses loadState at the
        // moment of the click, so items that fail later appear only when it is selected again.
        binding.rgFilter.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_all) {
                //显示全部
                adapterDataList.clear()
                adapterDataList.addAll(allDataList)
                adapter.notifyDataSetChanged()
            } else if (checkedId == R.id.rb_fail) {
                //显示失败的
                adapterDataList.clear()
                adapterDataList.addAll(allDataList.filter { item -> item.loadState == -1 })
                adapter.notifyDataSetChanged()
            }
        }

        binding.btnRefresh.setOnClickListener {
            binding.btnRefresh.visibility = View.GONE
            binding.tvLoadState.text = AppPrefs.getStringValue("")
            viewModel.loadData()
        }

        binding.btnSearch.setOnClickListener {
            // Surrounding whitespace is trimmed first; a blank keyword shows a toast and leaves
            // the list as it is.
            val keyword = binding.etSearch.text.trim()
            if (keyword.isNotEmpty()) {
                // A case-sensitive substring match on either the name or the id.
                val newList = allDataList.filter { item ->
                    item.positionName.contains(keyword) || item.positionId.contains(keyword)
                }
                adapterDataList.clear()
                adapterDataList.addAll(newList)
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(AppPrefs.getStringValue(""))
            }
        }
    }

    class MyViewModel : AbstractViewModel() {
        /**
         * Both URLs are built once, when the view model is created, from a prefix plus the bucket
         * config's ad list path. loadData picks one of them on each call.
         */
        private val testUrl =
            AppPrefs.getStringValue("") + BucketManager.getConfig().getAdListPath()
        private val releaseUrl =
            AppPrefs.getStringValue("") + BucketManager.getConfig().getAdListPath()
        val adList = MutableLiveData<List<AdConfig>>()

        fun loadData() {
            var apiUrl = if (NetworkConfig.isTestMode()) testUrl else releaseUrl
            NetworkInitializer.request(apiUrl)
                .enqueue(object : IResponse<List<AdConfig>> {
                    override fun onSuccess(result: List<AdConfig>?) {
                        // A null result posts nothing, so the observer never runs and the loading
                        // layout stays on screen.
                        if (result != null)
                            adList.postValue(result)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        adList.postValue(arrayListOf())
                        ToastUtils.showShort(msg)
                    }
                })
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityAdCheckListBinding {
        return ActivityAdCheckListBinding.inflate(inflater)
    }

    /**
     * loadState and errorMsg are mutable because loadAd's listener updates the item in place
     * rather than replacing it.
     */
    data class AdConfig(
        val positionName: String,
        val positionId: String,
        val adType: Int,
        val positionType: Int,
        val isGroup: Int,
        //广告加载状态。0：加载中，-1：加载失败，1：加载成功
        var loadState: Int = 0,
        //加载失败信息
        var errorMsg: String?
    )

    /**
     * Loads one placement from allDataList. An index past the end ends that chain.
     */
    private fun loadAd(position: Int) {
        if (position >= allDataList.size) {
            return
        }
        val item = allDataList[position]
        val workerParams = AdWorkerParams()
        /**
         * All workers share the same banner container view.
         */
        workerParams.bannerContainer = binding.adContainer
        val worker = AdWorker(this, SceneAdRequest(item.positionId), workerParams)
        worker.setAdListener(object : SimpleAdListener() {
            override fun onAdFailed(msg: String) {
                item.loadState = -1
                item.errorMsg = msg
                updateProgress()
            }

            override fun onAdLoaded() {
                item.loadState = 1
                updateProgress()
            }

            // Shared by the success and failure paths: it destroys the finished worker, redraws
            // the list, counts the load and continues the chain. With 4 of 10 done, the text reads
            // 4/10 and the bar is set to 40.
            fun updateProgress() {
                Log.e(AppPrefs.getStringValue(""), "$position${AppPrefs.getStringValue("")}")
                worker.destroy()
                adapter.notifyDataSetChanged()
                loadCount++
                binding.tvProgress.text = "$loadCount/${allDataList.size}"
                binding.progressBar.progress = (loadCount * 1.0f / allDataList.size * 100).toInt()

                //每次三个，错开执行
                HandlerUtils.post {
                    // The next load of this chain is posted instead of being called directly
                    // inside the listener callback.
                    loadAd(position + 3)
                }
            }
        })
        worker.load()
    }
}
