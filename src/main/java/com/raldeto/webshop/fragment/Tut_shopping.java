/*
 * Shows a static page by inflating the tut_shopping layout, keeping no state and handling no
 * input.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.raldeto.webshop.R;

public class Tut_shopping extends Fragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment framework attach the returned view to the container
        // itself.
        return inflater.inflate(R.layout.tut_shopping,container,false);
    }
}
