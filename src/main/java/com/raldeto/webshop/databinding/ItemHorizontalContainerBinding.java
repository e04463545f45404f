/*
 * Declares the data-binding contract for the item_horizontal_container layout. It exposes two
 * LinearLayouts, container and parent, plus a bold title as final fields, and it holds a bindable
 * PromotionItem that a concrete subclass assigns in setViewModel. The static inflate and bind
 * overloads all route through DataBindingUtil, or through the base bind with this layout id, and
 * the overloads without a DataBindingComponent use the default component.
 */
package com.raldeto.webshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommonBold;
import com.raldeto.webshop.models.PromotionItem;

public abstract class ItemHorizontalContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextViewCommonBold title;

  /**
   * Set only by the subclass's setViewModel; getViewModel returns null before that.
   */
  @Bindable
  protected PromotionItem mViewModel;

  /**
   * The subclass supplies views already found in the inflated layout; _localFieldCount sizes the
   * observable slots the base class tracks.
   */
  protected ItemHorizontalContainerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, LinearLayout parent,
      TextViewCommonBold title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.parent = parent;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable PromotionItem viewModel);

  @Nullable
  public PromotionItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHorizontalContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHorizontalContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemHorizontalContainerBinding>inflate(inflater, R.layout.item_horizontal_container, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHorizontalContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHorizontalContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with no parent, so the caller attaches the root view where it is needed.
    return DataBindingUtil.<ItemHorizontalContainerBinding>inflate(inflater, R.layout.item_horizontal_container, null, false, bindingComponent);
  }

  public static ItemHorizontalContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHorizontalContainerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id chooses the binding the library builds for the view, and the result is then
    // cast to this type.
    return (ItemHorizontalContainerBinding)bind(bindingComponent, view, R.layout.item_horizontal_container);
  }
}
