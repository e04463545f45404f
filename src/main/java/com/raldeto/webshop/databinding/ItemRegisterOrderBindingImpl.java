/*
 * Fills a registration banner from a RegistrationBannerModel. The background image path goes to
 * the round image through AppAnnotationUtil.setImageUrl, and the promo and button titles go to the
 * two text views. The root and image views are held in private fields here, outside the base
 * class. Setters and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings snapshots and clears them under the lock before pushing current values. The
 * model is not observed, so edits inside it show only after setViewModel or invalidateAll.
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

import com.evvotia.services.appdataserver.util.AppAnnotationUtil;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.models.RegistrationBannerModel;
import com.raldeto.webshop.utils.RoundImageView;

public class ItemRegisterOrderBindingImpl extends ItemRegisterOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id-only views need mapping; all four array slots are filled from bound views.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final RoundImageView mboundView1;

  public ItemRegisterOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemRegisterOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextViewCommonMedium) bindings[3]
        , (TextViewCommonBold) bindings[2]
    );
    // Slot 0 is the layout root. It and slot 1 are typed here because the base constructor does
    // not take them.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RoundImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.registerNow.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x2 requests a full rebind, which the 0x3 mask in executeBindings accepts even
      // when no model is set.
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
      setViewModel((RegistrationBannerModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable RegistrationBannerModel ViewModel) {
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
    RegistrationBannerModel viewModel = mViewModel;
    String viewModelButtonTitle = null;
    String viewModelBgImage = null;
    String viewModelPromoTitle = null;

    // A null model leaves all three strings null, and they are still applied. So
    // setViewModel(null) clears both texts and passes null to the image setter.
    if ((dirtyFlags & 0x3L) != 0) {

      if (viewModel != null) {
        // read viewModel.bgImage
        viewModelBgImage = viewModel.getBgImage();
        // read viewModel.promoTitle
        viewModelPromoTitle = viewModel.getPromoTitle();
        // read viewModel.buttonTitle
        viewModelButtonTitle = viewModel.getButtonTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      AppAnnotationUtil.setImageUrl(this.mboundView1,
          viewModelBgImage);
      TextViewBindingAdapter.setText(this.registerNow,
          viewModelButtonTitle);
      TextViewBindingAdapter.setText(this.title, viewModelPromoTitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
