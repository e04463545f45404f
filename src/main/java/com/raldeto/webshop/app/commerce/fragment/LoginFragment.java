/*
 * Login fragment that inherits all its behaviour from LoginFragmentBase and adds only a factory
 * method.
 */
package com.raldeto.webshop.app.commerce.fragment;

import android.app.Fragment;

import com.raldeto.webshop.fragment.LoginFragmentBase;

public class LoginFragment extends LoginFragmentBase {

    public static Fragment newInstance() {
        return new LoginFragment();
    }

}
