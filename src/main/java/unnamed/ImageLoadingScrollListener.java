package unnamed;

import android.widget.AbsListView;

/**
 * A {@link android.widget.AbsListView.OnScrollListener} that pauses the specified
 * {@link com.nostra13.universalimageloader.core.ImageLoader} while the list scrolls or flings and
 * resumes it when scrolling stops.
 */
public class ImageLoadingScrollListener implements AbsListView.OnScrollListener {

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	private final boolean pauseOnScroll;
	private final boolean pauseOnFling;
	private final AbsListView.OnScrollListener externalListener;

	/**
	 * Constructor
	 *
	 * @param imageLoader  {@link com.nostra13.universalimageloader.core.ImageLoader} instance for controlling
	 * @param pauseOnScroll Whether to pause image loading during scrolling
	 * @param pauseOnFling  Whether to pause image loading during fling
	 */
	public ImageLoadingScrollListener(com.nostra13.universalimageloader.core.ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
		this(imageLoader, pauseOnScroll, pauseOnFling, null);
	}

	/**
	 * Constructor
	 *
	 * @param imageLoader  {@link com.nostra13.universalimageloader.core.ImageLoader} instance for controlling
	 * @param pauseOnScroll Whether to pause image loading during scrolling
	 * @param pauseOnFling  Whether to pause image loading during fling
	 * @param customListener Listener that also receives the scroll events
	 */
	public ImageLoadingScrollListener(com.nostra13.universalimageloader.core.ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling,
									  AbsListView.OnScrollListener customListener) {
		this.imageLoader = imageLoader;
		this.pauseOnScroll = pauseOnScroll;
		this.pauseOnFling = pauseOnFling;
		externalListener = customListener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case 0:
			imageLoader.resume();
			break;
		case 1:
			if (pauseOnScroll) {
				imageLoader.pause();
			}
			break;
		case 2:
			if (pauseOnFling) {
				imageLoader.pause();
			}
			break;
		}
		if (externalListener != null) {
			externalListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (externalListener != null) {
			externalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

}
