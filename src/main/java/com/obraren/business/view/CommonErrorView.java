/*
 * Error-and-retry overlay whose children (refresh button, loading view, title and description
 * text) come from XML and are bound in onFinishInflate. showError and showLoading make the overlay
 * visible and switch between the refresh button and the loading view. hideLoading hides the whole
 * overlay. The other methods dereference the bound fields, which stay null until onFinishInflate
 * has run.
 */
package com.obraren.business.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.business.R;

/**
 * 通用，错误页面
 */
public class CommonErrorView extends FrameLayout {

    /** 刷新按钮 */
    private View refreshButton;

    /** loading视图 */
    private View loadingView;

    /** 错误title */
    private TextView errorText;
    /** 错误描述 */
    private TextView errorSmallText;

    public CommonErrorView(Context context) {
        super(context);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        refreshButton = findViewById(R.id.btn_refresh);
        loadingView = findViewById(R.id.loading_view);
        errorText = findViewById(R.id.tv_error);
        errorSmallText = findViewById(R.id.tv_error_small);
    }

    /**
     * 设置刷新点击事件
     */
    public void setRefreshListener(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
    /**
     * 设置文案
     */
    public void setErrorText(String errorTitle, String errorDesc) {
        // A null or empty argument leaves the current text as it is, so the title or the
        // description can be changed on its own.
        if (!TextUtils.isEmpty(errorTitle)) {
            errorText.setText(errorTitle);
        }
        if (!TextUtils.isEmpty(errorDesc)) {
            errorSmallText.setText(errorDesc);
        }
    }

    /**
     * 只显示error按钮
     */
    public void showError() {
        setVisibility(VISIBLE);
        refreshButton.setVisibility(VISIBLE);
        // INVISIBLE, unlike GONE, keeps the hidden child's space in the layout, so switching
        // between error and loading does not shift the other children.
        loadingView.setVisibility(INVISIBLE);
    }

    /**
     * 显示loading
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        refreshButton.setVisibility(INVISIBLE);
        loadingView.setVisibility(VISIBLE);
    }

    /**
     * 不显示
     */
    public void hideLoading() {
        // Stops any view animation on the loading child before hiding the overlay. The child
        // visibilities are left unchanged, so the next show call sets them again.
        loadingView.clearAnimation();
        setVisibility(INVISIBLE);
    }

    public void reset() {
    }
}
