/*
 * Binds one hero banner item to a HeroBannerModel by copying the banner's title, description and
 * image URL into the views. This binding registers no observable fields, so the views refresh only
 * after setViewModel or invalidateAll; a later edit inside the model is not picked up on its own.
 * Flag 0x1 marks a new model and 0x2 marks a full invalidation. executeBindings clears both flags
 * under a lock, walks viewModel.productBanner while checking for null, and writes the three values
 * through TextViewBindingAdapter and PromotionalOverviewAdapter.setImageUrl.
 */
package com.raldeto.webshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.PromotionalOverviewAdapter;
import com.raldeto.webshop.app.commerce.data.PromotionalResponse;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.models.HeroBannerModel;
import com.raldeto.webshop.utils.RoundImageView;

public class ItemHeroBannerBindingImpl extends ItemHeroBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // free_btn and shop_now have ids but no expressions, so they take indexes 4 and 5; indexes
        // 0 to 3 (root, image, title, desc) are found through binding tags.
        sViewsWithIds.put(R.id.free_btn, 4);
        sViewsWithIds.put(R.id.shop_now, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RoundImageView mboundView1;

    public ItemHeroBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total view count, which sizes the array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHeroBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing inside the model is observed.
        super(bindingComponent, root, 0
            , (TextViewCommon) bindings[3]
            , (TextViewCommonBold) bindings[4]
            , (TextViewCommonMedium) bindings[5]
            , (TextViewCommonBold) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the expression-bound views.
        this.desc.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so invalidateAll forces all three setters to run.
                mDirtyFlags = 0x2L;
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
            if (1 == variableId) {
                setViewModel((HeroBannerModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HeroBannerModel ViewModel) {
        // No updateRegistration here, because this binding has no observable slots.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field was ever registered that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelProductBannerUrl = null;
        String viewModelProductBannerTitle = null;
        HeroBannerModel viewModel = mViewModel;
        String viewModelProductBannerDesc = null;
        PromotionalResponse.Promotions.ProductBanner viewModelProductBanner = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If either the model or its productBanner is null, title, url and desc stay null
                // and are still passed to the setters below.
                if (viewModel != null) {
                    // read viewModel.productBanner
                    viewModelProductBanner = viewModel.getProductBanner();
                }


                if (viewModelProductBanner != null) {
                    // read viewModel.productBanner.title
                    viewModelProductBannerTitle = viewModelProductBanner.getTitle();
                    // read viewModel.productBanner.url
                    viewModelProductBannerUrl = viewModelProductBanner.getUrl();
                    // read viewModel.productBanner.desc
                    viewModelProductBannerDesc = viewModelProductBanner.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.desc, viewModelProductBannerDesc);
            // The image URL goes to the RoundImageView at index 1 through
            // PromotionalOverviewAdapter.setImageUrl.
            PromotionalOverviewAdapter.setImageUrl(this.mboundView1, viewModelProductBannerUrl);
            TextViewBindingAdapter.setText(this.title, viewModelProductBannerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
