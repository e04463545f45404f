/*
 * Observable data-binding base class with no members of its own.
 */
package com.raldeto.webshop.viewmodels;

import androidx.databinding.BaseObservable;

public class PromotionalViewModel extends BaseObservable {
}
