/*
 * Fills a banner card from a HorizontalViewModel. The product banner's promotion name and
 * call-to-action text go to the two text views, and its banner and promotion image paths go to the
 * two round images through PromotionalOverviewAdapter.setImageUrl. The model is registered as
 * observed local field 0, so a whole-object change notification marks it dirty and the base class
 * schedules a rebind. Setters and change callbacks set bits in mDirtyFlags, and executeBindings
 * snapshots and clears them under the instance lock before reading the model.
 */
package com.raldeto.webshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raldeto.webshop.R;
import com.raldeto.webshop.adapter.PromotionalOverviewAdapter;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.models.PromotionItem;
import com.raldeto.webshop.utils.RoundImageView;
import com.raldeto.webshop.viewmodels.HorizontalViewModel;

public class ItemHorizontalTypeBindingImpl extends ItemHorizontalTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The arrow has an id but no binding expression; listing it puts it in slot 5 so it can be
    // handed to the base constructor.
    sViewsWithIds.put(R.id.arrow, 5);
  }

  public ItemHorizontalTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemHorizontalTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observed local field, the slot that updateRegistration(0, ...) uses for
    // the model.
    super(bindingComponent, root, 1
        , (ImageView) bindings[5]
        , (CardView) bindings[0]
        , (TextViewCommon) bindings[4]
        , (RoundImageView) bindings[1]
        , (RoundImageView) bindings[2]
        , (TextViewCommonBold) bindings[3]
    );
    this.cardview.setTag(null);
    this.desc.setTag(null);
    this.roundedImageBanner.setTag(null);
    this.roundedImagePromo.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
      setViewModel((HorizontalViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HorizontalViewModel ViewModel) {
    // Points observed field 0 at the new model so that its change callbacks reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the view model, is observed, so any other id falls through to false.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModel((HorizontalViewModel) object,
            fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModel(HorizontalViewModel ViewModel,
      int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HorizontalViewModel viewModel = mViewModel;
    String viewModelProductBannerPromotionImagePath = null;
    String viewModelProductBannerCtaText = null;
    PromotionItem viewModelProductBanner = null;
    String viewModelProductBannerPromotionName = null;
    String viewModelProductBannerBannerImagePath = null;

    // The reads are chained. A null model leaves productBanner null, and a null banner leaves all
    // four strings null, which are still pushed to the views below. For example, after
    // setViewModel(null) the flags are 0x1, and every text and image receives null.
    if ((dirtyFlags & 0x3L) != 0) {

      if (viewModel != null) {
        // read viewModel.productBanner
        viewModelProductBanner = viewModel.getProductBanner();
      }

      if (viewModelProductBanner != null) {
        // read viewModel.productBanner.promotionImagePath
        viewModelProductBannerPromotionImagePath = viewModelProductBanner.getPromotionImagePath();
        // read viewModel.productBanner.ctaText
        viewModelProductBannerCtaText = viewModelProductBanner.getCtaText();
        // read viewModel.productBanner.promotionName
        viewModelProductBannerPromotionName = viewModelProductBanner.getPromotionName();
        // read viewModel.productBanner.bannerImagePath
        viewModelProductBannerBannerImagePath = viewModelProductBanner.getBannerImagePath();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.desc,
          viewModelProductBannerCtaText);
      // Both images go through the same adapter method: the banner path goes to the banner view
      // and the promotion path goes to the promo view.
      PromotionalOverviewAdapter.setImageUrl(
          this.roundedImageBanner, viewModelProductBannerBannerImagePath);
      PromotionalOverviewAdapter.setImageUrl(
          this.roundedImagePromo, viewModelProductBannerPromotionImagePath);
      TextViewBindingAdapter.setText(this.title,
          viewModelProductBannerPromotionName);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
