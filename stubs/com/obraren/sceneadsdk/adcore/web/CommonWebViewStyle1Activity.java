// Stand-in for the maker's ad SDK: its second-style web page activity; the same page as CommonWebViewActivity.
package com.obraren.sceneadsdk.adcore.web;

public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
