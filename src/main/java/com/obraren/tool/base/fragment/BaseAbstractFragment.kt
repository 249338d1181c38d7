/*
 * Base fragment that creates a view model and a view binding in onCreateView, then calls initView
 * and initData once the view exists. It also reports view creation, hide and show, pause, resume
 * and visibility-hint changes to an analytics tracking helper. Subclasses supply the binding and
 * the two init steps, and ViewModelUtils resolves the view-model class from the fragment.
 */
package com.obraren.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.obraren.tool.base.viewmodel.BaseAbstractViewModel
import com.obraren.tool.base.viewmodel.ViewModelUtils

abstract class BaseAbstractFragment<VB : ViewBinding, VM : BaseAbstractViewModel> : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set
    lateinit var vm: VM
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is created before the binding, so getBinding can already use vm; the
        // unchecked cast to VM relies on ViewModelUtils returning the matching class.
        this.vm = ViewModelProvider(this).get(ViewModelUtils.getViewModelClass(this)) as VM
        this.binding = getBinding(inflater, container)
        return binding.root
    }

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data setup can use views that are already prepared.
        initView()
        initData()
        FragmentTrackHelper.onFragmentViewCreated(
            this@BaseAbstractFragment,
            view,
            savedInstanceState
        )
    }

    abstract fun initView()
    abstract fun initData()

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this@BaseAbstractFragment, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this@BaseAbstractFragment)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this@BaseAbstractFragment)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(
            this@BaseAbstractFragment,
            isVisibleToUser
        )
    }
}
