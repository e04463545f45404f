/*
 * Pages through a list of image URLs for LoyaltyDetailActivity, inflating one pager_item view per
 * page and loading its image with Glide and a placeholder. Each page it creates also asks the
 * activity to update its left and right buttons, so the context must be a LoyaltyDetailActivity.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.LoyaltyDetailActivity;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    private ArrayList<String> mArray = new ArrayList<>();

    public CustomPagerAdapter(Context context, ArrayList<String> array) {
        mContext = context;
        mArray = array;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so matching is by identity.
        // The cast requires the pager_item root to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);

        // A null URL skips loading, so the image view keeps whatever the layout defines.
        if (mArray.get(position) != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_image);

            Glide.with(mContext).
                    load(mArray.get(position))
                    .apply(options)
                    .into(imageView);
        }
        container.addView(itemView);

        ((LoyaltyDetailActivity) mContext).setLeftRightBtnVisibility();

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page view from the ViewPager
        container.removeView((RelativeLayout) object);
    }
}
