/*
 * Uses Gson to turn fixed JSON into an instance of the class passed to the constructor, giving
 * tests a model shaped like a parsed response.
 */
package junit.LoginTest;

import com.google.gson.Gson;

/**
 * This is to construct dummy response data like retrofit model
 */
public class LoginMockPojo<T> {

    Class<T> pojoclass;

    Gson gson = new Gson();

    public LoginMockPojo(Class<T> pojoclass) {
        this.pojoclass = pojoclass;
    }

    private T getJson(String json) {

        return gson.fromJson(json, pojoclass);

    }

    /**
     * Each call parses anew, so every caller gets its own object.
     */
    public T getHybrisToken() {
        final String json = "{\"access_token\":\"ACCESS_TOKEN_PLACEHOLDER\",\"token_type\":\"bearer\",\"expires_in\":2562356,\"scope\":\"basic extended openid\"}";
        return getJson(json);
    }
}
