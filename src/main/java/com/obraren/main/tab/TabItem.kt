/*
 * Holds one tab's fragment, title, index and icon resource behind the FragmentTab interface;
 * setTabSelected stores a selection flag and a tag string, which isEnabled and getTag later
 * return.
 */
package com.obraren.main.tab

import androidx.fragment.app.Fragment
import com.obraren.business.adapter.FragmentTab

class TabItem(private val fragment: Fragment?, private val tabTitle: String, private val tabIndex: Int, private val tabId: Int) : FragmentTab {

    /**
     * Volatile, so a flag written by setTabSelected on one thread is seen by isEnabled on another.
     */
    @Volatile
    private var selected: Boolean = false
    private var badge: String? = ""

    override fun getTag(): String? {
        return badge
    }

    override fun getIconRes(): Int {
        return tabId
    }

    override fun getFragment(): Fragment? {
        return fragment
    }

    override fun setTabSelected(selected: Boolean, tag: String?) {
        this.selected = selected
        this.badge = tag
    }

    override fun title(): String {
        return tabTitle
    }

    override fun index(): Int {
        return tabIndex
    }

    override fun isEnabled(): Boolean {
        return selected
    }
}
