/*
 * Called with the non-null RefreshLayout whose pull-to-refresh was triggered.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 下拉刷新监听
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout layout);
}
