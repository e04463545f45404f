/*
 * Holds the two text views and the RegistrationBannerModel slot for the item_register_order
 * layout. It also provides static factories that inflate or bind that layout through
 * DataBindingUtil. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * The abstract setViewModel is implemented by the concrete binding, which writes mViewModel.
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
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.models.RegistrationBannerModel;

public abstract class ItemRegisterOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextViewCommonMedium registerNow;

  @NonNull
  public final TextViewCommonBold title;

  /**
   * Null until setViewModel runs; getViewModel returns the field unchanged.
   */
  @Bindable
  protected RegistrationBannerModel mViewModel;

  /**
   * Only these two views are exposed here; the root and image views that the layout also binds
   * stay private to the subclass.
   */
  protected ItemRegisterOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextViewCommonMedium registerNow, TextViewCommonBold title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerNow = registerNow;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable RegistrationBannerModel viewModel);

  @Nullable
  public RegistrationBannerModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRegisterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRegisterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller must add
    // the view.
    return DataBindingUtil.<ItemRegisterOrderBinding>inflate(inflater, R.layout.item_register_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegisterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRegisterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view is inflated detached and without container layout
    // parameters.
    return DataBindingUtil.<ItemRegisterOrderBinding>inflate(inflater, R.layout.item_register_order, null, false, component);
  }

  public static ItemRegisterOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRegisterOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from item_register_order.
    return (ItemRegisterOrderBinding)bind(component, view, R.layout.item_register_order);
  }
}
