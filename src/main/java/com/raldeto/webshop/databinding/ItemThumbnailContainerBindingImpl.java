/*
 * Shows a ThumbNailPromoModel's campaign name in the title, and hides the title when that name is
 * null or empty. The constructor maps three views, clears their tags and calls invalidateAll, so
 * the first executeBindings runs even without a model. Setters record bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits under the lock, computes the
 * text and the visibility, and then applies both. The model is not observed, so changes inside it
 * show only after setViewModel or invalidateAll.
 */
package com.raldeto.webshop.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.data.PromotionalResponse;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.models.ThumbNailPromoModel;

public class ItemThumbnailContainerBindingImpl extends ItemThumbnailContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The container has an id but no binding expression; this entry lets mapBindings place it in
    // slot 2.
    sViewsWithIds.put(R.id.container, 2);
  }

  public ItemThumbnailContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemThumbnailContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (FrameLayout) bindings[0]
        , (TextViewCommonBold) bindings[1]
    );
    this.parent.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 stands for a full rebind, which passes the 0x3 mask in executeBindings even with
      // no model set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 1 is the id of the viewModel variable
    if (1 == variableId) {
      setViewModel((ThumbNailPromoModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable ThumbNailPromoModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThumbNailPromoModel viewModel = mViewModel;
    int viewModelCampaignNameViewVISIBLEViewGONE = 0;
    String viewModelCampaignName = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // read viewModel.campaign
      PromotionalResponse.Promotions.Campaign viewModelCampaign =
          ((viewModel != null) ? viewModel.getCampaign() : null);

      // A null model or a null campaign leaves the name null.
      if (viewModelCampaign != null) {
        // read viewModel.campaign.name
        viewModelCampaignName = viewModelCampaign.getName();
      }

      // read TextUtils.isEmpty(viewModel.campaign.name)
      boolean viewModelCampaignNameViewGONE = TextUtils.isEmpty(
          viewModelCampaignName);
      if ((dirtyFlags & 0x3L) != 0) {
        // isEmpty is true for both null and "". So a null model, a null campaign or a blank name
        // hides the title, while a name such as "Spring" keeps it visible.
        if (viewModelCampaignNameViewGONE) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      // read TextUtils.isEmpty(viewModel.campaign.name) ? View.GONE : View.VISIBLE
      viewModelCampaignNameViewVISIBLEViewGONE =
          (viewModelCampaignNameViewGONE) ?
              (View.GONE)
              :
              (View.VISIBLE);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.title,
          viewModelCampaignName);
      // Visibility is applied after the text, and both come from the same snapshot, so a hidden
      // title still has its text set to the null or empty name.
      this.title.setVisibility(viewModelCampaignNameViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
