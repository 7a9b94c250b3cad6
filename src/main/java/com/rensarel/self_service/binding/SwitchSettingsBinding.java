/*
 * Binds the app-settings screen to its presenter. The screen has a fingerprint switch with its
 * description and a value label that also changes colour, and a title that opens licences when
 * clicked. Two LiveData sources are observed: the fingerprint label in slot 0 and the enabled
 * state in slot 1. Their changes, a presenter change and a full invalidate each set their own
 * dirty bit. executeBindings then recomputes and applies only the view groups whose mask includes
 * a set bit. User input flows the other way, through the click and checked-change callbacks, to
 * whichever presenter is current.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.util.ViewBindings;
import com.rensarel.self_service.listener.CheckedChangeListener;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.settings.AppSettingsPresenter;

public class SwitchSettingsBinding extends SettingsScrollBinding implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  
  static {
    sIncludes = null;
    // Views that have an id but no binding expression are mapped to slots 6 to 10 so that
    // mapBindings can find them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.header, 7);
    sViewsWithIds.put(R.id.textView26, 8);
    sViewsWithIds.put(R.id.textView25, 9);
    sViewsWithIds.put(R.id.textView1, 10);
  }
  
  private final LinearLayout container;
  
  private long mDirtyFlags = -1L;
  
  private final CompoundButton.OnCheckedChangeListener checkedListener;
  
  private final View.OnClickListener clickListener;
  
  public SwitchSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: 0 to 5 come from binding tags and 6 to 10 from the id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  
  private SwitchSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves the two LiveData observer slots used by
    // updateLiveDataRegistration(0, …) and updateLiveDataRegistration(1, …).
    super(bindingComponent, root, 2, (TextView)bindings[7], (TextView)bindings[5], (NestedScrollView)bindings[0], (Switch)bindings[4], (TextView)bindings[10], (TextView)bindings[3], (TextView)bindings[9], (TextView)bindings[8], (TextView)bindings[2], (TextView)bindings[6]);
    this.titleView.setTag(null);
    this.container = (LinearLayout)bindings[1];
    this.container.setTag(null);
    this.scrollView.setTag(null);
    this.notificationSwitch.setTag(null);
    this.descriptionView.setTag(null);
    this.valueView.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 are passed back to the callbacks, but each callback handles only one kind
    // of event, so the ids are not checked.
    this.checkedListener = new CheckedChangeListener(this, 1);
    this.clickListener = new ClickListener(this, 2);
    invalidateAll();
  }
  
  /**
   * Called when the enabled-state LiveData in slot 1 emits. Field id 0 means the whole value
   * changed, and that sets bit 1, so the next pass refreshes the colours and background under mask
   * 0xe.
   */
  private boolean onChangeCheckedState(MutableLiveData<Boolean> checkedState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Called when the label LiveData in slot 0 emits. Setting bit 0 refreshes only the value text
   * under mask 0xd.
   */
  private boolean onChangeFingerprintLabel(MutableLiveData<String> fingerprintLabel, int fieldId) {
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
    if (localFieldId != 0) {
      if (localFieldId != 1)
        return false; 
      return onChangeCheckedState((MutableLiveData<Boolean>)object, fieldId);
    } 
    return onChangeFingerprintLabel((MutableLiveData<String>)object, fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean bool;
    if (BR.viewModel == variableId) {
      setViewModel((AppSettingsPresenter)variable);
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public void setViewModel(AppSettingsPresenter appSettingsPresenter) {
    this.settingsViewModel = appSettingsPresenter;
    synchronized (this) {
      // Bit 2 is included in every refresh mask (0xc, 0xd, 0xe), so a new presenter refreshes all
      // bound views and re-registers both LiveData observers.
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  @Override
  public final void onItemClicked(int sourceId, View view) {
    // The presenter is read when the click happens; with none set, the click is dropped.
    AppSettingsPresenter appSettingsPresenter = this.settingsViewModel;
    boolean bool = false;
    if (appSettingsPresenter != null)
      bool = true; 
    if (bool)
      appSettingsPresenter.showLicenses(); 
  }
  
  @Override
  public final void onItemChecked(int sourceId, CompoundButton button, boolean checked) {
    // The new checked value and the switch itself are handed to the presenter. With no presenter
    // set, the toggle is not reported.
    AppSettingsPresenter appSettingsPresenter = this.settingsViewModel;
    boolean bool = false;
    if (appSettingsPresenter != null)
      bool = true; 
    if (bool)
      appSettingsPresenter.onFingerprintToggled(checked, button); 
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AppSettingsPresenter viewModel = this.settingsViewModel;
    int containerColor = 0;
    String description;
    boolean switchChecked;
    String fingerprintLabel;
    boolean switchVisible;
    int valueColor;
    // bit 0: fingerprint label, bit 1: checked state, bit 2: view model, bit 3: listeners
    if ((dirtyFlags & 0xfL) != 0L) {
      // Description, checked state and switch visibility are plain getters, not observed. They are
      // re-read only when the presenter changes or on a full invalidate.
      if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
        description = viewModel.getFingerprintLabel();
        switchChecked = viewModel.isFingerprintEnabled();
        switchVisible = viewModel.isFingerprintAvailable();
      } else {
        description = null;
        switchChecked = false;
        switchVisible = false;
      }
      if ((dirtyFlags & 0xdL) != 0L) {
        LiveData fingerprintLabelData;
        if (viewModel != null) {
          fingerprintLabelData = viewModel.getFingerprintLabelLiveData();
        } else {
          fingerprintLabelData = null;
        }
        // Re-registering slot 0 moves the observer to the current presenter's LiveData, or drops
        // it when there is no presenter, so a stale presenter's label stops triggering rebinds.
        updateLiveDataRegistration(0, fingerprintLabelData);
        if (fingerprintLabelData != null) {
          fingerprintLabel = (String)fingerprintLabelData.getValue();
        } else {
          fingerprintLabel = null;
        }
      } else {
        fingerprintLabel = null;
      }
      long checkedStateDirty = dirtyFlags & 0xeL;
      if (checkedStateDirty != 0L) {
        LiveData checkedStateData;
        if (viewModel != null) {
          checkedStateData = viewModel.getFingerprintEnabledLiveData();
        } else {
          checkedStateData = null;
        }
        updateLiveDataRegistration(1, checkedStateData);
        // A missing LiveData or a null value unboxes to false, so the value text falls back to
        // steel grey.
        boolean checkedState = ViewDataBinding.safeUnbox(checkedStateData != null ? (Boolean)checkedStateData.getValue() : null);
        if (checkedStateDirty != 0L) {
          long flagsWithBranch;
          long branchFlag;
          if (checkedState) {
            flagsWithBranch = dirtyFlags | 0x20L;
            branchFlag = 128L;
          } else {
            flagsWithBranch = dirtyFlags | 0x10L;
            branchFlag = 64L;
          }
          dirtyFlags = flagsWithBranch | branchFlag;
        }
        // Example: with the enabled state true, the value text is greyish brown; with false or
        // null, it is steel grey.
        valueColor = ViewDataBinding.getColorFromResource(this.valueView, checkedState ? R.color.greyish_brown : R.color.steel_grey);
        // The container colour is only computed here, but it is applied under mask 0xe, the same
        // mask as this branch, so it is always set before use.
        containerColor = ViewDataBinding.getColorFromResource(this.container, R.color.white);
      } else {
        valueColor = 0;
      }
    } else {
      description = null;
      fingerprintLabel = null;
      valueColor = 0;
      switchChecked = false;
      switchVisible = false;
    }
    // Bit 3 is set only by invalidateAll, so the title click listener and the switch listener are
    // attached once per full invalidate.
    if ((dirtyFlags & 8L) != 0L) {
      this.titleView.setOnClickListener(this.clickListener);
      CompoundButtonBindingAdapter.setListeners(this.notificationSwitch, this.checkedListener, null);
    }
    // Example: the enabled state changes and sets only bit 1. 0xe matches, so the background and
    // value colour update; 0xc and 0xd do not match, so the switch, description and label text are
    // left alone.
    if ((0xeL & dirtyFlags) != 0L) {
      ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
      this.valueView.setTextColor(valueColor);
    }
    // These values come from the branch guarded by the same 0xc mask, so they are never applied in
    // their default form while a presenter is present.
    if ((0xcL & dirtyFlags) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, switchChecked);
      ViewBindings.setVisibleOrGone(this.notificationSwitch, switchVisible);
      TextViewBindingAdapter.setText(this.descriptionView, description);
    }
    // Example: only the label LiveData emitted, so only bit 0 is set. Only this step runs, putting
    // the new label into valueView.
    if ((dirtyFlags & 0xdL) != 0L) {
      TextViewBindingAdapter.setText(this.valueView, fingerprintLabel);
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
      // Only bit 3 is set, yet every refresh mask includes it, so a full invalidate rebinds all
      // views as well as the listeners.
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }
}
