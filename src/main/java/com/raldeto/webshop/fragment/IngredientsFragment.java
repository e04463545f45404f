/*
 * Shows the ingredients tab of a recipe detail screen: the recipe's name, story and image, a
 * horizontal strip of products taken from ingredients flagged "true", and a per-step ingredient
 * list whose quantities rescale when the portion count changes. The recipe model comes from the
 * host RecipeDetailActivity and the recipe code from the fragment arguments; both are read in
 * onCreateView before initView builds the views. The favourite icon is set from the "liked"
 * argument or from a server list of saved favourites. Tapping it calls the like or unlike
 * endpoint, and on success the new state is broadcast locally under "favourite_recipe_flag", which
 * this fragment also listens to from onCreate until onDestroy.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.raldeto.webshop.adapter.IngredientPortionNewAdapter;
import com.raldeto.webshop.adapter.IngredientsHorizontalRecyclerAdapter;
import com.raldeto.webshop.adapter.IngredientsPortionRecyclerAdapter;
import com.raldeto.webshop.analytics.AnalyticsEvent;
import com.raldeto.webshop.app.commerce.CommerceApplication;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.models.Ingredients;
import com.raldeto.webshop.models.RecipeDetailMainModel;
import com.raldeto.webshop.models.RecipePortionModel;
import com.raldeto.webshop.models.RecipeProductList;
import com.raldeto.webshop.models.SavedFavouriteRecipeModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.FirebaseAnalyticsClass;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;

import org.jsoup.helper.StringUtil;

/**
 * Handles its own clicks: guest layout, favourite icon and the two portion buttons all route to
 * onClick by view id.
 */
public class IngredientsFragment extends Fragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView name, tvDesc;
    private ImageView liked;
    private RecyclerView recyclerViewPortion;
    private ImageView recipeImage;
    /**
     * Favourite state as a string: "1" means liked, "0" is set after an unlike succeeds, and it
     * starts empty until arguments or the server response fill it.
     */
    private String like = "";
    private RecipeDetailMainModel mainModel;
    private TextViewCommon portionTv;
    private ImageView portionSmaller, portionLarger;
    /**
     * Current portion count, re-parsed from portionTv on each button press.
     */
    private int portionCount;
    /**
     * Portion count before the latest step, used in valueChanged as the divisor when rescaling
     * quantities.
     */
    private int beforeCount = 0;
    /**
     * Recipe code from the "recipe_code" argument; sent to the favourite endpoints and used to
     * ignore broadcasts about other recipes.
     */
    private String recipeCode = "";
    private String recipeId = "";
    private TextViewCommon mPortion;
    private RelativeLayout guest_user_layout;
    boolean isliked = false;
    /**
     * Position from the "recipe_position" argument, echoed back in each favourite broadcast so a
     * receiver can locate the matching row.
     */
    int position;
    private IngredientsHorizontalRecyclerAdapter adapter;
    private LinearLayout horizontalSwipeLayout;
    private IngredientsPortionRecyclerAdapter portionRecyclerAdapter;
    private Tracker mTracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the receiver outlives view
        // recreation and also receives the broadcasts this fragment sends itself.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver,
                new IntentFilter("favourite_recipe_flag"));
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_ingredients_recipe_detail, viewGroup, false);
        if (getActivity() != null) {
            // Assumes the host is RecipeDetailActivity; the model may be null, and initView then
            // skips all recipe content.
            mainModel = ((RecipeDetailActivity) getActivity()).getMainModel();
            recipeCode = getArguments().getString("recipe_code");
            // The tracker is only assigned here, and onResume uses it.
            mTracker = ((CommerceApplication) getActivity().getApplication()).getDefaultTracker();
            initView(view);
        }
        return view;
    }

    private void initView(View view) {
        guest_user_layout = view.findViewById(R.id.guest_user_layout);
        name = view.findViewById(R.id.tv_ingredients_name);
        recipeImage = view.findViewById(R.id.iv_recipe_detail);
        liked = view.findViewById(R.id.iv_ingredients_like);
        tvDesc = view.findViewById(R.id.tv_ingredients_desc);
        portionTv = view.findViewById(R.id.tv_portion);
        portionSmaller = view.findViewById(R.id.portion_smaller);
        portionLarger = view.findViewById(R.id.portion_greater);
        horizontalSwipeLayout = view.findViewById(R.id.layout_swipe_ingredients);


        guest_user_layout.setOnClickListener(this);
        liked.setOnClickListener(this);
        portionSmaller.setOnClickListener(this);
        portionLarger.setOnClickListener(this);

        // The portion text starts at the recipe yield; the +/- handlers parse this text as an
        // integer, so a non-numeric yield leaves portionCount unchanged.
        if (mainModel != null)
            portionTv.setText(mainModel.getYieldQuantity());

        // An empty user id marks a guest: the guest layout is shown and no favourite state is
        // loaded.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);
            // For likeOrUnlike icon
            if (getArguments() != null &&
                    getArguments().getString("liked") != null && getArguments().getString(AppConstants.RECOMMENDED_RECIPE) != null &&
                    !getArguments().getString(AppConstants.RECOMMENDED_RECIPE).equalsIgnoreCase("recommended_recipe")) {
                like = getArguments().getString("liked");
                position = getArguments().getInt("recipe_position");
                // Only the exact string "1" counts as liked; anything else shows the empty icon.
                if (!TextUtils.isEmpty(like) && like.equals("1"))
                    liked.setImageResource(R.drawable.favorite_symbol_liked);
                else
                    liked.setImageResource(R.drawable.favorite_symbol);
            } else {
                // Fetches every saved favourite of the user and looks for this recipe's code among
                // them.
                AdminPanelApiInterface allFavouroteRecipies = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
                    @Override
                    public void onDataSuccess(Object data) {
                        // The response can arrive after the fragment has left its activity, so
                        // nothing is touched then.
                        if (getActivity() == null)
                            return;
                        SavedFavouriteRecipeModel model = (SavedFavouriteRecipeModel) data;
                        if (model != null) {
                            if (!model.error) {
                                if (model.data.total > 0) {
                                    // Each non-matching entry sets the empty icon and a match sets
                                    // the liked icon and stops, so the last write wins. For codes
                                    // [A, B] and recipeCode "b", A sets empty, then B sets liked
                                    // and breaks. With total 0 the icon keeps its layout default
                                    // and like stays empty.
                                    for (int i = 0; i < model.data.data.size(); i++) {
                                        if (recipeCode.equalsIgnoreCase(model.data.data.get(i).recipeCode)) {
                                            liked.setImageResource(R.drawable.favorite_symbol_liked);
                                            like = "1";
                                            break;
                                        } else
                                            liked.setImageResource(R.drawable.favorite_symbol);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onDataFailure(String error) {
                        LogUtil.d("All-Favourite-Failure", "failure from getAllSavedFavouroteRecipies ");
                    }
                });
                if (getActivity() != null) {
                    allFavouroteRecipies.getAllSavedFavouroteRecipies(getActivity());
                }
            }


        }

        if (getActivity() != null)
            if (mainModel != null) {
                if (!TextUtils.isEmpty(mainModel.getName()))
                    name.setText(mainModel.getName());
                if (!StringUtil.isBlank(mainModel.getRecipeStory())) {
                    tvDesc.setText(Html.fromHtml(mainModel.getRecipeStory()));
                }
                // Glide loads the recipe image asynchronously into the header image view.
                Glide.with(getActivity())
                        .load(mainModel.getImageUrl())
                        .into(recipeImage);

                // INGREDIENTS HORIZONTAL recycler
                recyclerView = view.findViewById(R.id.recycler_ingredients_horizontal);
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);


                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                // Collects the product of every ingredient flagged "true" across all steps, in
                // step order; a product used in several steps appears once per use.
                RecipeDetailMainModel.RecipeSteps[] recipeSteps = mainModel.getRecipeSteps();
                ArrayList<RecipeProductList> list = new ArrayList<>();
                for (int i = 0; i < recipeSteps.length; i++) {
                    Ingredients[] ingredients = recipeSteps[i].getIngredients();
                    for (int j = 0; j < ingredients.length; j++) {

                        if (ingredients[j].getUnileverProduct().equalsIgnoreCase("true")) {

                            list.add(ingredients[j].getProduct());
                        }
                    }
                }
                // The swipe strip is hidden entirely when no ingredient is flagged.
                if (list.size() > 0) {
                    horizontalSwipeLayout.setVisibility(View.VISIBLE);
                    adapter = new IngredientsHorizontalRecyclerAdapter(getActivity(), list);
                    recyclerView.setAdapter(adapter);
                } else {
                    horizontalSwipeLayout.setVisibility(View.GONE);
                }


                //INGREDIENTS PORTION recycler
                recyclerViewPortion = view.findViewById(R.id.recycler_ingredients_recipe_detail_portion);
                LinearLayoutManager layoutManagerProportion = new LinearLayoutManager(getActivity());
                recyclerViewPortion.setLayoutManager(layoutManagerProportion);

                //MODEL TO SEPARATE HEADER, UNILEVER PRODUCTS AND NORMAL INGREDIENTS
                recipePortionModelArrayList.clear();
                // Flattens the steps into rows: view type 0 is a step header titled with a 1-based
                // number, type 1 a flagged ingredient, type 2 any other ingredient. Steps with no
                // ingredients add no header. For example, a second step "Sauce" with two
                // ingredients yields "2. Sauce" followed by two ingredient rows.
                for (int i = 0; i < mainModel.getRecipeSteps().length; i++) {
                    RecipePortionModel headerModel = new RecipePortionModel();
                    RecipeDetailMainModel.RecipeSteps recipeSteps1 = mainModel.getRecipeSteps()[i];
                    if (recipeSteps1.getIngredients().length > 0) {
                        headerModel.setViewType(0);
                        headerModel.setTitle(i + 1 + ". " + recipeSteps1.getTitle());
                        recipePortionModelArrayList.add(headerModel);

                        for (int j = 0; j < recipeSteps1.getIngredients().length; j++) {
                            RecipePortionModel insideModel = new RecipePortionModel();
                            Ingredients ingredients = recipeSteps1.getIngredients()[j];
                            if (ingredients.getUnileverProduct().equalsIgnoreCase("true"))
                                insideModel.setViewType(1);
                            else
                                insideModel.setViewType(2);
                            // Each row holds the model's own Ingredients object, so setQuantity in
                            // valueChanged changes the data the adapter displays.
                            insideModel.setObject(ingredients);
                            recipePortionModelArrayList.add(insideModel);
                        }
                    }
                }

                ingredientPortionNewAdapter = new IngredientPortionNewAdapter(recipePortionModelArrayList, getActivity());
                recyclerViewPortion.setAdapter(ingredientPortionNewAdapter);
            } else
                return;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            // Guests are sent to the tutorial screen instead of any recipe action.
            case R.id.guest_user_layout:
                getActivity().startActivity(new Intent(getActivity(), FirstTutorialActivity.class));
                break;
            case R.id.iv_ingredients_like:
                // The icon is clickable for guests too, so the user id is checked again and guests
                // go to the tutorial.
                if (!PreferenceUtil.getUserId(getActivity()).isEmpty()) {
                    // A null state is treated as not liked and sends a like request.
                    if (like == null)
                        likeRecipe();
                    else {
                        if (like.equals("1")) {
                            LogUtil.d("IngredientsFragment", "unlike!!!");
                            unLikeRecipe();
                        } else {
                            LogUtil.d("IngredientsFragment", "like!!!");
                            likeRecipe();
                        }
                    }
                } else
                    getActivity().startActivity(new Intent(getActivity(), FirstTutorialActivity.class));

                break;
            case R.id.portion_smaller:
                try {
                    // On a parse failure portionCount keeps its previous value, which is 0 before
                    // the first successful parse.
                    portionCount = Integer.parseInt(portionTv.getText().toString());
                } catch (Exception e) {

                }
                // Decreasing stops at one portion; at 1 the press does nothing and quantities are
                // not touched.
                if (portionCount > 1) {
                    beforeCount = portionCount;
                    portionCount = portionCount - 1;
                    portionTv.setText(String.valueOf(portionCount));
                    valueChanged(portionCount);
                }
                break;
            case R.id.portion_greater:
                try {
                    portionCount = Integer.parseInt(portionTv.getText().toString());
                } catch (Exception e) {

                }
                // Increasing has no upper bound; beforeCount is saved first so valueChanged can
                // divide by the old count.
                beforeCount = portionCount;
                portionCount = portionCount + 1;
                portionTv.setText(String.valueOf(portionCount));
                valueChanged(portionCount);
                break;

        }
    }

    private void unLikeRecipe() {
        LogUtil.d("IngredientsFragment", "unlike!!! recipeCode::" + recipeCode);
        AdminPanelApiInterface makeasunfavoriterecipe = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (getActivity() == null)
                    return;
                // The analytics label joins the recipe name and number with " ; ".
                AnalyticsEvent.trackGoogleAnalyticsEvents(getActivity(), "Recipe", "Recipe unfavorited", mainModel.getName() + " ; " + mainModel.getNumber());
                liked.setImageResource(R.drawable.favorite_symbol);
                like = "0";
                LogUtil.d("IngredientsFragment", "unlike is called!!! recipeCode::" + recipeCode);

                // The broadcast carries the new flag, the list position and the recipe code; this
                // fragment's own receiver accepts it as well, since the code matches.
                Intent intent = new Intent("favourite_recipe_flag");
                intent.putExtra("flag", like);
                intent.putExtra("recipe_position", position);
                intent.putExtra("recipe_id", recipeCode);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }

            @Override
            public void onDataFailure(String error) {
                if (getActivity() == null)
                    return;
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });

        makeasunfavoriterecipe.makeasunfavoriterecipe(getActivity(), recipeCode);
    }

    private void likeRecipe() {
        LogUtil.d("IngredientsFragment", "like!!! recipeCode::" + recipeCode);
        AdminPanelApiInterface makeasfavoriterecipe = new AdminPanelApiInterface(getActivity(), new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object data) {
                if (getActivity() == null)
                    return;

                // Same event shape as the unlike path, with the action "Recipe favorited".
                AnalyticsEvent.trackGoogleAnalyticsEvents(getActivity(), "Recipe", "Recipe favorited"
                        , mainModel.getName() + " ; " + mainModel.getNumber());
                liked.setImageResource(R.drawable.favorite_symbol_liked);
                like = "1";
                // Same broadcast as in unLikeRecipe, carrying "1" as the flag.
                Intent intent = new Intent("favourite_recipe_flag");
                intent.putExtra("flag", like);
                intent.putExtra("recipe_position", position);
                intent.putExtra("recipe_id", recipeCode);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }

            @Override
            public void onDataFailure(String error) {
                if (getActivity() == null)
                    return;
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
        if (getActivity() != null) {
            makeasfavoriterecipe.makeasfavoriterecipe(getActivity(), recipeCode);
        }
    }

    ArrayList<RecipePortionModel> recipePortionModelArrayList = new ArrayList<>();
    IngredientPortionNewAdapter ingredientPortionNewAdapter;

    /**
     * Rescales every ingredient quantity by value / beforeCount: each quantity becomes q /
     * beforeCount * value, formatted to two decimals. For example, "300" going from 4 to 3
     * portions gives 300 / 4 * 3 = 225, stored as "225.00". Each step works on the already rounded
     * value from the previous step.
     */
    private void valueChanged(int value) {
        String test = String.valueOf(value);
        for (int i = 0; i < recipePortionModelArrayList.size(); i++) {
            // Header rows never get an object set, so the instanceof check leaves only ingredient
            // rows.
            Object object1 = recipePortionModelArrayList.get(i).getObject();
            if (object1 instanceof Ingredients) {
                Ingredients ingredients = (Ingredients) recipePortionModelArrayList.get(i).getObject();
                // Quantities of "0" stay as they are. Commas are turned into dots before parsing,
                // and again after formatting, because String.format uses the default locale's
                // decimal separator.
                if (!ingredients.getQuantity().equalsIgnoreCase("0"))
                    ingredients.setQuantity(String.format("%.2f", (Double.valueOf(Double.valueOf(ingredients.getQuantity().replace(",", ".")).doubleValue() / Integer.valueOf(beforeCount).intValue()) * Integer.valueOf(test).intValue())).replace(",", "."));
            }

        }
        // The whole list is refreshed because any ingredient row may have changed.
        ingredientPortionNewAdapter.notifyDataSetChanged();
    }

    /**
     * Accepts a broadcast when its recipe_id matches recipeCode ignoring case, or when it carries
     * no recipe_id at all.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String flag = intent.getStringExtra("flag");
            String recipeId = intent.getStringExtra("recipe_id");
            if (recipeId != null && !recipeId.equalsIgnoreCase(recipeCode)) {
                return;
            }
            updateFav(flag);
        }
    };

    /**
     * Stores the broadcast flag as the current state and swaps the icon; any value other than "1"
     * shows the empty icon.
     */
    private void updateFav(String flag) {
        like = flag;
        if (like.equals("1")) {
            liked.setImageResource(R.drawable.favorite_symbol_liked);
        } else {
            liked.setImageResource(R.drawable.favorite_symbol);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate so the receiver stops getting broadcasts once the
        // fragment is destroyed.
        if (getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On every resume the screen name is reported to Firebase Analytics and to the tracker,
        // with the stored user id as a custom dimension.
        Bundle bundle = new Bundle();
        bundle.putString("Screen Name", "Ingredients Screen");
        {
            FirebaseAnalyticsClass.setFirebaseAnalytics(bundle, getActivity(), "", "", "", "", "Ingredients Screen");
            mTracker.setScreenName("Ingredients Screen");
            mTracker.send(
                    new HitBuilders.ScreenViewBuilder().
                            setCustomDimension(AppConstants.USER_ID,
                                    PreferenceUtil.getUserId(getActivity())).build());
        }
    }
}
