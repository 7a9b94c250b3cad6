/*
 * Binds the dashboard front page to a DashboardPresenter: ten of the presenter's LiveData values
 * feed header text, label text, the drawer header and the visibility of several views, and one
 * click listener on contentLayout forwards to toggleNotifications. Each LiveData is registered as
 * a local field whose index equals its dirty bit (0 to 9); bit 10 marks a new view model and bit
 * 11 the initial bind. Setters and change callbacks only set bits and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, re-reads each LiveData whose own
 * bit, bit 10 or bit 11 is set, and updates only the views fed by those reads.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarel.self_service.R;
import com.rensarel.self_service.listener.ClickListener;
import com.rensarel.self_service.ui.dashboard.DashboardPresenter;
import com.rensarel.self_service.ui.view.navigation.NavigationBar;
import com.rensarel.self_service.ui.view.navigation.NavigationDrawerView;
import com.rensarel.self_service.util.ViewBindings;

public class FrontPageBinding extends BaseDashboardBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Extra id-to-index entries, so mapBindings also places these eleven views in the 23-slot
     * array, at indices 12 to 22.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.notification_title_layout, 12);
        sViewsWithIds.put(R.id.information_ic, 13);
        sViewsWithIds.put(R.id.arrow_indicator, 14);
        sViewsWithIds.put(R.id.notification_confirmed_title, 15);
        sViewsWithIds.put(R.id.information_ic_2, 16);
        sViewsWithIds.put(R.id.notification_list, 17);
        sViewsWithIds.put(R.id.front_page_scrolling_container, 18);
        sViewsWithIds.put(R.id.im_cbb_logo, 19);
        sViewsWithIds.put(R.id.front_page_latest_bills_header, 20);
        sViewsWithIds.put(R.id.invoice_list, 21);
        sViewsWithIds.put(R.id.spinning_logo, 22);
    }

    // views
    @NonNull
    private final FrameLayout mRoot;
    // listeners
    private final View.OnClickListener mCallback;
    // one bit per observed LiveData, then the view model bit and the initial bind bit
    private long mDirtyFlags = -1;

    public FrontPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: index 0 is the root FrameLayout, 1 to 11 are the views this binding writes to,
        // and 12 to 22 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FrontPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 10 matches the ten LiveData registrations in executeBindings; the view
        // arguments bind by position to the base constructor's parameters, so reordering them
        // would put views into the wrong fields.
        super(bindingComponent, root, 10
                , (ImageView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[20]
                , (TextView) bindings[8]
                , (NestedScrollView) bindings[18]
                , (ImageView) bindings[19]
                , (ImageView) bindings[13]
                , (ImageView) bindings[16]
                , (RecyclerView) bindings[21]
                , (FrameLayout) bindings[9]
                , (NavigationDrawerView) bindings[11]
                , (NavigationBar) bindings[10]
                , (RelativeLayout) bindings[15]
                , (LinearLayout) bindings[1]
                , (ExpandableListView) bindings[17]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[12]
                , (ImageView) bindings[22]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[6]);
        // Only the views this binding writes to have their tags cleared here; the id-mapped views
        // are left as they are.
        this.headerTitle.setTag(null);
        this.headerSubtitle.setTag(null);
        this.fragmentContainer.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.drawerView.setTag(null);
        this.navigationBar.setTag(null);
        this.contentLayout.setTag(null);
        this.dashboardLabel1.setTag(null);
        this.dashboardLabel2.setTag(null);
        this.dashboardLabel3.setTag(null);
        this.dashboardLabel4.setTag(null);
        this.dashboardLabel5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Runs last so the first pass finds every view and the listener already set; it leaves
        // only bit 11 set, which forces every read and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts as pending, including the initial-bind bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, bit 11 alone; every read and apply mask includes it, so one pass
            // refreshes everything.
            mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the only variable id this layout accepts. Any other id returns false so the caller
        // knows it was not taken.
        if (BR.viewModel == variableId) {
            // Any object other than a DashboardPresenter or null makes this cast throw
            // ClassCastException.
            setViewModel((DashboardPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DashboardPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 10 (0x400) is in every read mask, so all ten LiveData are re-read and
            // re-registered against the new presenter; with a null presenter each slot is
            // registered with null and every value falls back to null or false.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field index passed to updateLiveDataRegistration in
        // executeBindings, whatever the handler is called: 0 productSubtitle, 1 phoneNumber, 2
        // productTitle, 3 greetingTitle, 4 greetingSubtitle, 5 alertMessage, 6 price, 7 isLoading,
        // 8 arrowVisible, 9 notificationTitle.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeModelSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeModelLabel((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeModelGreetingTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeModelDetail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeModelCount((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeModelNote((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeModelVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeModelHeader((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of these handlers sets bit 1 << localFieldId when fieldId is 0, the value change, and
     * returns true so a rebind follows; any other fieldId returns false.
     */
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<String> modelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubtitle(androidx.lifecycle.MutableLiveData<String> modelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabel(androidx.lifecycle.MutableLiveData<String> modelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelGreetingTitle(androidx.lifecycle.MutableLiveData<String> modelGreetingTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDetail(androidx.lifecycle.MutableLiveData<String> modelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCount(androidx.lifecycle.MutableLiveData<String> modelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelNote(androidx.lifecycle.MutableLiveData<String> modelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<Boolean> modelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelVisible(androidx.lifecycle.MutableLiveData<Boolean> modelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelHeader(androidx.lifecycle.MutableLiveData<String> modelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // This is the only callback, so sourceId is not checked; the tapped view is passed on to
        // toggleNotifications, and a null presenter ignores the tap.
        DashboardPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleNotifications(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so bits set by a change arriving after
            // the snapshot stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardPresenter viewModel = mViewModel;
        // These defaults stand in for skipped reads; each is applied only under the same mask that
        // guards its read, so a default is never written to a view whose field was not re-read.
        String viewModelProductSubtitleGet = null;
        boolean viewModelProductSubtitleNotEmpty = false;
        String viewModelPhoneNumberGet = null;
        String viewModelProductTitleGet = null;
        String viewModelGreetingTitleGet = null;
        String viewModelGreetingSubtitleGet = null;
        String viewModelAlertMessageGet = null;
        String viewModelPriceGet = null;
        boolean viewModelIsLoadingGetValueBoolean = false;
        boolean viewModelNotLoadingBoolean = false;
        boolean viewModelArrowVisibleGetValueBoolean = false;
        String viewModelNotificationTitleGet = null;

        // 0xfff is bits 0 to 11, and each inner mask is 0xc00 (view model or initial bind) plus
        // one field bit. For example, if only price changed, dirtyFlags is 0x40, so only the 0xc40
        // block reads and only dashboardLabel5 is updated.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                // read viewModel.productSubtitle
                LiveData<String> viewModelProductSubtitle = ((viewModel != null) ? viewModel.getProductSubtitle() : null);
                updateLiveDataRegistration(0, viewModelProductSubtitle);
                viewModelProductSubtitleGet = (viewModelProductSubtitle != null) ? viewModelProductSubtitle.getValue() : null;
                // A null string counts as length 0, so the flag is false for null or empty text;
                // it sets the visibility of dashboardLabel3.
                viewModelProductSubtitleNotEmpty = ((viewModelProductSubtitleGet != null) ? viewModelProductSubtitleGet.length() : 0) > 0;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                // read viewModel.phoneNumber
                LiveData<String> viewModelPhoneNumber = ((viewModel != null) ? viewModel.getPhoneNumber() : null);
                updateLiveDataRegistration(1, viewModelPhoneNumber);
                viewModelPhoneNumberGet = (viewModelPhoneNumber != null) ? viewModelPhoneNumber.getValue() : null;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                // read viewModel.productTitle
                LiveData<String> viewModelProductTitle = ((viewModel != null) ? viewModel.getProductTitle() : null);
                updateLiveDataRegistration(2, viewModelProductTitle);
                viewModelProductTitleGet = (viewModelProductTitle != null) ? viewModelProductTitle.getValue() : null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                // read viewModel.greetingTitle
                LiveData<String> viewModelGreetingTitle = ((viewModel != null) ? viewModel.getGreetingTitle() : null);
                updateLiveDataRegistration(3, viewModelGreetingTitle);
                viewModelGreetingTitleGet = (viewModelGreetingTitle != null) ? viewModelGreetingTitle.getValue() : null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                // read viewModel.greetingSubtitle
                LiveData<String> viewModelGreetingSubtitle = ((viewModel != null) ? viewModel.getGreetingSubtitle() : null);
                updateLiveDataRegistration(4, viewModelGreetingSubtitle);
                viewModelGreetingSubtitleGet = (viewModelGreetingSubtitle != null) ? viewModelGreetingSubtitle.getValue() : null;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                // read viewModel.alertMessage
                LiveData<String> viewModelAlertMessage = ((viewModel != null) ? viewModel.getAlertMessage() : null);
                updateLiveDataRegistration(5, viewModelAlertMessage);
                viewModelAlertMessageGet = (viewModelAlertMessage != null) ? viewModelAlertMessage.getValue() : null;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                // read viewModel.price
                LiveData<String> viewModelPrice = ((viewModel != null) ? viewModel.getPrice() : null);
                updateLiveDataRegistration(6, viewModelPrice);
                viewModelPriceGet = (viewModelPrice != null) ? viewModelPrice.getValue() : null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                // read viewModel.isLoading
                LiveData<Boolean> viewModelIsLoading = ((viewModel != null) ? viewModel.getIsLoading() : null);
                updateLiveDataRegistration(7, viewModelIsLoading);
                // safeUnbox turns a null Boolean into false, so a missing value reads as not
                // loading.
                viewModelIsLoadingGetValueBoolean = ViewDataBinding.safeUnbox((viewModelIsLoading != null) ? viewModelIsLoading.getValue() : null);
                // fragmentContainer gets isLoading and navigationBar gets this negation, so the
                // two are never given the same value.
                viewModelNotLoadingBoolean = ViewDataBinding.safeUnbox(!viewModelIsLoadingGetValueBoolean);
            }
            // 0xd00 is bits 11, 10 and 8, and 0xe00 below is bits 11, 10 and 9; for fields 8 and 9
            // the field bit sits in the third hex digit alongside 0xc.
            if ((dirtyFlags & 0xd00L) != 0) {
                // read viewModel.arrowVisible
                LiveData<Boolean> viewModelArrowVisible = ((viewModel != null) ? viewModel.getArrowVisible() : null);
                updateLiveDataRegistration(8, viewModelArrowVisible);
                viewModelArrowVisibleGetValueBoolean = ViewDataBinding.safeUnbox((viewModelArrowVisible != null) ? viewModelArrowVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                // read viewModel.notificationTitle
                LiveData<String> viewModelNotificationTitle = ((viewModel != null) ? viewModel.getNotificationTitle() : null);
                updateLiveDataRegistration(9, viewModelNotificationTitle);
                viewModelNotificationTitleGet = (viewModelNotificationTitle != null) ? viewModelNotificationTitle.getValue() : null;
            }
        }

        if ((dirtyFlags & 0xc08L) != 0) {
            ViewBindings.setLinkedHtml(this.headerTitle, viewModelGreetingTitleGet, null);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewBindings.setLinkedHtml(this.headerSubtitle, viewModelGreetingSubtitleGet, null);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            ViewBindings.setVisibleOrGone(this.fragmentContainer, viewModelIsLoadingGetValueBoolean);
            ViewBindings.setVisibleOrGone(this.navigationBar, viewModelNotLoadingBoolean);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // alertMessage is field 5 (bit 0x20); setHeader receives null when the presenter or
            // its value is missing.
            this.drawerView.setHeader(viewModelAlertMessageGet);
        }
        // Set only on the initial bind; mCallback never changes, and onItemClicked reads
        // mViewModel at tap time, so a new presenter needs no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {
            this.contentLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ViewBindings.setVisibleOrGone(this.contentLayout, viewModelArrowVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // notificationTitle is field 9, read and applied under 0xe00.
            TextViewBindingAdapter.setText(this.dashboardLabel1, viewModelNotificationTitleGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.dashboardLabel2, viewModelProductTitleGet);
        }
        // The text and visibility of dashboardLabel3 come from the same read, so they always
        // update together.
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.dashboardLabel3, viewModelProductSubtitleGet);
            ViewBindings.setVisibleOrGone(this.dashboardLabel3, viewModelProductSubtitleNotEmpty);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.dashboardLabel4, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.dashboardLabel5, viewModelPriceGet);
        }
    }
}
