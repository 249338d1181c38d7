/*
 * A MediaPlayer whose five callback kinds (prepared, completion, buffering, video size, error) are
 * all registered once, on one inner dispatcher, in the constructor. The public setOn…Listener
 * overrides only change the dispatcher's target. An event that fires before its listener is
 * attached is held and delivered as soon as one is set. Each kind keeps at most one pending event,
 * the latest, and that event is dropped once replayed. release() clears the listeners but leaves
 * pending events stored.
 */
package unnamed;

import android.media.MediaPlayer;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class ListenerMediaPlayer extends MediaPlayer {

  private final ListenerDispatcher dispatcher = new ListenerDispatcher();

  /**
   * The super setters are called directly because this class's own overrides register with the
   * dispatcher, not with the platform player.
   */
  public ListenerMediaPlayer(){
    super.setOnBufferingUpdateListener(dispatcher);
    super.setOnCompletionListener(dispatcher);
    super.setOnVideoSizeChangedListener(dispatcher);
    super.setOnErrorListener(dispatcher);
    super.setOnPreparedListener(dispatcher);
  }

  @Override
  public void release(){
    // Listeners are dropped only after the native release; stored pending events remain and would
    // replay if a listener were set again.
    super.release();

    dispatcher.clearListeners();
  }

  @Override
  public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener)
  {
    // Setting a listener can call it at once with a stored update, on the thread that sets it.
    this.dispatcher.setBufferingListener(listener);
  }

  @Override
  public void setOnCompletionListener(final OnCompletionListener listener)
  {
    this.dispatcher.setCompletionListener(listener);
  }

  @Override
  public void setOnErrorListener(final OnErrorListener listener)
  {
    this.dispatcher.setErrorListener(listener);
  }

  @Override
  public void setOnPreparedListener(final OnPreparedListener listener)
  {
    this.dispatcher.setPreparedListener(listener);
  }

  @Override
  public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener videoSizeListener)
  {
    this.dispatcher.setVideoSizeListener(videoSizeListener);
  }

  // 转发播放器回调；监听器未设置时暂存事件，设置后立即补发
  private static final class ListenerDispatcher implements OnBufferingUpdateListener, OnPreparedListener, OnCompletionListener,
      OnVideoSizeChangedListener, OnErrorListener{

    /**
     * One slot per event kind; a later event overwrites the stored one, so only the most recent is
     * replayed.
     */
    private PendingEvent pendingPrepared;
    private PendingEvent pendingCompletion;
    private PendingBuffering pendingBuffering;
    private PendingVideoSize pendingVideoSize;
    private PendingError pendingError;

    /**
     * A null field means no listener is attached, and events of that kind go to the matching
     * pending slot.
     */
    private OnBufferingUpdateListener bufferingListener;
    private OnCompletionListener completionListener;
    private OnPreparedListener preparedListener;
    private OnVideoSizeChangedListener videoSizeListener;
    private OnErrorListener errorListener;

    private void setBufferingListener(final OnBufferingUpdateListener listener)
    {
      this.bufferingListener = listener;

      // A null listener leaves any pending event in place for a later non-null listener.
      if (pendingBuffering != null && listener != null)
      {
        listener.onBufferingUpdate(pendingBuffering.player, pendingBuffering.bufferingPercent);
        // Cleared after delivery so that the same event is not replayed to the next listener set.
        pendingBuffering = null;
      }
    }

    private void setCompletionListener(final OnCompletionListener listener)
    {
      this.completionListener = listener;
      if (pendingCompletion != null && listener != null)
      {
        listener.onCompletion(pendingCompletion.player);
        pendingCompletion = null;
      }
    }

    private void setErrorListener(final OnErrorListener listener)
    {
      this.errorListener = listener;
      if (pendingError != null && listener != null)
      {
        listener.onError(pendingError.player, pendingError.what, pendingError.extra);
        pendingError = null;
      }
    }

    private void setVideoSizeListener(final OnVideoSizeChangedListener listener)
    {
      this.videoSizeListener = listener;
      if (pendingVideoSize != null && listener != null)
      {
        listener.onVideoSizeChanged(pendingVideoSize.player, pendingVideoSize.width, pendingVideoSize.height);
        pendingVideoSize = null;
      }
    }

    private void setPreparedListener(final OnPreparedListener listener)
    {
      this.preparedListener = listener;
      if (pendingPrepared != null && listener != null)
      {
        listener.onPrepared(pendingPrepared.player);
        pendingPrepared = null;
      }
    }

    private void clearListeners()
    {
      bufferingListener = null;
      errorListener = null;
      preparedListener = null;
      completionListener = null;
      videoSizeListener = null;

      // Dropping references lets outside listeners be collected even while this player object
      // lives on.
      LogUtils.logi(null, AppPrefs.getStringValue(""));
    }

    @Override
    public void onBufferingUpdate(final MediaPlayer mp, final int percent)
    {
      if (bufferingListener != null)
      {
        bufferingListener.onBufferingUpdate(mp, percent);
      }else{
        // The slot is reused. Two updates at 30 and 60 percent with no listener leave only the
        // player and 60 stored.
        if (pendingBuffering == null)
        {
          pendingBuffering = new PendingBuffering();
        }

        pendingBuffering.player = mp;
        pendingBuffering.bufferingPercent = percent;
      }

      LogUtils.logi(null, AppPrefs.getStringValue("") + percent);
    }

    @Override
    public void onCompletion(final MediaPlayer mp)
    {
      if (completionListener != null)
      {
        completionListener.onCompletion(mp);
      }else{
        if (pendingCompletion == null)
        {
          pendingCompletion = new PendingEvent();
        }

        pendingCompletion.player = mp;
      }

      LogUtils.logi(null, AppPrefs.getStringValue(""));
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra)
    {
      LogUtils.logi(null, AppPrefs.getStringValue("")+what +
          AppPrefs.getStringValue("") +extra);

      // With no listener, the error is stored and false is returned. Under MediaPlayer's contract,
      // false makes the platform then call onCompletion, which is also stored if no completion
      // listener is set.
      if (this.errorListener != null)
      {
        // The listener's handled/unhandled answer goes back to the platform unchanged.
        return this.errorListener.onError(mp, what, extra);
      }else{
        if (pendingError == null)
        {
          pendingError = new PendingError();
        }

        pendingError.player = mp;
        pendingError.what = what;
        pendingError.extra = extra;

        return false;
      }
    }

    @Override
    public void onPrepared(final MediaPlayer mp)
    {
      if (preparedListener != null)
      {
        preparedListener.onPrepared(mp);
      }else{
        if (pendingPrepared == null)
        {
          pendingPrepared = new PendingEvent();
        }

        pendingPrepared.player = mp;
      }

      LogUtils.logi(null, AppPrefs.getStringValue(""));
    }

    @Override
    public void onVideoSizeChanged(final MediaPlayer mp, final int width, final int height)
    {
      if (this.videoSizeListener != null)
      {

        videoSizeListener.onVideoSizeChanged(mp, width, height);
      }else{
        if (pendingVideoSize == null)
        {
          pendingVideoSize = new PendingVideoSize();
        }

        // Only the last size is kept. Sizes 640x360 and then 1280x720 arriving before a listener
        // replay as 1280x720 only.
        pendingVideoSize.player = mp;
        pendingVideoSize.width = width;
        pendingVideoSize.height = height;
       
      }

      LogUtils.logi(null, AppPrefs.getStringValue("") + width +
          AppPrefs.getStringValue("") + height);
    }
  }

  /**
   * Adds the two error codes to the stored player.
   */
  private static final class PendingError extends PendingEvent {

    private int what;
    private int extra;

  }

  /**
   * Adds the buffering percentage to the stored player.
   */
  private static final class PendingBuffering extends PendingEvent{

    private int bufferingPercent;

  }

  /**
   * Adds the reported width and height to the stored player.
   */
  private static final class PendingVideoSize extends PendingEvent{

    private int width;
    private int height;

  }

  /**
   * Base for stored events; prepared and completion carry only the player, so they use this class
   * directly.
   */
  private static class PendingEvent {

    protected MediaPlayer player;

  }
}
