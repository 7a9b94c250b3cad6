/*
 * Wraps each captured shared element snapshot together with the id of its source view. On the
 * receiving side it recreates the snapshot view and stores that id as the view's tag. A failed
 * capture is reported to Crashlytics and yields null.
 */
package com.rensarel.self_service.transition;

import android.app.SharedElementCallback;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcelable;
import android.view.View;

import com.rensarel.self_service.helpers.Pair2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

class ElementSnapshotCallback extends SharedElementCallback {

    @Override
    public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
        Parcelable bitmap = super.onCaptureSharedElementSnapshot(
                sharedElement,
                viewToGlobalMatrix,
                screenBounds);
        if (bitmap == null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Unable to capture shared element snapshot for: " + sharedElement));
        }
        return bitmap != null ? new Pair2<>(sharedElement.getId(), bitmap) : null;
    }

    @Override
    public View onCreateSnapshotView(Context context, Parcelable snapshot) {
        // onCaptureSharedElementSnapshot may have returned null
        if (!(snapshot instanceof Pair2)) {
            return super.onCreateSnapshotView(context, snapshot);
        }
        // The id becomes an Integer tag, which ActivityTransitions compares with platform ids and
        // casts back when it sets the view id.
        Pair2<Integer, Parcelable> data = (Pair2<Integer, Parcelable>) snapshot;
        View view = super.onCreateSnapshotView(context, data.second);
        view.setTag(data.first);
        return view;
    }
}
