/*
 * Floating ad tip that inflates its own layout, starts GONE, and shows only for a matching page
 * key. setData caches a key, HTML text and icon URL. show(key) waits 100 ms on the main thread;
 * then, if the key equals the cached one and the HTML is non-empty, it renders the text and icon
 * and attaches the view to the top activity's content view. Attaching is posted to that content
 * view and first removes another tip carrying the same class-name tag, so a new tip replaces the
 * one already shown.
 */
package com.obraren.business.view.ad;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.obraren.business.R;

import unnamed.ImageLoadUtils;
import unnamed.ThreadUtils2;

/**
 * 广告tip
 */
public class AdTipView extends FrameLayout {

    /**
     * Set by setData and compared in updateTip; the tip appears only when the key passed to show
     * equals this value.
     */
    private String key;
    private String tipHtml;
    private String iconUrl;

    private final Context context;
    private TextView tipText;
    private ImageView iconView;

    public AdTipView(@NonNull Context context) {
        this(context, null);
    }

    public AdTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflates into this view itself, so the layout's contents become children of this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.business_common_ad_tip, this);

        bindViews();
        // Stays hidden until updateTip finds a matching key.
        setVisibility(GONE);
    }

    private void bindViews() {
        tipText = findViewById(R.id.tv_tip);
        iconView = findViewById(R.id.iv_icon);
    }

    /**
     * 将View添加到页面的content View上，已存在的同tag的其他View会先被移除
     */
    private void attachTo(View activityWindowDecorView, String tag){
        // The tag is the class name set in attachToActivity, and findViewWithTag also checks the
        // root view itself.
        AdTipView adTipView = activityWindowDecorView.findViewWithTag(tag);

        if (adTipView != null){
            // Already attached here, so nothing is done; repeated show calls therefore do not
            // re-add the view.
            if (adTipView == this){
                return;
            }
            ((ViewGroup)activityWindowDecorView).removeView(adTipView);
        }
            // A view that has a parent cannot be added again, so it is first detached from any
            // earlier container.
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            setTag(tag);
            ((ViewGroup) activityWindowDecorView).addView(this, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Moves the tip to the top of the content view's drawing order, so it appears above
            // the page.
            bringToFront();
    }

    private void updateTip(String key) {
        // A null or empty key never matches, so show(null) always hides the tip.
        if (!TextUtils.isEmpty(tipHtml)
                && !TextUtils.isEmpty(key) && key.equals(this.key)) {
            tipText.setText(Html.fromHtml(tipHtml));
            if (TextUtils.isEmpty(iconUrl)) {
                iconView.setVisibility(GONE);
            } else {
                // The icon is requested at 28 dp square, converted to pixels.
                ImageLoadUtils.loadImageWithSize(context, iconView, iconUrl,
                        SizeUtils.dp2px(28), SizeUtils.dp2px(28));
                iconView.setVisibility(VISIBLE);
            }
            // attachToActivity only posts the attach, so setVisibility below runs first and the
            // tip is already visible when it is added.
            attachToActivity();
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void attachToActivity(){
        // Uses whichever activity is on top at call time, which may not be the one that created
        // this view.
        View contentView = ActivityUtils.getTopActivity().findViewById(android.R.id.content);
        String tag = getClass().getName();
        if (contentView instanceof ViewGroup) {
            // Posting makes the attach run later from the content view's message queue, not inside
            // the current call.
            contentView.post(() -> attachTo(contentView, tag));
        }
    }

    /**
     * Hides the tip, then detaches it from whatever parent holds it. If it has no parent, it is
     * only hidden.
     */
    public void removeFromParent() {
        setVisibility(GONE);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    /**
     * 延迟更新提示文案
     */
    public void show(String key) {
        // updateTip reads the cached fields when it runs, so a setData call made within the 100 ms
        // delay still affects this show.
        ThreadUtils2.postMainDelayed(() -> {
            updateTip(key);
        }, 100);
    }

    /**
     * 缓存页面状态
     *
     * @param key         页面key
     * @param tipHtml     文案
     * @param iconUrl     ICON地址
     */
    public void setData(String key, String tipHtml, String iconUrl) {
        // Only stores the values; nothing is displayed until show is called with the same key.
        this.key = key;
        this.tipHtml = tipHtml;
        this.iconUrl = iconUrl;
    }
}
