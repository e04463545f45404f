package com.raldeto.webshop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.evvotia.services.appdataserver.HybrisAccessTokenResponseModel;
import com.evvotia.services.appdataserver.dto.usecases.UpdateDtoUserUsecase;
import com.evvotia.services.appdataserver.login.UserLoginUsecase;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.evvotia.services.appdataserver.requests.HybrisTokenRequestModel;
import com.evvotia.services.appdataserver.requests.HybrisTokenRequestUseCase;
import com.google.gson.JsonObject;
import com.raldeto.webshop.app.commerce.query.LoginResponseModel;
import com.raldeto.webshop.app.commerce.query.QueryLoginV2;
import com.raldeto.webshop.testing.AndroidKeyStoreStandIn;
import com.raldeto.webshop.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import webshop.stub.StubServer;

/** Sifu token keep-alive, soft login and DTO user update: the public calls other screens use. */
@RunWith(RobolectricTestRunner.class)
public class AccountCallsTest {

    private static final String EMAIL = "chef@example.org";
    private StubServer server;
    private JsonObject user;
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = Backend.start();
        user = new JsonObject();
        user.addProperty("email", EMAIL);
        user.addProperty("password", "Secret#123");
        user.addProperty("userId", "u-1");
        // The stub's sign-in and login routes compare passwords against this plain value.
        server.users.put(EMAIL, user);
        PreferenceUtil.setCountryCode(ctx, "de");
        PreferenceUtil.setSiteCode(ctx, "ufs-de");
        PreferenceUtil.setSiteId(ctx, "ufs-de");
        PreferenceUtil.setEmailPref(ctx, EMAIL);
        PreferenceUtil.setUserId(ctx, "u-1");
        // The encrypted form the app keeps; softLoginWithStoredCredentials decrypts it and must
        // get Secret#123 back for the login to pass.
        PreferenceUtil.setAuthKey(ctx, CipherUtil.saveKey("Secret#123"));
    }

    @After
    public void tearDown() throws Exception {
        // Backend.stop keeps running the main looper until the server log stops growing, so late
        // replies land before the server shuts down.
        Backend.stop(server);
    }

    /**
     * A failure arrives as a "failure: ..." String, so a later cast to the expected model fails
     * with ClassCastException.
     */
    private <T> AppDataClientHybris.OnDataReceived<T> collect() {
        return new AppDataClientHybris.OnDataReceived<T>() {
            @Override
            public void onDataSuccess(T data) {
                results.add(data);
            }

            @Override
            public void onDataFailure(String error) {
                results.add("failure: " + error);
            }
        };
    }

    private String hybrisToken() throws Exception {
        HybrisTokenRequestModel model = new HybrisTokenRequestModel();
        model.setClient_id("android");
        model.setClient_secret("CLIENT_SECRET_PLACEHOLDER");
        model.setGrant_type("client_credentials");
        new HybrisTokenRequestUseCase(collect(), ctx).getHybrisToken(model, false);
        Backend.await(() -> !results.isEmpty());
        // Removing the token reply leaves results empty for the calling test's own await.
        return ((HybrisAccessTokenResponseModel) results.remove(0)).getAccess_token();
    }

    /** A valid token is only confirmed; an expired one is replaced by a fresh sign-in token. */
    @Test
    public void tokenKeepAliveRenewsExpiredToken() throws Exception {
        AuthTokenUtil.TokenValidate report = new AuthTokenUtil.TokenValidate() {
            @Override
            public void onValidateTokenDataSuccess(Object data) {
                results.add("valid");
            }

            @Override
            public void onSifuTokenDataSuccess(Object data) {
                results.add("renewed");
            }

            @Override
            public void onSifuTokenDataFailure(String error) {
                results.add("failure: " + error);
            }
        };
        // Registers tok-1 as issued to EMAIL, so the stub's validate route accepts it and the
        // report records "valid".
        server.tokens.put("tok-1", EMAIL);
        PreferenceUtil.setSifuToken(ctx, "tok-1");
        // Constructing AuthTokenUtil starts the check; its outcome arrives only through report.
        new AuthTokenUtil(ctx, report);
        Backend.await(() -> !results.isEmpty());
        assertEquals("valid", results.remove(0));
        // The server never issued this token, so validation fails and the util has to renew it.
        PreferenceUtil.setSifuToken(ctx, "expired");
        new AuthTokenUtil(ctx, report);
        Backend.await(() -> !results.isEmpty());
        assertEquals("renewed", results.get(0));
        assertNotEquals("expired", PreferenceUtil.getSifuToken(ctx));
        // The new token must both be stored in the preferences and be one the server issued for
        // EMAIL.
        assertEquals(EMAIL, server.tokens.get(PreferenceUtil.getSifuToken(ctx)));
    }

    /** The stored e-mail and password log in again through Hybris and give a Sifu token of that user. */
    @Test
    public void softLoginWithStoredCredentials() throws Exception {
        // The stub's login route answers 401 unless the request carries a client token that it
        // issued.
        String hybris = hybrisToken();
        QueryLoginV2 query = new QueryLoginV2();
        query.setUserId(PreferenceUtil.getEmailPref(ctx));
        query.setPassword(CipherUtil.getKey(PreferenceUtil.getAuthKey(ctx)));
        query.setCountryCode(PreferenceUtil.getCountryCode(ctx));
        query.setSiteCode(PreferenceUtil.getSiteId(ctx));
        new UserLoginUsecase(query, hybris, PreferenceUtil.getBaseSiteCode(ctx), collect()).callLoginService();
        Backend.await(() -> !results.isEmpty());
        LoginResponseModel login = (LoginResponseModel) results.get(0);
        // The stub maps the sifuToken it issues to the user's e-mail and echoes the client token
        // back as access_token.
        assertEquals(EMAIL, server.tokens.get(login.getSifuToken()));
        assertEquals(hybris, login.getAccess_token());
    }

    /** The DTO update marks the signed-in user as a DTO user in Hybris. */
    @Test
    public void dtoUserUpdateMarksUser() throws Exception {
        String hybris = hybrisToken();
        server.tokens.put("tok-1", EMAIL);
        // The stub's DTO route checks that tok-1 maps to the user named in the request path.
        new UpdateDtoUserUsecase(collect(), ctx).updateDTOUser(hybris, "tok-1");
        Backend.await(() -> !results.isEmpty());
        // user is the same JsonObject that the server keeps under EMAIL, so the route's
        // is_dto_user write is visible here.
        assertEquals("1", user.get("is_dto_user").getAsString());
    }
}
