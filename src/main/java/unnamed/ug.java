package unnamed;

import androidx.annotation.NonNull;

/**
 * 下拉刷新监听
 */
public interface ug {
    void q(@NonNull pg layout);
}
