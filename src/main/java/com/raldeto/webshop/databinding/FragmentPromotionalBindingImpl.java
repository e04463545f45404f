/*
 * Binds the promotional fragment layout to a PromotionalViewModelNew and keeps the RecyclerView in
 * sync with the model's list. setViewModel registers the model as an observable in slot 0. Model
 * changes arrive through onFieldChange and set bits in mDirtyFlags. requestRebind later runs
 * executeBindings, which takes a snapshot of the flags and clears them under a lock, reads
 * viewModel.list, and hands the list to PromotionalBannerFragmentNew.updateAdapter. Flag 0x1 marks
 * a new model, 0x2 marks a changed list and 0x4 marks a full invalidation; any of them triggers
 * the same single update.
 */
package com.raldeto.webshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.fragment.PromotionalBannerFragmentNew;
import com.raldeto.webshop.interfaces.PromotionalViewType;
import com.raldeto.webshop.viewmodels.PromotionalViewModelNew;

import java.util.List;

public class FragmentPromotionalBindingImpl extends FragmentPromotionalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The views that have ids but no expressions are placed at fixed indexes 2 and 3 of the
        // bindings array; index 0 (the root) and index 1 (the RecyclerView) are found through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_nopromotions, 2);
        sViewsWithIds.put(R.id.guest_user_pop_up, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentPromotionalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the total number of views that mapBindings collects into the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPromotionalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the view model observed through updateRegistration.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (View) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find the root and the RecyclerView.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass binds the initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone already passes the 0x7 test in
                // executeBindings, so a full rebind follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is accepted; any other id returns false so the caller knows that
            // the value was not applied.
            if (1 == variableId) {
                setViewModel((PromotionalViewModelNew) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PromotionalViewModelNew ViewModel) {
        // Moves the slot-0 listener to the new model, so later property changes reach
        // onFieldChange; passing null stops observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model registered in setViewModel; other slots do not exist,
                // so they return false.
                return onChangeViewModel((PromotionalViewModelNew) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PromotionalViewModelNew ViewModel, int fieldId) {
        // fieldId 0 signals that all properties changed and fieldId 2 signals that the list
        // changed; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags under the lock means a change that arrives
            // mid-binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<PromotionalViewType> androidxDatabindingViewDataBindingSafeUnboxViewModelList = null;
        PromotionalViewModelNew viewModel = mViewModel;

        // Any of the three bits triggers a fresh read; for example, a list change leaves 0x2, and
        // 0x2 & 0x7 = 2, which is non-zero, so the list is reloaded.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.list
                    androidxDatabindingViewDataBindingSafeUnboxViewModelList = viewModel.getList();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When no view model is set, the list stays null, and that null is passed to
            // updateAdapter as is.
            PromotionalBannerFragmentNew.updateAdapter(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.list
        flag 2 (0x4L): null
    flag mapping end*/
}
