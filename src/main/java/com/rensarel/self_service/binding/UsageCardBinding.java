/*
 * Binds one usage card to its item view model. The card shows a header, title, value, unit and
 * percentage, plus a detail section with cost texts and a primary and a secondary button. The
 * progress LiveData is observed in slot 0 and drives the card's alpha and scale. executeBindings
 * reads every other value with plain getters when the view model changes or on a full invalidate.
 * Clicks on the card or on the primary button open the detail; the secondary button reloads.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.util.ViewBindings;
import com.rensarel.self_service.usage.UsageItemViewModel;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.view.SpinnerButton;

public class UsageCardBinding extends CustomerUsageCardBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final ConstraintLayout detailedView;
  
  private final ImageView iconView2;
  
  private final LinearLayout extraLayout;
  
  private final SpinnerButton primaryButton;
  
  private final SpinnerButton secondaryButton;
  
  private final LinearLayout secondaryLayout;
  
  private final TextView subtitleView;
  
  private final TextView titleView2;
  
  /**
   * Bit 0 is progress, bit 1 is the view model and bit 2 is a full invalidate. The constructor's
   * invalidateAll replaces the initial all-ones value with 4.
   */
  private long mDirtyFlags = -1L;
  
  private final View.OnClickListener clickListener2;
  
  private final View.OnClickListener clickListener3;
  
  private final View.OnClickListener clickListener;
  
  static {
    sIncludes = null;
    // The detail view and the extra-information label have ids but no expressions, so they are
    // mapped to slots 18 and 19.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.detailed_view, 18);
    sViewsWithIds.put(R.id.usage_card_extra_information_label, 19);
  }
  
  public UsageCardBinding(DataBindingComponent bindingComponent, View root) {
    // Twenty slots: 0 to 17 come from binding tags and 18 to 19 from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  
  private UsageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved, for the progress LiveData observer.
    super(bindingComponent, root, 1, (CardView)bindings[0], (ConstraintLayout)bindings[18], (ImageView)bindings[4], (LinearLayout)bindings[9], (TextView)bindings[12], (TextView)bindings[2], (LinearLayout)bindings[13], (TextView)bindings[6], (TextView)bindings[19], (TextView)bindings[5], (View)bindings[7], (View)bindings[8]);
    this.cardView.setTag(null);
    this.iconView.setTag(null);
    this.headerLayout.setTag(null);
    this.titleView.setTag(null);
    this.detailedView = (ConstraintLayout)bindings[1];
    this.detailedView.setTag(null);
    this.titleView2 = (TextView)bindings[10];
    this.titleView2.setTag(null);
    this.subtitleView = (TextView)bindings[11];
    this.subtitleView.setTag(null);
    this.extraLayout = (LinearLayout)bindings[14];
    this.extraLayout.setTag(null);
    this.primaryButton = (SpinnerButton)bindings[15];
    this.primaryButton.setTag(null);
    this.secondaryLayout = (LinearLayout)bindings[16];
    this.secondaryLayout.setTag(null);
    this.secondaryButton = (SpinnerButton)bindings[17];
    this.secondaryButton.setTag(null);
    this.iconView2 = (ImageView)bindings[3];
    this.iconView2.setTag(null);
    this.valueView.setTag(null);
    this.usageLayout.setTag(null);
    this.unitView.setTag(null);
    this.percentView.setTag(null);
    this.dividerTop.setTag(null);
    this.dividerBottom.setTag(null);
    setRootTag(root);
    this.clickListener2 = new ClickListener(this, 2);
    this.clickListener3 = new ClickListener(this, 3);
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }
  
  /**
   * Field id 0 means the progress value itself changed. Setting bit 0 recomputes alpha and scale
   * but leaves every text and visibility untouched, because those need mask 6.
   */
  private boolean onChangeProgress(MutableLiveData<Float> progress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0)
      return false; 
    return onChangeProgress((MutableLiveData<Float>)object, fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean bool;
    if (BR.viewModel == variableId) {
      setViewModel((UsageItemViewModel)variable);
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public void setViewModel(UsageItemViewModel usageItemViewModel) {
    this.viewModel = usageItemViewModel;
    synchronized (this) {
      // Bit 1 is part of both mask 7 (card transform) and mask 6 (content), so a new view model
      // refreshes everything except the button listeners.
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  // source 1: card, 2: primary button, 3: secondary button
  @Override
  public final void onItemClicked(int sourceId, View view) {
    // Whichever source fires, the view model is read at click time, and a null view model makes
    // the click a no-op.
    boolean bool = true;
    boolean bool1 = false;
    if (sourceId != 1) {
      if (sourceId != 2) {
        if (sourceId != 3)
          return; 
        UsageItemViewModel usageItemViewModel1 = this.viewModel;
        if (usageItemViewModel1 == null)
          bool = false; 
        if (bool)
          usageItemViewModel1.reload(); 
        return;
      } 
      UsageItemViewModel usageItemViewModel = this.viewModel;
      if (usageItemViewModel != null)
        bool1 = true; 
      if (bool1)
        usageItemViewModel.openDetail(); 
      return;
    } 
    UsageItemViewModel usageItemViewModel2 = this.viewModel;
    // Resets the flag to false before the null check, so the card click only proceeds when a view
    // model exists.
    bool = bool1;
    if (usageItemViewModel2 != null)
      bool = true; 
    if (bool)
      usageItemViewModel2.openDetail(); 
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    UsageItemViewModel viewModel = this.viewModel;
    float cardAlpha = 0.0F;
    boolean clickable = false;
    boolean usageVisible;
    float cardScale;
    int valueColor;
    String detailTitle;
    boolean detailedVisible;
    int iconResource;
    boolean primaryVisible;
    int arrowVisibility;
    String detailSubtitle;
    boolean secondaryVisible;
    String unitText;
    String percentText;
    boolean headerVisible;
    boolean titleVisible;
    String title;
    String valueText;
    boolean dividersVisible;
    // bit 0: progress, bit 1: view model, bit 2: listeners
    if ((dirtyFlags & 7L) != 0L) {
      // Mask 6 covers a view model change or a full invalidate, the only times the plain getters
      // are re-read.
      long viewModelDirty = dirtyFlags & 6L;
      if (viewModelDirty != 0L) {
        boolean dividerHidden;
        Boolean titleShown;
        boolean detailHidden;
        if (viewModel != null) {
          percentText = viewModel.getResourceUsageString();
          // Several flags are stored inverted: dividers show unless unlimited, the header shows
          // unless it is other usage, and the detail section shows unless it is an excluded group.
          dividerHidden = viewModel.isUnlimited();
          titleShown = viewModel.hasCustomerUsage();
          detailSubtitle = viewModel.getSecondaryCost();
          secondaryVisible = viewModel.isSpecialGroup();
          usageVisible = viewModel.isOtherUsage();
          detailTitle = viewModel.getCost();
          detailHidden = viewModel.isExcludedGroup();
          iconResource = viewModel.getViewType();
          unitText = viewModel.getPriceString();
          clickable = viewModel.hasResourceUsage();
          primaryVisible = viewModel.isFlatPlan();
          title = viewModel.getCustomerUsage();
          valueText = viewModel.getLongName();
        } else {
          percentText = null;
          dividerHidden = false;
          titleShown = null;
          detailSubtitle = null;
          secondaryVisible = false;
          usageVisible = false;
          detailTitle = null;
          detailHidden = false;
          iconResource = 0;
          unitText = null;
          clickable = false;
          primaryVisible = false;
          title = null;
          valueText = null;
        }
        if (viewModelDirty != 0L) {
          long flagsWithBranch;
          long branchFlag;
          if (clickable) {
            flagsWithBranch = dirtyFlags | 0x10L;
            branchFlag = 64L;
          } else {
            flagsWithBranch = dirtyFlags | 8L;
            branchFlag = 32L;
          }
          dirtyFlags = flagsWithBranch | branchFlag;
        }
        dividersVisible = !dividerHidden;
        // A null hasCustomerUsage result unboxes to false, which hides the title.
        titleVisible = ViewDataBinding.safeUnbox(titleShown);
        headerVisible = !usageVisible;
        detailedVisible = !detailHidden;
        // The values 0 and 8 are View.VISIBLE and View.GONE: the arrow icon shows only when the
        // card is clickable.
        arrowVisibility = clickable ? 0 : 8;
        // Example: a card with resource usage is clickable and shows its value in dark blue;
        // otherwise the value is black.
        valueColor = clickable ? ViewDataBinding.getColorFromResource(this.valueView, R.color.blue_dark)
            : ViewDataBinding.getColorFromResource(this.valueView, R.color.black);
      } else {
        // Only progress changed here. These defaults are never applied because the content block
        // below also requires mask 6.
        percentText = null;
        dividersVisible = false;
        valueColor = 0;
        titleVisible = false;
        headerVisible = false;
        detailSubtitle = null;
        secondaryVisible = false;
        usageVisible = false;
        detailTitle = null;
        detailedVisible = false;
        iconResource = 0;
        unitText = null;
        clickable = false;
        primaryVisible = false;
        title = null;
        valueText = null;
        arrowVisibility = 0;
      }
      // Progress is re-read and re-registered on any of bits 0 to 2. A new view model therefore
      // moves the observer to its own LiveData, and a null one removes the registration.
      LiveData progressData;
      if (viewModel != null) {
        progressData = viewModel.getProgress();
      } else {
        progressData = null;
      }
      updateLiveDataRegistration(0, progressData);
      // A missing LiveData or a null value counts as 0, which gives the starting look of alpha 0.5
      // and scale 0.92.
      float progress = ViewDataBinding.safeUnbox(progressData != null ? (Float)progressData.getValue() : null);
      // the card fades in from half opacity and grows from 92% to full size
      cardAlpha = 0.5F + progress * 0.5F;
      cardScale = progress * 0.08F + 0.92F;
    } else {
      cardScale = 0.0F;
      headerVisible = false;
      detailTitle = null;
      detailedVisible = false;
      title = null;
      iconResource = 0;
      titleVisible = false;
      percentText = null;
      unitText = null;
      usageVisible = false;
      secondaryVisible = false;
      valueText = null;
      detailSubtitle = null;
      dividersVisible = false;
      arrowVisibility = 0;
      primaryVisible = false;
      valueColor = 0;
    }
    // setAlpha and setScaleX/Y exist on View only from API level 11, so older platforms skip the
    // transform.
    if ((7L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
      this.cardView.setAlpha(cardAlpha);
      this.cardView.setScaleX(cardScale);
      this.cardView.setScaleY(cardScale);
    }
    if ((6L & dirtyFlags) != 0L) {
      this.cardView.setFocusable(clickable);
      // ViewBindingAdapter.setOnClick sets the listener and makes the card clickable only when it
      // has resource usage, matching the focusable state set above.
      ViewBindingAdapter.setOnClick(this.cardView, this.clickListener, clickable);
      ViewBindings.setImageOrClear(this.iconView, iconResource);
      ViewBindings.setVisibleOrGone(this.headerLayout, headerVisible);
      TextViewBindingAdapter.setText(this.titleView, title);
      ViewBindings.setVisibleOrGone(this.titleView, titleVisible);
      ViewBindings.setVisibleOrGone(this.detailedView, detailedVisible);
      TextViewBindingAdapter.setText(this.titleView2, detailTitle);
      TextViewBindingAdapter.setText(this.subtitleView, detailSubtitle);
      ViewBindings.setVisibleOrGone(this.extraLayout, primaryVisible);
      // Both buttons and valueView show the same long-name text; which button appears depends on
      // isFlatPlan and isSpecialGroup.
      this.primaryButton.setText(valueText);
      ViewBindings.setVisibleOrGone(this.secondaryLayout, secondaryVisible);
      this.secondaryButton.setText(valueText);
      this.iconView2.setVisibility(arrowVisibility);
      TextViewBindingAdapter.setText(this.valueView, valueText);
      this.valueView.setTextColor(valueColor);
      ViewBindings.setVisibleOrGone(this.usageLayout, usageVisible);
      TextViewBindingAdapter.setText(this.unitView, unitText);
      TextViewBindingAdapter.setText(this.percentView, percentText);
      ViewBindings.setVisibleOrGone(this.dividerTop, dividersVisible);
      ViewBindings.setVisibleOrGone(this.dividerBottom, dividersVisible);
    }
    // The button listeners depend on no data, so they are attached only on a full invalidate.
    if ((dirtyFlags & 4L) != 0L) {
      this.primaryButton.setOnClickListener(this.clickListener2);
      this.secondaryButton.setOnClickListener(this.clickListener3);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 2 is set, but masks 7 and 6 both include it, so a full invalidate refreshes the
      // transform, the content and the listeners.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
}
