/*
 * Declares the data-binding contract for the fragment_promotional layout. It exposes the guest
 * pop-up view, the no-promotions view and the RecyclerView as final fields, and it holds a
 * bindable PromotionalViewModelNew. A concrete subclass implements setViewModel. The static
 * inflate and bind overloads all funnel into DataBindingUtil, or into the base bind with this
 * layout id, so callers get an instance of the concrete subclass typed as this class. Overloads
 * without a DataBindingComponent fill in the default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.viewmodels.PromotionalViewModelNew;

public abstract class FragmentPromotionalBinding extends ViewDataBinding {
  @NonNull
  public final View guestUserPopUp;

  @NonNull
  public final View lytNopromotions;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned only by the subclass's setViewModel; until that runs, getViewModel returns null.
   */
  @Bindable
  protected PromotionalViewModelNew mViewModel;

  /**
   * The subclass passes in views it has already located in the inflated hierarchy;
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected FragmentPromotionalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View guestUserPopUp, View lytNopromotions, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestUserPopUp = guestUserPopUp;
    this.lytNopromotions = lytNopromotions;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable PromotionalViewModelNew viewModel);

  @Nullable
  public PromotionalViewModelNew getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPromotionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPromotionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentPromotionalBinding>inflate(inflater, R.layout.fragment_promotional, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPromotionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPromotionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return DataBindingUtil.<FragmentPromotionalBinding>inflate(inflater, R.layout.fragment_promotional, null, false, bindingComponent);
  }

  public static FragmentPromotionalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPromotionalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the data-binding library which concrete binding to build for the view;
    // the cast then narrows the result to this type.
    return (FragmentPromotionalBinding)bind(bindingComponent, view, R.layout.fragment_promotional);
  }
}
