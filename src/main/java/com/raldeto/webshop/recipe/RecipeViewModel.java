package com.raldeto.webshop.recipe;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raldeto.webshop.models.RecipeFavouriteResponseModel;
import com.raldeto.webshop.models.RecipeSwipeModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.LogUtil;

/**
 * Recipe swipe deck calls of the admin panel. Every call returns a new LiveData, so an observer
 * added for one swipe sees only that swipe's answer; a failure posts null.
 */
public class RecipeViewModel extends ViewModel {
    private final String TAG = RecipeViewModel.class.getSimpleName();

    public RecipeViewModel() {
    }

    /**
     * This method is used to get the recipes of the swipe deck
     */
    public LiveData<RecipeSwipeModel> getRecipeSwipe(Context context) {
        MutableLiveData<RecipeSwipeModel> recipeSwipeData = new MutableLiveData<>();
        new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                recipeSwipeData.postValue((RecipeSwipeModel) response);
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "getRecipeSwipe:" + errorMessage);
                recipeSwipeData.postValue(null);
            }
        }).getrecipeswipe(context);
        return recipeSwipeData;
    }

    /**
     * This method is used to mark a recipe as favourite (like)
     */
    public LiveData<RecipeFavouriteResponseModel> favoriteRecipe(Context context, String recipeCode) {
        MutableLiveData<RecipeFavouriteResponseModel> favouriteData = new MutableLiveData<>();
        new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                favouriteData.postValue((RecipeFavouriteResponseModel) response);
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "favoriteRecipe:" + errorMessage);
                favouriteData.postValue(null);
            }
        }).makeasfavoriterecipe(context, recipeCode);
        return favouriteData;
    }

    /**
     * This method is used to mark a recipe as not favourite (dislike)
     */
    public LiveData<RecipeFavouriteResponseModel> unFavoriteRecipe(Context context, String recipeCode) {
        MutableLiveData<RecipeFavouriteResponseModel> unFavouriteData = new MutableLiveData<>();
        new AdminPanelApiInterface(context, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object response) {
                unFavouriteData.postValue((RecipeFavouriteResponseModel) response);
            }

            @Override
            public void onDataFailure(String errorMessage) {
                LogUtil.d(TAG, "unFavoriteRecipe:" + errorMessage);
                unFavouriteData.postValue(null);
            }
        }).makeasunfavoriterecipe(context, recipeCode);
        return unFavouriteData;
    }
}
