/*
 * Holds an adapter, a view holder and two double values fixed at construction. On click it passes
 * all four, with the clicked view, to the static ShoppingListAdapter._lambda$onBindViewHolder$0.
 */
package com.raldeto.webshop.adapter;

import android.view.View;

// Click listener forwarding to the onBindViewHolder lambda of ShoppingListAdapter
public final class _$$Lambda$ShoppingListAdapter$KKn1x8bl2v9sSSP2YsKKzAzq4_Q implements View.OnClickListener {
   private final ShoppingListAdapter adapter;
   private final ShoppingListAdapter.ShoppingListViewHolder holder;
   /**
    * The doubles are final, so each click forwards the values captured when the listener was
    * created, not values read at click time.
    */
   private final double firstValue;
   private final double secondValue;

   public _$$Lambda$ShoppingListAdapter$KKn1x8bl2v9sSSP2YsKKzAzq4_Q(ShoppingListAdapter adapter, ShoppingListAdapter.ShoppingListViewHolder holder, double firstValue, double secondValue) {
      this.adapter = adapter;
      this.holder = holder;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   @Override
   public final void onClick(View view) {
      ShoppingListAdapter._lambda$onBindViewHolder$0(this.adapter, this.holder, this.firstValue, this.secondValue, view);
   }
}
