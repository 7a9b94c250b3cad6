/*
 * Backs one banner card: it keeps the banner and the actions that receive its clicks, exposes the
 * card alpha as LiveData, and hands the image URL to a CardBackgroundLoader.
 */
package com.rensarel.self_service.usage;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.model.banner.Banner;
import com.rensarel.self_service.helpers.CardBackgroundLoader;
import com.rensarel.self_service.base.DisposableViewModel;
import com.rensarel.self_service.ui.dashboard.NotificationActions;

public class ImageCardViewModel extends DisposableViewModel {

    private Banner item;
    private NotificationActions actions;
    private MutableLiveData<Float> alpha;

    public ImageCardViewModel() {
        alpha = new MutableLiveData<>();
    }

    /**
     * Must run before either click handler, since both pass the stored banner to the stored
     * actions. Alpha resets to 1, so a value set for an earlier banner does not carry over.
     */
    public void bind(NotificationActions actions, Banner item, ImageView image) {
        alpha.setValue(1.0f);
        this.actions = actions;
        this.item = item;

        // Load image in background and update the view when it's ready
        new CardBackgroundLoader(image).execute(item.getImageUrl());
    }

    public MutableLiveData<Float> getAlpha() {
        return alpha;
    }

    public void onCardClick(View view) {
        actions.openBanner(item);
    }

    public void onDetailsClick() {
        actions.showSummary(item);
    }

    public void setAlpha(float alpha) {
        this.alpha.setValue(alpha);
    }
}
