/*
 * Shows error and info banners at the top of the currently resumed activity, one at a time. The
 * show methods push a PopupMessage into the emitter that initialize creates. concatMap wraps each
 * message in a PopupObservable, which emits the message, later emits DISMISS_MESSAGE, and
 * completes 200 ms after that; only then does the next queued message start. handlePopup adds or
 * removes the banner view, and the lifecycle callbacks track which activity is resumed. initialize
 * must run before any show method, because popupEmitter stays null until then.
 */
package com.rensarel.self_service.misc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.rensarel.self_service.R;
import com.rensarel.self_service.binding.ViewPopupBinding;
import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.utils.display.DisplayUtils;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class PopupManager {
	/**
	 * Matched by identity in handlePopup to mean "remove the banner"; its text and icon are never
	 * displayed.
	 */
	private static final PopupMessage DISMISS_MESSAGE = new PopupMessage("-", "-", 0, true);
	private final Context context;
	private final PrefsStore preferences;
	/**
	 * The PopupObservable that concatMap is currently subscribed to; it is replaced each time the
	 * next queued message starts.
	 */
	private PopupObservable currentPopup;
	private ObservableEmitter<PopupMessage> popupEmitter;
	/**
	 * Set on resume and cleared on that activity's pause; while it is null, nothing is drawn.
	 */
	private Activity currentActivity;
	private final int mediumMargin;
	private final int microMargin;

	PopupManager(Context context, PrefsStore preferences) {
		this.context = context;
		this.preferences = preferences;
		mediumMargin = context.getResources().getDimensionPixelSize(R.dimen.main_medium_margin);
		// The top inset from DisplayUtils is added so the banner's top margin clears that inset.
		microMargin = context.getResources().getDimensionPixelSize(R.dimen.main_micro_margin) + DisplayUtils.getTopInset(context);
	}

	public void reportError(Throwable throwable) {
		// When checkLastLogin(3600) is false, the throwable is dropped without showing anything.
		if (preferences.checkLastLogin(3600)) {
			ErrorRes errorMessage = ErrorMessages.errorMessage(throwable);
			showErrorRes(errorMessage.getTitleRes(), errorMessage.getMessageRes());
		}
	}

	public void showErrorRes(int titleRes, int messageRes) {
		showMessageRes(titleRes, messageRes, true);
	}

	public void showMessageRes(int titleRes, int messageRes, boolean dismissable) {
		String title = context.getText(titleRes).toString();
		String message = context.getText(messageRes).toString();
		postErrorPopup(title, message, dismissable);
	}

	public void showError(String title, String message) {
		postErrorPopup(title, message, true);
	}

	public void postErrorPopup(String title, String message, boolean dismissable) {
		// Calling this before initialize throws NullPointerException, since popupEmitter is
		// assigned only when the pipeline subscribes.
		popupEmitter.onNext(new PopupMessage(title, message, R.drawable.ic_error, dismissable));
	}

	public void showInfoRes(int titleRes, int messageRes) {
		String title = context.getText(titleRes).toString();
		String message = context.getText(messageRes).toString();
		showInfo(title, message);
	}

	public void showInfo(String title, String message) {
		popupEmitter.onNext(new PopupMessage(title, message, R.drawable.ic_info, true));
	}

	public void initialize(Application application) {
		// A second call would register a second set of lifecycle callbacks and replace the
		// emitter, so it is rejected with IllegalArgumentException.
		Preconditions.checkArgument(popupEmitter == null, "PopupManger already initialized");

		application.registerActivityLifecycleCallbacks(createLifecycleCallbacks());
		// Observable.create runs setPopupEmitter synchronously at subscribe time. concatMap waits
		// for each PopupObservable to complete before taking the next message, which serialises
		// the banners.
		Observable.create(this::setPopupEmitter)
		 .observeOn(AndroidSchedulers.mainThread())
		 .concatMap(this::subscribePopup)
		 .subscribe(this::handlePopup);
	}

	private Application.ActivityLifecycleCallbacks createLifecycleCallbacks() {
		return new Application.ActivityLifecycleCallbacks() {
			@Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
			@Override public void onActivityStarted(Activity activity) {}
			@Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
			@Override public void onActivityStopped(Activity activity) {}
			@Override public void onActivityDestroyed(Activity activity) {}

			// A message that is still active is redrawn in the newly resumed activity, so a
			// dismissable banner carries over to the next screen.
			@Override public void onActivityResumed(Activity activity) {
				currentActivity = activity;

				PopupMessage currentMessage = getCurrentMessage();
				if (currentMessage != null)
					handlePopup(currentMessage);
			}

			@Override
			public void onActivityPaused(Activity activity) {
				// A pause from an activity other than the tracked one is ignored, so it cannot
				// clear currentActivity.
				if (activity != currentActivity) return;

				if (currentPopup != null) {
					// Non-dismissable or already dismissed messages are ended on pause. A
					// dismissable one only loses its view; its timer keeps running, so it can
					// reappear on the next resume.
					if (getCurrentMessage() == null || !getCurrentMessage().dismissable) {
						currentPopup.dismiss();
					} else {
						removePopupView();
					}
				}

				// This is cleared last because dismiss() reaches handlePopup synchronously, and
				// removePopupView needs currentActivity set.
				currentActivity = null;
			}
		};
	}

	private PopupMessage getCurrentMessage() {
		return currentPopup != null ? currentPopup.currentMessage() : null;
	}

	private void setPopupEmitter(ObservableEmitter<PopupMessage> emitter) throws Exception {
		this.popupEmitter = emitter;
	}

	@SuppressWarnings("Convert2MethodRef")
	private ObservableSource<PopupMessage> subscribePopup(PopupMessage it) throws Exception {
		// Kept in currentPopup so that clicks, focus changes and lifecycle callbacks can dismiss
		// it.
		return currentPopup = new PopupObservable(it);
	}

	private void handlePopup(PopupMessage message) {
		// The message is not lost here: it stays in currentPopup and is drawn on the next resume
		// if it is still current.
		if (currentActivity == null) {
			Timber.w("Unable to process message: no top activity");
			return;
		}

		if (message == DISMISS_MESSAGE)
			removePopupView();
		else
			displayPopupView(message);
	}

	private void displayPopupView(PopupMessage message) {
		ViewGroup decor = (ViewGroup) currentActivity.getWindow().getDecorView().getRootView();

		ViewPopupBinding binding = ViewPopupBinding.inflate(LayoutInflater.from(currentActivity), decor, false);
		binding.setSelectedIndex(message.iconResId);
		binding.setMessageText(message.title);
		binding.setLabelText(message.message);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(mediumMargin, microMargin, mediumMargin, 0);
		layoutParams.gravity = Gravity.TOP;

		binding.getRoot().setOnClickListener(this::onPopupClicked);
		long shownAt = System.currentTimeMillis();
		// shownAt is captured per display, so focus changes can be measured from when this banner
		// appeared.
		binding.getRoot().setOnFocusChangeListener((view, focused) -> onPopupFocusChanged(message, shownAt, view, focused));

		TransitionManager.beginDelayedTransition(decor, new Slide(Gravity.TOP)
			.setInterpolator(new OvershootInterpolator(1f)).addTarget(binding.getRoot()));

		decor.addView(binding.getRoot(), layoutParams);

		// The banner takes focus so that losing it later (onPopupFocusChanged) can end a
		// non-dismissable message.
		binding.getRoot().requestFocus();
	}

	private void onPopupClicked(View view) {
		currentPopup.dismiss();
	}

	/**
	 * Only non-dismissable messages react here; dismissable ones rely on their timer. For example,
	 * if a banner is shown at t=1000 and loses focus at 1150, the gap is 150 ms, which is not over
	 * 200, so it is ignored. Losing focus at 1300 dismisses it.
	 */
	private void onPopupFocusChanged(PopupMessage message, long shownAt, View view, boolean focused) {
		if (!focused && !message.dismissable) {
			long nowAt = System.currentTimeMillis();
			if (nowAt - shownAt > 200) {
				currentPopup.dismiss();
			}
		}
	}

	private void removePopupView() {
		ViewGroup decor = (ViewGroup) currentActivity.getWindow().getDecorView().getRootView();
		// The banner is found by R.id.popup, so the root of the ViewPopupBinding layout must carry
		// that id. Without a match, the method does nothing.
		View popup = decor.findViewById(R.id.popup);
		if (popup == null) return;

		if (!currentActivity.isFinishing())
			TransitionManager.beginDelayedTransition(decor, new Slide(Gravity.TOP).setInterpolator(new AnticipateOvershootInterpolator(1f)));

		// The listener is detached before clearFocus, so the focus loss caused by removal does not
		// call dismiss again.
		popup.setOnFocusChangeListener(null);
		popup.clearFocus();
		decor.removeView(popup);
	}

	/**
	 * One-shot stream per message: it emits the message, schedules an auto-dismiss when the
	 * message is dismissable, then emits DISMISS_MESSAGE. It completes 200 ms later so the
	 * slide-out can play before concatMap moves on.
	 */
	private static class PopupObservable extends Observable<PopupMessage> {
		private final PopupMessage message;
		private final Scheduler scheduler;
		private final CompositeDisposable disposables;
		private Observer<? super PopupMessage> subscriber;
		/**
		 * Set at dismiss time, while disposables is disposed only at complete, so currentMessage()
		 * returns null during the 200 ms exit gap.
		 */
		private boolean dismissed;

		PopupObservable(PopupMessage message) {
			this.message = message;
			this.scheduler = AndroidSchedulers.mainThread();
			this.disposables = new CompositeDisposable();
		}

		@Override
		protected void subscribeActual(Observer<? super PopupMessage> observer) {
			subscriber = observer;
			observer.onSubscribe(disposables);
			if (!disposables.isDisposed()) observer.onNext(message);

			if (message.dismissable) {
				// The timer is added to disposables, so complete's dispose cancels it if dismiss
				// happened earlier by click or pause.
				disposables.add(scheduler.scheduleDirect(this::dismiss, message.getDisplayDuration(), TimeUnit.MILLISECONDS));
			}
		}

		PopupMessage currentMessage() {
			return !disposables.isDisposed() && !dismissed ? message : null;
		}

		void dismiss() {
			// Dismiss is idempotent, since the timer, a click, a focus change and onActivityPaused
			// may all call it.
			if (disposables.isDisposed() || dismissed) return;

			dismissed = true;

			subscriber.onNext(DISMISS_MESSAGE);
			disposables.add(scheduler.scheduleDirect(this::complete, 200L, TimeUnit.MILLISECONDS));
		}

		private void complete() {
			subscriber.onComplete();
			disposables.dispose();
		}
	}

	private static class PopupMessage {
		private final String title;
		private final String message;
		private final int iconResId;
		private final boolean dismissable;

		PopupMessage(String title, String message, int iconResId, boolean dismissable) {
			this.title = title;
			this.message = message;
			this.iconResId = iconResId;
			this.dismissable = dismissable;
		}

		int getDisplayDuration() {
			// A 79-character body shows for 4000 ms, and one of 80 characters or more shows for
			// 6000 ms.
			return message.length() < 80 ? 4000 : 6000;
		}

		@Override
		public String toString() {
			return MoreObjects.toStringHelper(this)
							  .add("title", title)
							  .add("message", message)
							  .add("iconResId", iconResId)
							  .toString();
		}
	}
}
