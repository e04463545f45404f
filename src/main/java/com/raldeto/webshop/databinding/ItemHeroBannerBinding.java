/*
 * Declares the data-binding contract for the item_hero_banner layout. It exposes the description,
 * free button, shop-now and title text views as final fields, and it holds a bindable
 * HeroBannerModel that a concrete subclass sets through setViewModel. Every static inflate and
 * bind overload ends in DataBindingUtil or in the base bind with this layout id. The overloads
 * without a DataBindingComponent pass the default component.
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
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.models.HeroBannerModel;

public abstract class ItemHeroBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextViewCommon desc;

  @NonNull
  public final TextViewCommonBold freeBtn;

  @NonNull
  public final TextViewCommonMedium shopNow;

  @NonNull
  public final TextViewCommonBold title;

  /**
   * Written only by the subclass's setViewModel, so it is null until a banner model is bound.
   */
  @Bindable
  protected HeroBannerModel mViewModel;

  /**
   * Receives views that the subclass has already located; the local field count decides how many
   * observable slots the base class keeps.
   */
  protected ItemHeroBannerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextViewCommon desc, TextViewCommonBold freeBtn,
      TextViewCommonMedium shopNow, TextViewCommonBold title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.freeBtn = freeBtn;
    this.shopNow = shopNow;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable HeroBannerModel viewModel);

  @Nullable
  public HeroBannerModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemHeroBannerBinding>inflate(inflater, R.layout.item_hero_banner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHeroBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the caller must add the root view, for example as a list item
    // view.
    return DataBindingUtil.<ItemHeroBannerBinding>inflate(inflater, R.layout.item_hero_banner, null, false, bindingComponent);
  }

  public static ItemHeroBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHeroBannerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from item_hero_banner, because the layout id selects the binding to build
    // before the cast.
    return (ItemHeroBannerBinding)bind(bindingComponent, view, R.layout.item_hero_banner);
  }
}
