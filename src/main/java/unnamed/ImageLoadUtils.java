/*
 * Static helpers that load images with Glide and Lottie animations into views. Several entry
 * points choose a path by matching the lowercased URL against suffix constants read from AppPrefs.
 * GIF URLs get data-level disk caching or a GifDrawable target, animation URLs play from the URL
 * in an endless loop, and anything else loads as a plain drawable. The thinner overloads funnel
 * into loadImageWithSize, loadLottieWithListeners and loadRoundedImageWithOptions, which hold the
 * actual request setup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.obraren.app.AppPrefs;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoadUtils {


    /**
     * Suffixes compared against the lowercased URL in the loaders; they are read once from
     * AppPrefs at class initialization.
     */
    private static final String GIF_SUFFIX = AppPrefs.getStringValue("");
    private static final String LOTTIE_SUFFIX = AppPrefs.getStringValue("");
    private static final String ANIMATION_SUFFIX = AppPrefs.getStringValue("");


    public static void loadLottie(LottieAnimationView lottieView, String lottieJson, String coverImage) {
        loadLottieWithCallback(lottieView, lottieJson, coverImage, null);
    }


    /**
     * Plays the Lottie JSON URL when one is given; otherwise it shows coverImage as a static image
     * through Glide. The callback, when non-null, gets success or error from whichever path runs.
     */
    public static void loadLottieWithCallback(LottieAnimationView lottieView, String lottieJson, String coverImage, ResultCallback2 callback) {
        // An empty or null lottieJson falls back to the cover image, so in that case the view
        // shows only the Glide-loaded picture.
        if (!TextUtils.isEmpty(lottieJson)) {
            loadLottieWithListeners(lottieView, lottieJson, composition -> {
                if (callback != null) {
                    callback.success();
                }
            }, throwable -> {
                if (callback != null) {
                    callback.error();
                }
            });

        }else {
            // IMMEDIATE priority puts the cover ahead of other queued Glide loads. Both listener
            // methods return false, so Glide still sets the drawable or error into the view itself
            // after the callback is notified.
            Glide.with(lottieView.getContext()).load(coverImage)
                    .priority(Priority.IMMEDIATE).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.error();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.success();
                    }
                    return false;
                }
            }).into(lottieView);
        }
    }

    /**
     * 获取默认占位图
     */
    @DrawableRes
    private static int getDefaultPlaceholder() {
        // Used as the placeholder when placeholderResId is -1, and as the error image in every
        // rounded load.
        return com.obraren.business.R.drawable.default_img96;
    }
    /**
     * 从assets里加载lottie动画
     */
    public static void loadLottieFromAsset(LottieAnimationView view, String fileName) {
        // Loads the composition synchronously on the calling thread from the application's assets,
        // then plays it with whatever repeat count the view already has. Any exception is caught
        // and only printed.
        try {
            LottieComposition composition = LottieCompositionFactory.fromAssetSync(AppHelper.getApplication(), fileName).getValue();
            view.setComposition(composition);
            view.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays a Lottie URL in an endless loop with no listeners attached.
     */
    public static void loadLottieFromUrl(LottieAnimationView view, String url) {
        loadLottieWithListeners(view, url, null, null);
    }

    /**
     * Starts loading the animation from url and plays it in an endless loop; each listener is
     * attached only when non-null. The loaded listener is added to the view, so repeated calls
     * with new listeners add more rather than replacing the old ones.
     */
    public static void loadLottieWithListeners(LottieAnimationView view, String url, LottieOnCompositionLoadedListener loadedListener, LottieListener<Throwable> failureListener) {
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }
        view.setAnimationFromUrl(url);
        if (failureListener != null) {
            view.setFailureListener(failureListener);
        }
        if (loadedListener != null) {
            view.addLottieOnCompositionLoadedListener(loadedListener);
        }
        // -1 equals LottieDrawable.INFINITE, so the animation repeats until it is stopped.
        view.setRepeatCount(-1);
        view.playAnimation();
    }

    /**
     * 不设置尺寸的图片加载
     */
    public static void loadImage(Context context, ImageView view, String url) {
        // A width and height of 0 skip the size override, so Glide sizes the image from the view.
        loadImageWithSize(context, view, url, 0, 0);
    }

    /**
     * 图片加载
     */
    public static void loadImageWithSize(Context context, ImageView view, String url, int width, int height) {
        // Returns early when the context does not resolve to an Activity, for example an
        // application context. The load itself is then bound to the current top activity rather
        // than to the passed context.
        Activity topActivity = ActivityUtils.getActivityByContext(context);
        if (topActivity == null) {
            return;
        }
        if (!TextUtils.isEmpty(url) && view != null) {
            String imgUrl = url.toLowerCase();
            // GIF URLs cache the original downloaded data (DiskCacheStrategy.DATA) instead of
            // decoded results, while other URLs use Glide's default caching. Both paths apply the
            // override only when both sides are positive, so 200x0 still loads at the view's size.
            if (imgUrl.endsWith(GIF_SUFFIX)) {
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                if (width > 0 && height > 0) {
                    requestOptions = requestOptions.override(width, height);
                }
                Glide.with(ActivityUtils.getTopActivity()).load(url).apply(requestOptions).into(view);
            } else {
                RequestOptions requestOptions = new RequestOptions();
                if (width > 0 && height > 0) {
                    requestOptions = requestOptions.override(width, height);
                }
                Glide.with(ActivityUtils.getTopActivity()).load(url).apply(requestOptions).into(view);
            }
        }
    }

    /**
     * 根据url后缀加载lottie动画或图片
     */
    public static void loadAnimation(Context context, LottieAnimationView view, String animationUrl) {
        if (TextUtils.isEmpty(animationUrl) || view == null) {
            return;
        }
        // The suffix is matched case-insensitively, but the original URL is passed on unchanged.
        // Both animation suffixes play in a loop from the URL; anything else goes through
        // loadImage as a still or GIF image.
        String url = animationUrl.toLowerCase();
        if (url.endsWith(LOTTIE_SUFFIX)) {
            view.setAnimationFromUrl(animationUrl);
            view.setRepeatCount(-1);
            view.playAnimation();
        } else if (url.endsWith(ANIMATION_SUFFIX)) {
            view.setAnimationFromUrl(animationUrl);
            view.setRepeatCount(-1);
            view.playAnimation();
        } else {
            loadImage(context, view, animationUrl);
        }
    }

    /**
     * Binds Glide to the given context without the Activity check that loadImageWithSize makes.
     * The error resource is used as both the error and the fallback drawable, but only on the
     * non-GIF path; GIFs get DATA caching and no error image.
     */
    public static void loadImageWithError(Context context, ImageView view, String url, int error) {
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }
        if (url.toLowerCase().endsWith(GIF_SUFFIX)) {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context).load(url).apply(requestOptions).into(view);
        } else {
            RequestOptions requestOptions = new RequestOptions().error(error).fallback(error);
            Glide.with(context).load(url).apply(requestOptions).into(view);
        }
    }

    /**
     * 预加载lottie
     */
    public static void preloadLottie(String url){
        // Starts a Lottie network fetch with no view attached, so a later load of the same URL may
        // reuse the cached composition; the returned task is discarded.
        LottieCompositionFactory.fromUrl(AppHelper.getApplication(),url);
    }

    /**
     * 按返回的内容类型从地址加载lottie动画并播放
     */
    private static void loadZipOrJsonFromUrl(LottieAnimationView view, final String url) {
        ThreadUtils2.postSerial(new Runnable() {
            @Override
            public void run() {
                try {
                    URL urlV = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) urlV.openConnection();
                    connection.setRequestMethod(AppPrefs.getStringValue(""));
                    connection.connect();
                    InputStream is = connection.getErrorStream();
                    // An error stream or any status other than 200 ends the task without touching
                    // the view.
                    if (is != null || connection.getResponseCode() != 200) {
                        return;
                    }
                    String type = connection.getContentType();
                    // The content type decides the path. The first matching type is parsed as a
                    // zip stream, and the second is loaded again by URL through Lottie; other
                    // types do nothing further.
                    if (type.contains(AppPrefs.getStringValue(""))) {
                        InputStream is1 = connection.getInputStream();
                        ZipInputStream zipInputStream = new ZipInputStream(is1);
                        LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(
                                new LottieListener<LottieComposition>() {
                                            @Override
                                            public void onResult(LottieComposition composition) {
                                                // The streams and the connection are closed only
                                                // after the composition arrives, because the zip
                                                // parser reads from them until then.
                                                view.setComposition(composition);
                                                view.setRepeatCount(-1);
                                                view.playAnimation();
                                                try {
                                                    zipInputStream.close();
                                                    is1.close();
                                                    connection.disconnect();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                        );
                    }else if (type.contains(AppPrefs.getStringValue(""))){
                        // Here this connection served only to read the content type; Lottie
                        // fetches the URL again by itself.
                        view.setAnimationFromUrl(url);
                        view.setRepeatCount(-1);
                        view.playAnimation();
                        connection.disconnect();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        });

    }

    /**
     * 使用默认占位图加载图片
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url) {
        // A radius of 0 and a size of 0 mean no visible rounding, and the view's own size is used.
        loadRoundedImageWithOptions(context, imageView, url, 0, 0, false, getDefaultPlaceholder(), 0, RoundedCornersTransformation.CornerType.ALL);
    }

    /**
     * 加载自定义圆角图片
     *
     * @param centerCrop  true 时先 centerCrop 再裁圆角
     * @param placeholderResId  为 -1 时使用默认占位图
     * @param radius   圆角半径
     * @param cornerType   圆角位置
     */
    public static void loadRoundedImageWithOptions(Context context, ImageView imageView, String url, int width, int height, boolean centerCrop, int placeholderResId, float radius, RoundedCornersTransformation.CornerType cornerType) {
        if (context == null || imageView == null || url == null) {
            return;
        }
        // A size of 0 falls back to the view's current size, which is itself 0 before layout.
        if (width == 0) {
            width = imageView.getWidth();
        }
        if (height == 0) {
            height = imageView.getHeight();
        }

        // With cross-fade enabled, the new image fades over the placeholder instead of being drawn
        // on top of it.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        // The error image is always the default placeholder, whatever placeholderResId is.
        RequestOptions options = new RequestOptions().error(getDefaultPlaceholder());

        // The radius is truncated to whole pixels, so 8.7f becomes 8; a margin of 0 keeps the
        // rounding at the image edge.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation((int) radius, 0, cornerType);
        // The transformations run in order, so the image is center-cropped to fill the view first
        // and its corners are rounded afterwards.
        if (centerCrop) {
            options.transform(new MultiTransformation(new CenterCrop(), roundedCornersTransformation));
        } else {
            options.transform(roundedCornersTransformation);
        }

        String imgUrl = url.toLowerCase();
        // GIF URLs decode as a GifDrawable into a custom target that starts the animation itself;
        // other URLs go through a DrawableImageViewTarget.
        if (imgUrl.endsWith(GIF_SUFFIX)) {
            // -1 selects the default placeholder; any other value, including 0, is used as a
            // resource id.
            if (placeholderResId != -1) {
                options.placeholder(placeholderResId);
            } else {
                options.placeholder(getDefaultPlaceholder());
            }
            RequestBuilder<GifDrawable> request = Glide.with(context).asGif().load(url).apply(options).transition(DrawableTransitionOptions.with(factory));
            request.into(new ImageViewTarget<GifDrawable>(imageView) {
                @Override
                protected void setResource(@Nullable GifDrawable resource) {
                    // A null resource arrives when the target is cleared; the view is then emptied
                    // and nothing is started.
                    view.setImageDrawable(resource);
                    if (resource != null) {
                        resource.start();
                    }
                }

                @Override
                public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                    super.onResourceReady(resource, transition);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }
            });
        } else {
            if (placeholderResId != -1) {
                options.placeholder(placeholderResId);
            } else {
                options.placeholder(getDefaultPlaceholder());
            }
            RequestBuilder<Drawable> request = Glide.with(context)
                    .asDrawable()
                    .load(url)
                    .apply(options)
                    .transition(DrawableTransitionOptions.with(factory));
            request.into(new DrawableImageViewTarget(imageView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }
            });
        }
    }




}
