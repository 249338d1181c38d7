/*
 * Callback contract that adds eight scroll, page, visibility, selection and animation
 * notifications to ViewEventListener and OnStateChangedListener. Each call passes either an
 * ImageLoadingListener or a LoadMoreFooter as its source.
 */
package unnamed;

public interface PageEventListener extends ViewEventListener, OnStateChangedListener {
    void onScrollChanged(ImageLoadingListener imageLoadingListener, int first, int second);

    void onPageChanged(LoadMoreFooter loadMoreFooter, int first, int second);

    void onItemVisibilityChanged(LoadMoreFooter loadMoreFooter, boolean flag);

    void onItemSelectedState(ImageLoadingListener imageLoadingListener, boolean flag);

    void onItemScrolled(ImageLoadingListener imageLoadingListener, int first, int second);

    void onItemAnimated(ImageLoadingListener imageLoadingListener, boolean flag, float progress, int first, int second, int third);

    /**
     * Takes the same parameters as onItemAnimated, but for a LoadMoreFooter source.
     */
    void onItemAnimatedWithProgress(LoadMoreFooter loadMoreFooter, boolean flag, float progress, int first, int second, int third);

    void onPageScrolled(LoadMoreFooter loadMoreFooter, int first, int second);
}
