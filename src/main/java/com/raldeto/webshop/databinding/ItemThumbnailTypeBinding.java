/*
 * Declares the data-binding holder for the item_thumbnail_type layout: public references to the
 * description, divider and title views, plus the bound ThumbNailPromoViewModel. The generated
 * subclass supplies setViewModel and the binding logic. inflate builds that subclass through
 * DataBindingUtil with the default binding component, so a caller gets a ready holder from a
 * LayoutInflater.
 */
package com.raldeto.webshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.viewmodels.ThumbNailPromoViewModel;

/**
 * Binding of item_thumbnail_type: one thumbnail row (image, title, description) with a divider
 * below it.
 */
public abstract class ItemThumbnailTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextViewCommon desc;

  @NonNull
  public final View divider;

  @NonNull
  public final TextViewCommonBold title;

  /**
   * Written only by the subclass's setViewModel, and read back by getViewModel and during binding.
   */
  @Bindable
  protected ThumbNailPromoViewModel mViewModel;

  protected ItemThumbnailTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextViewCommon desc, View divider, TextViewCommonBold title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.divider = divider;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ThumbNailPromoViewModel viewModel);

  @Nullable
  public ThumbNailPromoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the row view
   * itself.
   */
  @NonNull
  public static ItemThumbnailTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.<ItemThumbnailTypeBinding>inflate(inflater, R.layout.item_thumbnail_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
