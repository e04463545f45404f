/*
 * Turns a search term into a query string, prefixed with ":ean:" or ":code:" depending on its
 * shape, and sends it asynchronously. The results, or an error message, go to the callback given
 * to the constructor. containNumbersOnly and isProductCode are the classifiers that
 * getProductSearchResults relies on. A 200 response with an empty product list for a short
 * all-digit term is reported as a failure carrying the message "true", so the caller can tell it
 * apart from a normal result.
 */
package com.evvotia.services.appdataserver.ProductSearch;

import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.AppDataClientSifu;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductSearchUseCase {

    private static final int RESULT_OK = 200;
    private static final String AUTHORIZATION = "Authorization";
    private static final String BEARER = "Bearer";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    private String mAccessToken;

    IAppDataAPIs mClient;
    private AppDataClientHybris.OnDataReceived mCallBack;
    AppDataClientHybris mService;

    public ProductSearchUseCase(AppDataClientHybris.OnDataReceived<ProductSearchResults> callBack) {
        mCallBack = callBack;
        mService = new AppDataClientHybris();
        mClient = AppDataClientHybris.getClient();
        // This second assignment replaces the first one, so requests go through
        // AppDataClientSifu's client.
        mClient = AppDataClientSifu.getClient();
    }

    public void getProductSearchResults(String uid, int currentPage, int pageSize, String categoryCode,
                                        String userPreferredBaseStore, String accessToken, String sort, String fields, String category, boolean isBarCode) {
        Map<String, String> header = new HashMap<>();
        // With token abc123, the header value is "Bearer abc123".
        header.put(AUTHORIZATION, BEARER + " " + accessToken);
        boolean isArticleNumberCaptured = false;
        //checking barcode or searched code if there is just numbers less than 13 consider as article number
        categoryCode = categoryCode.trim();

        // categoryCode must be non-null because it is trimmed first. For a scanned barcode, any
        // all-digit term becomes ":ean:" plus the digits, and any other term is sent as it is.
        if (isBarCode) {
            if (containNumbersOnly(categoryCode)) {
                categoryCode = ":ean:" + categoryCode;
            }
        } else {
            // For a typed term, 13 or more digits gets the ":ean:" prefix. Twelve or fewer digits
            // gets ":code:" and sets the flag, so "123456" becomes ":code:123456". A
            // digits-word-digits form such as "12-ab-3" gets ":code:" without the flag. Anything
            // else is sent unchanged.
            if (containNumbersOnly(categoryCode) && categoryCode.length() > 12) {
                categoryCode = ":ean:" + categoryCode;
            } else if (containNumbersOnly(categoryCode) && categoryCode.length() < 13) {
                isArticleNumberCaptured = true;
                categoryCode = ":code:" + categoryCode;
            } else if (isProductCode(categoryCode)) {
                categoryCode = ":code:" + categoryCode;
            }
        }

        String currentPageSize = "FULL";

        // The anonymous callback can only read an effectively final local, so the flag is copied
        // here.
        final boolean isArticleNumberCapturedFinal = isArticleNumberCaptured;
        Call<ProductSearchResults> call = mClient.getProductSearchRecults(header, uid, userPreferredBaseStore, currentPageSize, currentPage, pageSize, categoryCode.trim(), sort, fields, category, "mobile");
        call.enqueue(new Callback<ProductSearchResults>() {
            @Override
            public void onResponse(Call<ProductSearchResults> call, Response<ProductSearchResults> response) {
                int responseCode = response.code();
                /**
                 * Check product is avaliable or not, if isArticleNumberCapturedFinal is true and no
                 * product is found, report failure "true".
                 */
                if (responseCode == RESULT_OK && response.body().getProducts().size() == 0 && isArticleNumberCapturedFinal) {
                    mCallBack.onDataFailure("true");
                } else if (responseCode == RESULT_OK) {
                    // This covers every other 200 response, including an empty list when the flag
                    // is false.
                    mCallBack.onDataSuccess(response.body());
                } else {
                    // Any non-200 status reports the HTTP reason phrase.
                    mCallBack.onDataFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<ProductSearchResults> call, Throwable t) {
                // This runs for transport or parsing failures, and t.getMessage() can be null.
                mCallBack.onDataFailure(t.getMessage());
            }
        });
    }


    /**
     * matches() requires the whole string to be digits, so "123" is true while "12a" and "" are
     * false. The pattern is recompiled on each call.
     */
    public boolean containNumbersOnly(String timeStr) {
        Pattern r = Pattern.compile("\\d+");
        Matcher m = r.matcher(timeStr);
        return m.matches();
    }

    /**
     * The whole string must be digits, a hyphen, word characters, a hyphen, then digits, so
     * "12-ab-3" matches and "12-ab" does not. \w also accepts digits and underscore.
     */
    public boolean isProductCode(String timeStr) {
        Pattern r = Pattern.compile("\\d+-\\w+-\\d+");
        Matcher m = r.matcher(timeStr);
        return m.matches();
    }
}
