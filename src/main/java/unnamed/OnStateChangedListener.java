/*
 * Callback that receives a RefreshLayout with its old and new RefreshState on each state change;
 * RestrictTo limits its use to library, library group and subclass code.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 用于SmartRefreshLayout刷新状态监听
 */
public interface OnStateChangedListener {

    @RestrictTo({RestrictTo.Scope.LIBRARY,RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
