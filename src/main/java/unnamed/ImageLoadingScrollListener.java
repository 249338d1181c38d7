package unnamed;

import android.widget.AbsListView;

/**
 * A {@link android.widget.AbsListView.OnScrollListener} that pauses the specified
 * {@link com.nostra13.universalimageloader.core.d} while the list scrolls or flings and
 * resumes it when scrolling stops.
 */
public class ImageLoadingScrollListener implements AbsListView.OnScrollListener {

	private com.nostra13.universalimageloader.core.d imageLoader;

	private final boolean pauseOnScroll;
	private final boolean pauseOnFling;
	private final AbsListView.OnScrollListener externalListener;

	/**
	 * Constructor
	 *
	 * @param imageLoader  {@link com.nostra13.universalimageloader.core.d} instance for controlling
	 * @param pauseOnScroll Whether to pause image loading during scrolling
	 * @param pauseOnFling  Whether to pause image loading during fling
	 */
	public ImageLoadingScrollListener(com.nostra13.universalimageloader.core.d imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
		this(imageLoader, pauseOnScroll, pauseOnFling, null);
	}

	/**
	 * Constructor
	 *
	 * @param imageLoader  {@link com.nostra13.universalimageloader.core.d} instance for controlling
	 * @param pauseOnScroll Whether to pause image loading during scrolling
	 * @param pauseOnFling  Whether to pause image loading during fling
	 * @param customListener Listener that also receives the scroll events
	 */
	public ImageLoadingScrollListener(com.nostra13.universalimageloader.core.d imageLoader, boolean pauseOnScroll, boolean pauseOnFling,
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
			imageLoader.O();
			break;
		case 1:
			if (pauseOnScroll) {
				imageLoader.N();
			}
			break;
		case 2:
			if (pauseOnFling) {
				imageLoader.N();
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
