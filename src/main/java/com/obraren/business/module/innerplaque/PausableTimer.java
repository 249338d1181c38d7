/*
 * Counts down from count to 0 with an RxJava interval on a single background scheduler, delivering
 * each value to onNext on the Android main thread and ending with onComplete or onError. pause
 * disposes the subscription and adds the last tick index to pausedOffset. resume builds a new
 * interval that takes only the remaining ticks and subtracts that offset, so the values continue
 * where they stopped. The builder supplies the count, period, delay, unit and callbacks, and reset
 * clears the pause state.
 */
package com.obraren.business.module.innerplaque;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @Function 可计时器
 */
public class PausableTimer {
    private final long count;
    private final long period;
    private final long initialDelay;
    private final TimeUnit unit;
    private Disposable disposable;
    private final Action onComplete;
    private final Consumer<Long> onNext;
    private final Consumer<Throwable> onError;
    /**
     * Raw interval index of the latest tick in the current subscription; pause adds it to
     * pausedOffset.
     */
    private long lastTick = 0;
    /**
     * Total ticks consumed before each pause. resume subtracts it both from the take limit and
     * from every emitted value.
     */
    private long pausedOffset = 0;
    private boolean paused = false;
    /**
     * Set only through doOnSubscribe in start; pause does nothing until it is true.
     */
    private boolean subscribed = false;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * For count 60 with pausedOffset 10, resumed tick 0 gives 50, so the countdown repeats the
     * value shown at the pause and then goes on.
     */
    private  Long computeRemaining(Long ltick) throws Exception {
        lastTick = ltick;
        return count - ltick - pausedOffset;
    }

    private  void dispatchResumedTick(Long aLong) throws Exception {
        // The last value is 0, and reaching it clears the offset so a later run starts from the
        // full count.
        if (aLong == 0) {
            pausedOffset = 0;
        }
        if (onNext != null) {
            onNext.accept(aLong);
        }
    }

    /**
     * The resumed stream resets its pause state before notifying, while the start stream's
     * handlers leave the state as it is.
     */
    private  void resetAndDispatchError(Throwable throwable) throws Exception {
        reset();
        if (onError != null) {
            onError.accept(throwable);
        }
    }

    private  void resetAndDispatchComplete() throws Exception {
        reset();
        if (onComplete != null) {
            onComplete.run();
        }
    }

    /**
     * For count 60, tick 0 gives 60 and tick 60 gives 0, which is why start takes count + 1 ticks.
     */
    private  Long computeElapsed(Long l) throws Exception {
        lastTick = l;
        return count - l;
    }

    private  void markSubscribed(Disposable disposable) throws Exception {
        subscribed = true;
    }

    private  void dispatchTick(Long aLong) throws Exception {
        if (aLong == 0) {
            pausedOffset = 0;
        }
        if (onNext != null) {
            onNext.accept(aLong);
        }
    }

    private  void dispatchError(Throwable throwable) throws Exception {
        if (onError != null) {
            onError.accept(throwable);
        }
    }

    private  void dispatchComplete() throws Exception {
        if (onComplete != null) {
            onComplete.run();
        }
    }

    private PausableTimer(Builder builder) {
        count = builder.count;
        period = builder.period;
        initialDelay = builder.initialDelay;
        unit = builder.unit;
        onComplete = builder.onComplete;
        onNext = builder.onNext;
        onError = builder.onError;
    }

    /**
     * Only the flags and counters are cleared; the subscription is left running, and cancel is
     * what stops it.
     */
    public void reset() {
        paused = false;
        pausedOffset = 0;
        lastTick = 0;
        subscribed = false;
    }

    public static final class Builder {
        /**
         * The defaults give a 60-step countdown with one tick per second, starting immediately.
         */
        private long count = 60;
        private long period = 1;
        private long initialDelay = 0;
        private TimeUnit unit = TimeUnit.SECONDS;
        private Action onComplete;
        private Consumer<Long> onNext;
        private Consumer<Throwable> onError;

        Builder() {
        }

        public PausableTimer build() {
            return new PausableTimer(this);
        }

        public Builder setInitialDelay(int initialDelay) {
            this.initialDelay = initialDelay;
            return this;
        }

        public Builder setOnComplete(Action onComplete) {
            this.onComplete = onComplete;
            return this;
        }

        public Builder setOnNext(Consumer<Long> onNext) {
            this.onNext = onNext;
            return this;
        }

        public Builder setOnError(Consumer<Throwable> onError) {
            this.onError = onError;
            return this;
        }

        public Builder setPeriod(int period) {
            this.period = period;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setUnit(TimeUnit unit) {
            this.unit = unit;
            return this;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * cancel runs while paused is still false, so its reset branch is skipped and lastTick
     * survives to be added to the offset.
     */
    public void pause() {
        if (!paused && subscribed) {
            cancel();
            paused = true;
            pausedOffset += lastTick;
        }
    }

    /**
     * A paused timer is reset by cancel, so start then begins a fresh full countdown.
     */
    public PausableTimer restart() {
        cancel();
        return start();
    }

    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        // A live subscription is left untouched, so a resume never runs a second interval
        // alongside it.
        if (disposable == null || disposable.isDisposed()) {
            // With count 60 and offset 10, take allows 51 ticks, which yield the values 50 down to
            // 0.
            disposable = Observable.interval(initialDelay, period, unit)
                    .subscribeOn(Schedulers.single())
                    .take(count + 1 - pausedOffset)
                    .map(ltick -> computeRemaining(ltick))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> dispatchResumedTick(aLong),
                            throwable -> {
                                resetAndDispatchError(throwable);
                            },
                            () -> {
                                resetAndDispatchComplete();
                            });
        }
    }

    public PausableTimer start() {
        // A paused timer starts over instead of resuming, because restart cancels (which resets
        // the pause state) and calls start again.
        if (paused) {
            return restart();
        }

        if (disposable == null || disposable.isDisposed()) {
            disposable = Observable.interval(initialDelay, period, unit)
                    .subscribeOn(Schedulers.single())
                    .take(count + 1)
                    .map(l -> computeElapsed(l))
                    .doOnSubscribe(disposable -> markSubscribed(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> dispatchTick(aLong),
                            throwable -> dispatchError(throwable),
                            () -> dispatchComplete());
        }

        return this;
    }

    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
        // The state is reset only when paused, so cancelling a running timer keeps subscribed and
        // lastTick.
        if (paused) {
            reset();
        }
    }
}
