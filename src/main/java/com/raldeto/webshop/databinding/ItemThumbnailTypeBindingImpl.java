/*
 * Maps the views of item_thumbnail_type into slots once, then on each rebind copies the view
 * model's product banner into the row. The image goes through
 * ThumbNailPromoViewModel.setThumbNailTypeImage, and the title and description go through
 * TextViewBindingAdapter. mDirtyFlags uses bit 0x1 for a new view model and bit 0x2 for a full
 * invalidation. setViewModel and invalidateAll set a bit and request a rebind, and executeBindings
 * consumes the bits.
 */
package com.raldeto.webshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.data.PromotionalResponse;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.viewmodels.ThumbNailPromoViewModel;

/**
 * Binds a thumbnail row from the view model's product banner: image from url, title and
 * description.
 */
public class ItemThumbnailTypeBindingImpl extends ItemThumbnailTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The divider takes no bound value, so it is located by its id and placed in slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  public ItemThumbnailTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: root 0, image 1, title 2, desc 3, divider 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemThumbnailTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextViewCommon) bindings[3]
        , (View) bindings[4]
        , (TextViewCommonBold) bindings[2]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.desc.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Schedules the first bind; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, because 0x2 alone already makes executeBindings refresh
      // everything.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 1 is the id of the viewModel variable
    if (1 == variableId) {
      setViewModel((ThumbNailPromoViewModel) variable);
      return true;
    }
    // Any other variable id is refused, so the caller can tell this layout does not declare it.
    return false;
  }

  @Override
  public void setViewModel(@Nullable ThumbNailPromoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding has no observable fields (local field count 0), so no field change marks it
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are read and cleared under the lock, so a setViewModel that arrives during the bind
    // sets them again and triggers another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThumbNailPromoViewModel viewModel = mViewModel;
    String url = null;
    String title = null;
    String desc = null;
    if ((dirtyFlags & 0x3L) != 0) {
      PromotionalResponse.Promotions.ProductBanner banner = viewModel != null ? viewModel.getProductBanner() : null;
      // With a null view model or banner, url, title and desc stay null and are still applied,
      // which clears the row.
      if (banner != null) {
        url = banner.getUrl();
        title = banner.getTitle();
        desc = banner.getDesc();
      }
      ThumbNailPromoViewModel.setThumbNailTypeImage(this.mboundView1, url);
      TextViewBindingAdapter.setText(this.title, title);
      TextViewBindingAdapter.setText(this.desc, desc);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
