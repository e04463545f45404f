/*
 * Fills the loyalty-programme tutorial page with the user's first name, a country-specific
 * programme image and a tips line. The tips line shows the country's point threshold in a
 * highlight colour. getInstance saves the registration flag and the user's points in static fields
 * before returning the shared fragment. onCreateView reads those fields, together with the stored
 * country code, loyalty threshold and a feature flag, to pick images and decide which rows show.
 * setColor colours the threshold number inside the tips line, and onDestroy releases the shared
 * instance.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

/**
 * Tutorial page about the loyalty programme
 */
public class Tut_Chefrewards extends Fragment {
    private static final String TAG = "TUTORIAL";
    private static Tut_Chefrewards INSTANCE;

    /**
     * Static, like isFromRegistration, so each getInstance call overwrites it for whichever
     * instance draws its view next.
     */
    private static int loyalty_points;
    private int country_loyalty;
    private ImageView loyalty_image_tut, cook_iv;
    TextView userName;
    LinearLayout lyt_points;
    static boolean isFromRegistration;

    /**
     * The arguments are stored even when an existing instance is returned. They take effect only
     * when onCreateView runs after this call.
     */
    public static Tut_Chefrewards getInstance(boolean isFromReg, int points) {
        isFromRegistration = isFromReg;
        loyalty_points = points;
        if (INSTANCE == null)
            INSTANCE = new Tut_Chefrewards();
        return INSTANCE;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tut_chef_rewards, container, false);

        userName = view.findViewById(R.id.userName);
        lyt_points = view.findViewById(R.id.lyt_points);

        loyalty_image_tut = (ImageView) view.findViewById(R.id.loyalty_image_tut);
        cook_iv = (ImageView) view.findViewById(R.id.cook_iv);
        // The stored threshold must be a decimal integer string; anything else makes
        // Integer.parseInt throw NumberFormatException while the view is built.
        country_loyalty = Integer.parseInt(PreferenceUtil.getCountryLoyaltyPoints(getActivity()));

        String code = PreferenceUtil.getCountryCode(getActivity()).toLowerCase();
        switch (code) {
            case "nl":
                loyalty_image_tut.setImageResource(R.drawable.cook_and_save);
                break;
            case "es":
                loyalty_image_tut.setImageResource(R.drawable.icon_loyalty_es);
                break;
            case "fr":
                loyalty_image_tut.setImageResource(R.drawable.icon_loyalty_fr);
                break;
            case "tr":
                loyalty_image_tut.setImageResource(R.drawable.tr_loyalty_programme_icon);
                break;
            case "za":
                loyalty_image_tut.setImageResource(R.drawable.icon_loyalty_programme);
                break;
            default:
                loyalty_image_tut.setImageResource(R.drawable.chef_rewards);
                break;
        }

        // Feature flag "4" switches the cook image to the cook-and-save logo.
        if (PreferenceUtil.isFeatureEnabled(getActivity(), "4")) {
            cook_iv.setImageResource(R.drawable.logo_cook_and_save_app);
        } else {
            cook_iv.setImageResource(R.drawable.chef_jacke_img_selected);
        }
        // The points row hides only when points strictly exceed the threshold: with a threshold of
        // 100, 101 points hide it, while 100 points keep it visible.
        if (loyalty_points > country_loyalty) {
            lyt_points.setVisibility(View.GONE);
        } else {
            lyt_points.setVisibility(View.VISIBLE);
        }

        LogUtil.d(TAG, "========FIRSTNAME::==========="
                + PreferenceUtil.getUserFirstNamePref(getActivity()));

        String set = String.format(getString(R.string.userName_tut), PreferenceUtil.getUserFirstNamePref(getActivity()));
        userName.setText(set);

        TextViewCommon loyalty_point_tips = view.findViewById(R.id.loyalty_point_tips);

        String text = String.format(getActivity().getString(R.string.loyalty_points_tips),
                String.valueOf(country_loyalty));

        // setColor throws when the number is not found in the text; the catch keeps the page
        // usable with uncoloured text.
        try {
            setColor(loyalty_point_tips, text, country_loyalty + "", getActivity().getColor(R.color.orange_text));
        } catch (Exception e) {
            LogUtil.d(TAG, "========FIRSTNAME::===========:" + e.getMessage());
        }

        loyalty_point_tips.setVisibility((isFromRegistration) ?
                View.VISIBLE
                : View.INVISIBLE);

        // With a threshold of 0 or less, the tips line is removed from the layout entirely.
        if (country_loyalty > 0) {
            loyalty_point_tips.setVisibility(View.VISIBLE);
        } else {
            loyalty_point_tips.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (INSTANCE == this) {
            INSTANCE = null;
        }
    }

    /**
     * Colours the first occurrence of subtext. For "Earn 100 points", subtext "100" is at index 5,
     * so characters 5 to 8 are coloured. A missing subtext gives index -1, and setSpan then
     * throws.
     */
    private void setColor(TextViewCommon view, String fulltext, String subtext, int color) {
        view.setText(fulltext, TextView.BufferType.SPANNABLE);
        Spannable str = (Spannable) view.getText();
        int i = fulltext.indexOf(subtext);
        str.setSpan(new ForegroundColorSpan(color), i, i + subtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
