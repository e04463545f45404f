/*
 * Declares an empty interface, with no methods to implement.
 */
package com.raldeto.webshop.fragment;

public interface BottomSelectedChangeInterface{
}
