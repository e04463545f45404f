/*
 * Shows the preparation tab of a recipe inside RecipeDetailActivity: its name, its image, the
 * steps that have a title, and a favourite heart. The favourite state comes from the fragment
 * arguments when they carry it for a non-recommended recipe; otherwise it is looked up in the
 * server's list of saved favourites. Tapping the heart calls the favourite or unfavourite API. On
 * success it broadcasts "favourite_recipe_flag" with the flag, position and recipe code over
 * LocalBroadcastManager. This fragment also listens for that action between onCreate and
 * onDestroy, so its icon follows changes made elsewhere for the same recipe. Guests instead see an
 * overlay that opens FirstTutorialActivity.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldeto.webshop.AppConstants;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.RecipeDetailActivity;
import com.raldeto.webshop.adapter.PreparationAdapterRecipeDetail;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommonMedium;
import com.raldeto.webshop.models.RecipeDetailMainModel;
import com.raldeto.webshop.models.SavedFavouriteRecipeModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class PreparationFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = PreparationFragment.class.getSimpleName();
    /**
     * Shared with the host activity; it supplies the name, image, steps and number used here and
     * in analytics labels.
     */
    private RecipeDetailMainModel mainModel;
    private Tracker mTracker;
    private ImageView liked;
    /**
     * Null until the state is known. "1" means liked, and any other value is treated as not liked.
     */
    private String like;
    /**
     * Read from the arguments only on the arguments path, otherwise left at 0. It is echoed in
     * every favourite broadcast.
     */
    int position;
    private RelativeLayout guest_user_layout;
    /**
     * Replaced by the "recipe_code" argument in initView. It identifies the recipe in API calls,
     * broadcasts and receiver filtering.
     */
    private String recipeCode = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity()==null)
            return;
        // The receiver field is initialized when the object is constructed, so it is non-null
        // here. It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver,
                new IntentFilter("favourite_recipe_flag"));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_preparation_recipe_detail, container, false);
        if(getActivity()==null)
            return contentView;
        // The host must be a RecipeDetailActivity, or this cast throws.
        mainModel = ((RecipeDetailActivity) getActivity()).getMainModel();
        mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
        initView(contentView);
        return contentView;
    }

    private void initView(View contentView) {
        TextViewCommonMedium tvName = (TextViewCommonMedium) contentView.findViewById(R.id.tv_preparation_name);
        ImageView ivFull = (ImageView) contentView.findViewById(R.id.iv_recipe_detail);
        liked = (ImageView) contentView.findViewById(R.id.iv_preparation_like);
        liked.setOnClickListener(this);
        guest_user_layout = (RelativeLayout) contentView.findViewById(R.id.guest_user_layout);
        guest_user_layout.setOnClickListener(this);
        // Arguments must be present here, because they are dereferenced before the later null
        // check.
        recipeCode = getArguments().getString("recipe_code");

        // An empty user id marks a guest, who gets the sign-in overlay and no favourite lookup.
        if(PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            guest_user_layout.setVisibility(View.VISIBLE);
        }else {
            guest_user_layout.setVisibility(View.GONE);
            // Arguments are trusted only when "liked" and RECOMMENDED_RECIPE are both present and
            // the latter is not "recommended_recipe" (ignoring case). A recipe opened from
            // recommendations therefore falls through to the server lookup.
            if(getArguments()!=null && getArguments().getString("liked")!= null && getArguments().getString(AppConstants.RECOMMENDED_RECIPE)!= null &&
                    !getArguments().getString(AppConstants.RECOMMENDED_RECIPE).equalsIgnoreCase("recommended_recipe")) {
                like = getArguments().getString("liked");
                position = getArguments().getInt("recipe_position");
                if (!TextUtils.isEmpty(like) && like.equals("1")) {
                    liked.setImageResource(R.drawable.favorite_symbol_liked);
                } else {
                    liked.setImageResource(R.drawable.favorite_symbol);
                }
            }else {
                new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
                    @Override
                    public void onDataSuccess(Object data) {
                        if(getActivity()==null){
                            return;
                        }
                        SavedFavouriteRecipeModel savedFavouriteRecipeModel = (SavedFavouriteRecipeModel) data;
                        if (savedFavouriteRecipeModel != null && !savedFavouriteRecipeModel.error) {
                            // Each non-matching entry sets the outline icon, and the first match
                            // (ignoring case) sets the liked icon and stops. For codes [A, B] and
                            // recipeCode "b", A shows the outline, then B switches to liked. With
                            // no match, like stays null, so the next tap favourites the recipe.
                            if (savedFavouriteRecipeModel.data.total > 0) {
                                for(int j=0; j<savedFavouriteRecipeModel.data.data.size(); j++) {
                                    if (recipeCode.equalsIgnoreCase(savedFavouriteRecipeModel.data.data.get(j).recipeCode)) {
                                        liked.setImageResource(R.drawable.favorite_symbol_liked);
                                        like = "1";
                                        return;
                                    } else {
                                        liked.setImageResource(R.drawable.favorite_symbol);
                                    }
                                }
                            } else {
                                // With zero saved favourites, only a toast is shown and the icon
                                // keeps its layout default.
                                Toast.makeText(getActivity(),"You dont have favourite recipies",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onDataFailure(String responseString) {
                        LogUtil.d("All-Favourite-Failure","failure from getAllSavedFavouroteRecipies ");
                    }
                }).getAllSavedFavouroteRecipies(getActivity());
            }
        }
        tvName.setText(mainModel.getName());
        Glide.with(getActivity()).load(mainModel.getImageUrl()).into(ivFull);
        RecyclerView rvPreparation = (RecyclerView) contentView.findViewById(R.id.recycler_preparation);
        rvPreparation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPreparation.setHasFixedSize(true);
        List<RecipeDetailMainModel.RecipeSteps> listData = new ArrayList<>();

        // Steps whose title is null or empty are skipped. For example, 4 steps with a blank second
        // title give 3 rows.
        for (int i = 0; i < mainModel.getRecipeSteps().length; i++) {
            if(!TextUtils.isEmpty(mainModel.getRecipeSteps()[i].getTitle())) {
                listData.add(mainModel.getRecipeSteps()[i]);
                LogUtil.d(TAG, "Frag: " + mainModel.getRecipeSteps()[i]);
            }
        }

        rvPreparation.setAdapter(new PreparationAdapterRecipeDetail(getActivity(), new ArrayList<>(listData)));
    }
    /**
     * State changes only on a server success: the icon is outlined, like becomes "0", and the
     * change is broadcast and tracked. A failure leaves everything as it was.
     */
    private void unLikeRecipe(){
        new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if(getActivity()==null){
                    return;
                }
                liked.setImageResource(R.drawable.favorite_symbol);
                like = "0";
                //send back data to favourite fragment
                Intent intent1 = new Intent("favourite_recipe_flag");
                intent1.putExtra("flag", like);
                intent1.putExtra("recipe_position", position);
                intent1.putExtra("recipe_id", recipeCode);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent1);
                // The event label is the recipe name and number joined by " ; ".
                AnalyticsEvent.trackGoogleAnalyticsEvents(getActivity(), "Recipe", "Recipe unfavorited", mainModel.getName() +
                        " ; " + mainModel.getNumber());
            }

            @Override
            public void onDataFailure(String responseString) {

            }
        }).makeasunfavoriterecipe(getActivity(),recipeCode);
    }

    /**
     * Mirrors unLikeRecipe, but sets like to "1" and shows the filled icon after the server
     * confirms the favourite.
     */
    private void likeRecipe(){
        new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if(getActivity()==null){
                    return;
                }
                liked.setImageResource(R.drawable.favorite_symbol_liked);
                like = "1";
                //send back data to favourite fragment
                Intent intent = new Intent("favourite_recipe_flag");
                intent.putExtra("flag", like);
                intent.putExtra("recipe_position", position);
                intent.putExtra("recipe_id", recipeCode);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                AnalyticsEvent.trackGoogleAnalyticsEvents(getActivity(), "Recipe", "Recipe favorited", mainModel.getName() +
                        " ; " + mainModel.getNumber());
            }

            @Override
            public void onDataFailure(String responseString) {

            }
        }).makeasfavoriterecipe(getActivity(),recipeCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guest_user_layout:
                getActivity().startActivity(new Intent(getActivity(), FirstTutorialActivity.class));
                break;
            case R.id.iv_preparation_like:
                if(getActivity()==null){
                    return;
                }
                // A signed-in user toggles the heart: a null or non-"1" state calls likeRecipe,
                // and "1" calls unLikeRecipe. Guests are sent to FirstTutorialActivity.
                if(!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
                    if (like==null) {
                        likeRecipe();
                    } else {
                        if(like.equals("1")) {
                                unLikeRecipe();
                                return;
                            }
                        else {
                            likeRecipe();
                        }
                    }

                } else{
                    getActivity().startActivity(new Intent(getActivity(), FirstTutorialActivity.class));
                }

                break;
        }
    }

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("flag");
            String recipeId = intent.getStringExtra("recipe_id");
            // A broadcast for a different recipe code is ignored. One with no recipe_id at all is
            // still applied.
            if (recipeId != null && !recipeId.equalsIgnoreCase(recipeCode)) {
                return;
            }
            updateFav(message);
        }
    };

    /**
     * Stores the received flag as the new state. "1" shows the filled icon and anything else shows
     * the outline.
     */
    private void updateFav(String like1){
        like = like1;
        if(like.equals("1")){
            liked.setImageResource(R.drawable.favorite_symbol_liked);
        }else{
            liked.setImageResource(R.drawable.favorite_symbol);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle params = new Bundle();
        params.putString("Screen Name", "Recipe Preparation Screen");
        FirebaseAnalyticsClass.setFirebaseAnalytics(params,getActivity(),"","","","", "Recipe Preparation Screen");

        // GA push
        mTracker.setScreenName("Recipe Preparation Screen");
        // Like the Firebase event above, this screen hit is sent on every resume with the stored
        // user id as a custom dimension.
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(AppConstants.USER_ID, PreferenceUtil.getUserId(getActivity())).build());

    }

    @Override
    public void onDestroy() {
        if(getActivity()==null){
            return;
        }
        // Unregisters the receiver registered in onCreate from the same activity's
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
