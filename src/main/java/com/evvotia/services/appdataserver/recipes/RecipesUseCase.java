/*
 * Sends two asynchronous recipe requests through the client taken from AppDataClientSifu and
 * reports every outcome to the one OnDataReceived callback given at construction. Each request
 * method builds a header map, reads the country code and language from PreferenceUtil using the
 * passed Context, and enqueues a Retrofit call, so the result arrives later on the callback rather
 * than as a return value. An HTTP 200 forwards the parsed body through onDataSuccess. Any other
 * status sends the fixed text "FAILURE" through onDataFailure, and a transport error sends the
 * throwable's message the same way.
 */
package com.evvotia.services.appdataserver.recipes;

import android.content.Context;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.recipes.model.RecipeDetails;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;
import com.raldeto.webshop.models.RecipeSearchResults;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipesUseCase {

    /**
     * Only this exact status counts as success; other 2xx codes such as 201 or 204 take the
     * "FAILURE" path.
     */
    private static final int RESULT_OK = 200;
    private static final String AUTHORIZATION = "Authorization";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    private static final String BEARER = "Bearer";

    /**
     * Receives the results of both request methods; it is set once in the constructor and never
     * replaced.
     */
    private AppDataClientSifu.OnDataReceived mCallBack;
    IAppDataAPIs mClient;
    AppDataClientSifu mService;

    public RecipesUseCase(AppDataClientSifu.OnDataReceived callBack) {
        LogUtil.d("CALL-SIFU-SERVICE", "UserRegistrationUseCase CONSTRUCTOR");
        mCallBack = callBack;
        mService = new AppDataClientSifu();
        // The client is fetched once here and reused by every later call on this instance.
        mClient = AppDataClientSifu.getClient();
    }


    /**
     * The idToken goes into the Authorization header exactly as given, with nothing prepended. The
     * arguments "*", "RECIPES", 0 and 5 are fixed and follow the two locale values.
     */
    public void getRecommendedRecipesSifu(String idToken, Context mContext) {
        LogUtil.d("CALL-SIFU-SERVICE", "CALL SERVICE");
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(CONTENT_TYPE, CONTENT_TYPE_VALUE);
        headers.put(AUTHORIZATION, idToken);
        headers.put("x-api-key","YOUR_API_KEY");

        mClient.getRecommendedRecipesSifu(headers, PreferenceUtil.getCountryCode(mContext),PreferenceUtil.getLanguagesPref(mContext),"*","RECIPES",0, 5 ).enqueue(new Callback<RecipeSearchResults>() {
            @Override
            public void onResponse(Call<RecipeSearchResults> call, Response<RecipeSearchResults> response) {
                // For a non-200 response the error body is dropped, and only the fixed text
                // "FAILURE" reaches the callback.
                if (response.code() == RESULT_OK) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("FAILURE");
                }
            }

            @Override
            public void onFailure(Call<RecipeSearchResults> call, Throwable t) {
                // Throwable.getMessage() may return null, so onDataFailure can receive null here.
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }

    /**
     * Sends only the API key header, with no Authorization or Content-Type. It passes index and
     * number straight through after the country and language preferences, and on success delivers
     * a List of RecipeDetails to the callback.
     */
    public void callServiceByNumber(String sifuRecipeID, int index,int number,Context mContext) {
        LogUtil.d("CALL-SIFU-SERVICE", "CALL SERVICE");
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("x-api-key","YOUR_API_KEY");

        mClient.getRecipesByNumber(headers,PreferenceUtil.getCountryCode(mContext), PreferenceUtil.getLanguagesPref(mContext), index, number).enqueue(new Callback<List<RecipeDetails>>() {
            @Override
            public void onResponse(Call<List<RecipeDetails>> call, Response<List<RecipeDetails>> response) {
                // Same rule as the other request: only status 200 is treated as success, and the
                // list body is forwarded unchecked.
                if (response.code() == RESULT_OK) {
                    mCallBack.onDataSuccess(response.body());
                } else {
                    mCallBack.onDataFailure("FAILURE");
                }
            }

            @Override
            public void onFailure(Call<List<RecipeDetails>> call, Throwable t) {
                mCallBack.onDataFailure(t.getMessage());
            }
        });

    }


}
