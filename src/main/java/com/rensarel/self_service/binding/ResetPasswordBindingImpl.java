/*
 * Binds a password-reset form to a ResetPasswordRequestPresenter: an email field with its watcher
 * and editor-action listener, an input layout that shows an error, and a spinner button that
 * submits and shows progress. The loading and error-message LiveData values are observed as local
 * fields 0 and 1, and their changes raise dirty bits through onFieldChange. setViewModel raises
 * the presenter bit. executeBindings clears the bits, reads only what a raised bit affects and
 * re-registers the observers before updating the views, so a progress change alone never resets
 * the typed email.
 */
package com.rensarel.self_service.binding;

import com.rensarel.self_service.BR;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.login.recover.ResetPasswordRequestPresenter;
import com.rensarel.self_service.ui.view.InputEditText;
import com.rensarel.self_service.ui.view.InputLayoutView;
import com.rensarel.self_service.ui.view.SpinnerButton;

public class ResetPasswordBindingImpl extends RecoverBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Two views found by resource id, the scrolling container in slot 4 and the message text in
     * slot 5, out of the six slots mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reset_password_scrolling_container, 4);
        sViewsWithIds.put(R.id.reset_password_message, 5);
    }
    // views
    private final CoordinatorLayout rootLayout;
    // listeners
    private ResetPasswordClickListener cachedClickListener;
    /**
     * The watcher the last pass attached to the email field, kept so the next pass can detach it
     * before adding a new one.
     */
    private TextWatcher boundEmailWatcher;

    // local field ids of the observed live data
    private static final int LOCAL_FIELD_0 = 0; // viewModel.inProgress
    private static final int LOCAL_FIELD_1 = 1; // viewModel.errorMessage

    /* flag mapping
        flag 0 (0x1L): viewModel.inProgress
        flag 1 (0x2L): viewModel.errorMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffl;

    public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching LOCAL_FIELD_0, LOCAL_FIELD_1 and the indices given
        // to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (SpinnerButton) bindings[3]
            , (TextView) bindings[5]
            , (NestedScrollView) bindings[4]
            , (InputEditText) bindings[2]
            , (InputLayoutView) bindings[1]
            );
        // initialize components
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        this.input.setTag(null);
        this.inputLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeInProgress(androidx.lifecycle.MutableLiveData<Boolean> ObservableField, int fieldId) {
        // fieldId 0 is what a LiveData change reports, so any new value raises bit 0x1, and
        // returning true asks the binding to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(androidx.lifecycle.MutableLiveData<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id; an unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case LOCAL_FIELD_0 :
                return onChangeInProgress((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case LOCAL_FIELD_1 :
                return onChangeError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ResetPasswordRequestPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ResetPasswordRequestPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                // Bit 0x4 falls inside every mask in executeBindings, so a new presenter rebinds
                // all views. A null presenter clears the click listener and error and sets
                // progress to false.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means bits raised while this pass runs trigger a
            // later pass instead of being lost.
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelInProgress = null;
        LiveData<String> viewModelError = null;
        String viewModelEmail = null;
        boolean viewModelInProgressGetValue = false;
        TextWatcher viewModelEmailWatcher = null;
        ResetPasswordRequestPresenter viewModel = this.viewModel;
        TextView.OnEditorActionListener viewModelEditorActionListener = null;
        String viewModelErrorMessage = null;
        View.OnClickListener viewModelOnSubmitClickedAndroidViewViewOnClickListener = null;

        // Masks 0xc, 0xd and 0xe join the presenter and invalidate bits with no LiveData bit, the
        // loading bit or the error bit. For example, a loading change alone leaves 0x1, which only
        // 0xd matches, so the email, watcher and error are left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelEmailWatcher = viewModel.emailWatcher;
                    viewModelEditorActionListener = viewModel.editorActionListener;
                    // read viewModel::onSubmitClicked
                    if (cachedClickListener == null) {cachedClickListener = new ResetPasswordClickListener();
                    }
                    // One listener instance is reused across passes with its presenter replaced;
                    // inside this null check withViewModel always returns that instance.
                    viewModelOnSubmitClickedAndroidViewViewOnClickListener = cachedClickListener.withViewModel(viewModel);
                    viewModelEmail = viewModel.getEmail();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getLoading();
                }
                // Points the local field 0 observer at the current loading LiveData, replacing any
                // earlier one, and drops it when null; updates arrive only once a lifecycle owner
                // is set on the binding.
                updateLiveDataRegistration(0, viewModelInProgress);

                // safeUnbox turns a missing presenter, LiveData or value into false, so the
                // spinner then shows no progress.
                viewModelInProgressGetValue = ViewDataBinding.safeUnbox(viewModelInProgress != null ? viewModelInProgress.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelError = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(1, viewModelError);

                // With no LiveData the message stays null, and the input layout receives null.
                if (viewModelError != null) {
                    viewModelErrorMessage = viewModelError.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.spinner.setOnClickListener(viewModelOnSubmitClickedAndroidViewViewOnClickListener);
            // TextViewBindingAdapter.setText skips unchanged text. It runs while the previous
            // watcher is still attached and before the new one is added, so only the old watcher
            // can see this programmatic change.
            TextViewBindingAdapter.setText(this.input, viewModelEmail);
            // Detaching the previous watcher before adding the current one keeps repeated passes
            // from stacking watchers on the field.
            this.input.removeTextChangedListener(this.boundEmailWatcher);
            this.boundEmailWatcher = viewModelEmailWatcher;
            this.input.addTextChangedListener(viewModelEmailWatcher);
            this.input.setOnEditorActionListener(viewModelEditorActionListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.spinner.setInProgress(viewModelInProgressGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.inputLayout.setError(viewModelErrorMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, which every mask includes, so the next pass rereads
                // everything from the current presenter.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Forwards the tapped view to the stored presenter's onSubmitClicked; in this class it reaches
     * a view only through withViewModel, which returns null for a null presenter.
     */
    public static class ResetPasswordClickListener implements View.OnClickListener{
        private ResetPasswordRequestPresenter value;
        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClicked(arg0);
        }
        public ResetPasswordClickListener withViewModel(ResetPasswordRequestPresenter terated) {
            this.value = terated;
            return value == null ? null : this;
        }
    }
}
