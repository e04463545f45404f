/*
 * Declares the Retrofit HTTP contract the app uses to reach several back ends: admin-panel
 * endpoints under api/v2, the product, cart, loyalty, auth and recipe service, and the commerce
 * endpoints under ufscommercewebservices/v2. Each abstract method only describes a request (verb,
 * path, query, header and body bindings), and Retrofit generates the implementation. A returned
 * Call sends nothing until it is executed or enqueued, and a returned Observable sends nothing
 * until it is subscribed. Most methods take a caller-built header map, so authentication and
 * locale headers come from the caller rather than this interface. The host a call reaches depends
 * on the base URL of the Retrofit instance that creates it, except where the annotation or an @Url
 * argument supplies a full URL.
 */
package com.evvotia.services.appdataserver;

import com.evvotia.services.appdataserver.PDP.model.ProductDetailFullResponse;
import com.evvotia.services.appdataserver.ProductSearch.ProductSearchResults;
import com.evvotia.services.appdataserver.PromoCodes.AppliedPromoBeforeOrderResponse;
import com.evvotia.services.appdataserver.PromoCodes.MgmPromoResponseModel;
import com.evvotia.services.appdataserver.PromoCodes.PendingLoylaltyPointsResponse;
import com.evvotia.services.appdataserver.PromoCodes.PromoValidationResponse;
import com.evvotia.services.appdataserver.PromoCodes.UpdatedOrderAdminResponse;
import com.evvotia.services.appdataserver.cart.model.CartCountModel;
import com.evvotia.services.appdataserver.cart.model.CartDetailsResponse;
import com.evvotia.services.appdataserver.cart.model.EmptyBodyModel;
import com.evvotia.services.appdataserver.checkout.model.AddProductResponse;
import com.evvotia.services.appdataserver.checkout.model.AddProductsRequest;
import com.evvotia.services.appdataserver.checkout.model.CartResponse;
import com.evvotia.services.appdataserver.checkout.model.DeliveryAddressRequest;
import com.evvotia.services.appdataserver.checkout.model.DeliveryAddressResponse;
import com.evvotia.services.appdataserver.checkout.model.PaymentDetailsRequest;
import com.evvotia.services.appdataserver.checkout.model.PaymentDetailsResponse;
import com.evvotia.services.appdataserver.checkout.model.PlaceOrderRequestBody;
import com.evvotia.services.appdataserver.checkout.model.PlaceOrderResponse;
import com.evvotia.services.appdataserver.dto.domain.UpdatedDTOResponse;
import com.evvotia.services.appdataserver.products.MultipleSearch.Model.Promotiondetailsproducts;
import com.evvotia.services.appdataserver.products.PLP.model.ProductResponse;
import com.evvotia.services.appdataserver.products.category.model.ProductCategoryResponseModel;
import com.evvotia.services.appdataserver.recipes.model.RecipeDetails;
import com.evvotia.services.appdataserver.recommended.RecommendedAdminResponse;
import com.evvotia.services.appdataserver.recommended.RecommendedSifuModel;
import com.evvotia.services.appdataserver.recommended.RecommendedSifuModelNew;
import com.evvotia.services.appdataserver.register.model.RegistrationRequestModel;
import com.evvotia.services.appdataserver.register.model.RegistrationResponseModel;
import com.evvotia.services.appdataserver.register.model.TermsAndConditionRequest;
import com.evvotia.services.appdataserver.register.model.TermsAndConditionResponseModel;
import com.evvotia.services.appdataserver.register.model.VendorListResponse;
import com.evvotia.services.appdataserver.reorder.ReorderRequestPojo;
import com.evvotia.services.appdataserver.scan.model.ProductScanModel;
import com.evvotia.services.appdataserver.tradepartner.model.ChildTradePartnerResponse;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartner;
import com.evvotia.services.appdataserver.tradepartner.model.TradePartnerForUser;
import com.raldeto.webshop.app.commerce.query.LoginResponseModel;
import com.raldeto.webshop.app.commerce.query.QueryLoginV2;
import com.raldeto.webshop.feature.chat.model.ChatOldMessageResponse;
import com.raldeto.webshop.feature.chat.model.ChatResponse;
import com.raldeto.webshop.feature.chat.model.ChatStatusResponse;
import com.raldeto.webshop.feature.chat.model.ChatToSalesRepRequestBody;
import com.raldeto.webshop.feature.chat.model.ChatToSalesRepResponseModel;
import com.raldeto.webshop.feature.myaccount.model.AccountUpdateAdminPanel;
import com.raldeto.webshop.models.AddLoyalty;
import com.raldeto.webshop.models.AddToCartSifuRequest;
import com.raldeto.webshop.models.AemPromotionModel;
import com.raldeto.webshop.models.AppInstalledNotificationModel;
import com.raldeto.webshop.models.BannerModel;
import com.raldeto.webshop.models.BusinessListModel;
import com.raldeto.webshop.models.BusinessType;
import com.raldeto.webshop.models.ChangePasswordRequestModel;
import com.raldeto.webshop.models.ChangePasswordResponseModel;
import com.raldeto.webshop.models.CitiesTRModel;
import com.raldeto.webshop.models.CookSaveLoyaltyModel;
import com.raldeto.webshop.models.CountryLoyaltyPointsResponseModel;
import com.raldeto.webshop.models.CreateCartSifuResponse;
import com.raldeto.webshop.models.DeliveryDatesResponseModel;
import com.raldeto.webshop.models.EmailVerificationRequest;
import com.raldeto.webshop.models.EmailVerificationResponse;
import com.raldeto.webshop.models.FavProductListTR;
import com.raldeto.webshop.models.FavoriteProductModel;
import com.raldeto.webshop.models.FavoriteProductRequestModel;
import com.raldeto.webshop.models.FavoriteProductRequestTrModel;
import com.raldeto.webshop.models.FirstOrderIncentiveAdmin;
import com.raldeto.webshop.models.FirstOrderProductResponse;
import com.raldeto.webshop.models.ForgotPasswordRequestModel;
import com.raldeto.webshop.models.GetAllCountrieLanguage;
import com.raldeto.webshop.models.GetCartSifuCountResponse;
import com.raldeto.webshop.models.GetCartSifuResponse;
import com.raldeto.webshop.models.HybrisBusinessType;
import com.raldeto.webshop.models.LoginstatusModel;
import com.raldeto.webshop.models.LoyaltyCode;
import com.raldeto.webshop.models.LoyaltyListerModel;
import com.raldeto.webshop.models.LoyaltyPointsModel;
import com.raldeto.webshop.models.LoyaltyProduct;
import com.raldeto.webshop.models.LoyaltyProductBase;
import com.raldeto.webshop.models.LoyaltyProgramVideo;
import com.raldeto.webshop.models.NotificationFinalModel;
import com.raldeto.webshop.models.NotificationUpdateRequestModel;
import com.raldeto.webshop.models.NotificationsCount;
import com.raldeto.webshop.models.ProductResponseSifuMain;
import com.raldeto.webshop.models.ProfileImageUploadResponse;
import com.raldeto.webshop.models.RecipeDetailMainModel;
import com.raldeto.webshop.models.RecipeFavouriteResponseModel;
import com.raldeto.webshop.models.RecipeFilterListResponse;
import com.raldeto.webshop.models.RecipeSearchResults;
import com.raldeto.webshop.models.RecipeSwipeModel;
import com.raldeto.webshop.models.RecipieModel;
import com.raldeto.webshop.models.RecommendedModel;
import com.raldeto.webshop.models.RegisterUserResponse;
import com.raldeto.webshop.models.RegistrationandFirstOrderModel;
import com.raldeto.webshop.models.RequestEcomProfileUpdate;
import com.raldeto.webshop.models.ResendEmailRequestModel;
import com.raldeto.webshop.models.SampleOrderProduct;
import com.raldeto.webshop.models.SampleOrderRequestPojo;
import com.raldeto.webshop.models.SavedFavouriteRecipeModel;
import com.raldeto.webshop.models.ScreenTrackerInfo;
import com.raldeto.webshop.models.SifuLoyaltyProduct;
import com.raldeto.webshop.models.SifuMultipleProductModel;
import com.raldeto.webshop.models.SifuPdp;
import com.raldeto.webshop.models.StandardAdminResponseModel;
import com.raldeto.webshop.models.TradePartnerModel;
import com.raldeto.webshop.models.UnFavouriteRequestModel;
import com.raldeto.webshop.models.UpdateInCartSifuRequest;
import com.raldeto.webshop.models.UpdateTPResponse;
import com.raldeto.webshop.models.UpdateUserResponseModel;
import com.raldeto.webshop.models.UserInfoResponseModelSifu;
import com.raldeto.webshop.models.UserProfileLoyaltyAndTrade;
import com.raldeto.webshop.models.UserProfileResponseModel;
import com.raldeto.webshop.models.ValidateMobileRequest;
import com.raldeto.webshop.models.ValidateTaxNumber;
import com.raldeto.webshop.models.WishListResponsePojo;
import com.raldeto.webshop.models.WishListResponseTr;
import com.raldeto.webshop.models.customerprofile.CustomerProfileResponse;
import com.raldeto.webshop.models.customerprofile.UpdateProfileRequestModel;
import com.raldeto.webshop.models.featurelist.FeatureListResponseModel;
import com.raldeto.webshop.models.hybrishorderhistory.OrderHistoryResponse;
import com.raldeto.webshop.models.hybrishorderhistorydetails.HybrisGetOrderDetailsResponse;
import com.raldeto.webshop.models.orderhistory.OrderHistory;
import com.raldeto.webshop.models.orderhistory.response.OrderHistoryReOrderResponse;
import com.raldeto.webshop.models.payment.Payments;
import com.raldeto.webshop.models.placeorder.PlaceOrderRequestForTurkey;
import com.raldeto.webshop.models.placeorder.PlaceOrderResponseForTurkey;
import com.raldeto.webshop.models.placeorder.SifuPlaceOrderRequest;
import com.raldeto.webshop.models.placeorder.SifuPlaceOrderResponse;
import com.raldeto.webshop.models.salesrep.SalesRepresentative;
import com.raldeto.webshop.models.vendordetails.VendorDetailsRequest;
import com.raldeto.webshop.models.vendordetails.VendorDetailsResponse;
import com.raldeto.webshop.user.AddVendorResponse;
import com.raldeto.webshop.user.MyProfileVendors;
import com.raldeto.webshop.user.UserVendorDetails;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Holds only request descriptions and compile-time string constants; because the constants are
 * compile-time constants, they can be concatenated into annotation values, as the Content-Type
 * headers and the phone validation path do.
 */
public interface IAppDataAPIs {
    String CONTENT_TYPE = "Content-Type";
    /**
     * Absolute admin-panel root ending in a slash; under Retrofit's URL resolution, relative paths
     * without a leading slash, such as the api/v2 ones, are appended beneath its path segment,
     * while a path starting with a slash would replace that segment.
     */
    String ADMIN_PANEL_BASE_URL = "https://adminpanel.example/global/";
    /**
     * Absolute root ending in a slash, so that relative paths without a leading slash resolve
     * beneath it if it is used as a base URL.
     */
    String SIFU_LOYALTI_LISTER_URL = "https://lister.webshop.example/";
    /**
     * Also concatenated into the validateMobileNumber annotation, which pins that one request to
     * this host whatever base URL the Retrofit instance was built with.
     */
    String SIFU_BASE_URL = "https://api.webshop.example/";

    /*------------------------------------AoM Calls---------------------------------------------*/

    @POST("api/v2/update-user")
    Call<UpdateUserResponseModel> updateUser(@Query("action") String action, @Query("email") String email,
                                             @Query("pin_code") String pin_code, @Query("country_code") String country_code,
                                             @Query("first_name") String first_name, @Query("last_name") String last_name,
                                             @Query("device_token") String device_token,
                                             @Query("device_os_version") String device_os_version,
                                             @Query("device_os") String device_os,
                                             @Query("device_model") String device_model,
                                             @Query("age_verification") String age_verification,
                                             @Query("news_letter_opt_in") String news_letter_opt_in,
                                             @Query("promotion_opt_in") String promotion_opt_in,
                                             @Query("event_opt_in") String event_opt_in,
                                             @Query("bt_id") String bt_id,
                                             @Query("business_code") String business_code,
                                             @Query("business_name") String businessName,
                                             @Query("tp_id") int tpId);

    @POST("api/v2/update-user")
    Call<UpdateUserResponseModel> updateUserLogin(@Query("action") String action, @Query("email") String email,
                                                  @Query("pin_code") String pin_code, @Header("country_code") String country_code,
                                                  @Query("device_token") String device_token,
                                                  @Query("device_os_version") String device_os_version,
                                                  @Query("device_os") String device_os,
                                                  @Query("device_model") String device_model);

    /**
     * Update-user variant that also sends is_dto_user; tpId is a primitive int, so tp_id is always
     * in the query (for example tp_id=0 when the caller passes 0), unlike the String fields, which
     * vanish when null.
     */
    @POST("api/v2/update-user")
    Call<UpdateUserResponseModel> updateDTOUser(@Query("action") String action, @Query("email") String email,
                                                @Query("pin_code") String pin_code, @Header("country_code") String country_code,
                                                @Query("first_name") String first_name, @Query("last_name") String last_name,
                                                @Query("device_token") String device_token,
                                                @Query("device_os_version") String device_os_version,
                                                @Query("device_os") String device_os,
                                                @Query("device_model") String device_model,
                                                @Query("bt_id") String bt_id, @Query("business_code") String business_code,
                                                @Query("business_name") String businessName,
                                                @Query("tp_id") int tpId, @Query("is_dto_user") String isDTOUser);

    /**
     * Sends the update-user path a serialized body instead of query fields; the result is the raw
     * ResponseBody, which the caller has to read and close itself, as OkHttp requires for response
     * bodies.
     */
    @POST("api/v2/update-user")
    Call<ResponseBody> updateAccountAdminPanel(@Body AccountUpdateAdminPanel accountUpdateAdminPanel);

    //<Start> AoM Calls for Loyalty of TR

    @GET("api/v2/get-pending-loyalty-points")
    Call<PendingLoylaltyPointsResponse> getPendingLoyaltyPoints(@Query("email_id") String email);

    /**
     * POST with no body: email, promo code and order id all travel in the query string, and any of
     * them that is null is left out of it.
     */
    @POST("api/v2/after_order_placed_successfully")
    Call<UpdatedOrderAdminResponse> updateOrderToAdmin(@Query("email_id") String email, @Query("promocode") String promocode,
                                                       @Query("order_id") String order_id);

    /**
     * Reads, for the email, the promo code stored before an order exists, parsed into the same
     * PromoValidationResponse type that validatePromoCode returns.
     */
    @GET("api/v2/get-applied-promo-before-orderplaced")
    Call<PromoValidationResponse> getAppliedPromoBeforeOrderplaced(@Query("email_id") String email);

    /**
     * Stores a promo code against the email ahead of ordering; unSetAppliedPromoBeforeOrderplaced
     * takes the same two query parameters on a sibling path.
     */
    @POST("api/v2/set-applied-promo-before-orderplaced")
    Call<AppliedPromoBeforeOrderResponse> setAppliedPromoBeforeOrderplaced(@Query("email_id") String email,
                                                                           @Query("promo_code") String code);

    /**
     * Call<Void> discards any response body, so the caller can learn the outcome only from the
     * HTTP status of the returned Response.
     */
    @POST("api/v2/unset-applied-promo-before-orderplaced")
    Call<Void> unSetAppliedPromoBeforeOrderplaced(@Query("email_id") String email,
                                                  @Query("promo_code") String code);

    @POST
    Call<AppliedPromoBeforeOrderResponse> setAppliedPromoBeforeOrderplaced(@Url String url);

    /**
     * Passes a status string to the admin panel for the email; both values go in the query of a
     * body-less POST, and the Void result leaves only the status code to check.
     */
    @POST("api/v2/update_admin_flag_status_after_sifu")
    Call<Void> updateAdminFlagStatusAfterSifu(@Query("email_id") String emailId,
                                              @Query("SIFU_response_status") String sifuStatus);

    /**
     * Keyed by loyalty history, user and order identifiers, all sent as query parameters on a POST
     * with no body; a null identifier is dropped from the URL rather than sent empty.
     */
    @POST("api/v2/admin_flag_status_after_order_placed")
    Call<Void> updateAdminFlagStatus(@Query("loyalty_history_id") String loyaltyHistoryId,
                                     @Query("user_id") String userId, @Query("order_id") String orderId,
                                     @Query("SIFU_response_status") String sifuStatus);

    /**
     * isFirstOrder is a primitive int, so is_first_order is always present in the query, for
     * example is_first_order=0, whereas a null email or promo code is omitted.
     */
    @GET("api/v2/validate_promo_code")
    Call<PromoValidationResponse> validatePromoCode(@Query("email_id") String email,
                                                    @Query("promocode") String promocode,
                                                    @Query("is_first_order") int isFirstOrder);

    //<End> AoM Calls for Loyalty of TR

    @GET("api/v2/get-country-loyalty-points")
    Call<CountryLoyaltyPointsResponseModel> getCountryLoyaltyPoints();

    /**
     * Same path as getFirstOrderInccentiveAdmin but with a country_code header and a different
     * response model; if country_code is null, Retrofit skips the header and the two requests
     * become identical on the wire.
     */
    @GET("api/v2/get-incentive-product")
    Call<FirstOrderProductResponse> getFirstOrderIncentiveProduct(@Header("country_code") String country_code);

    /**
     * Header-less form of the incentive product request, whose body is mapped to
     * FirstOrderIncentiveAdmin instead of FirstOrderProductResponse.
     */
    @GET("api/v2/get-incentive-product")
    Call<FirstOrderIncentiveAdmin> getFirstOrderInccentiveAdmin();

    /**
     * Returns an RxJava Observable instead of a Call, so the request runs when subscribed and can
     * be combined with other streams; tradepartner_id is a boxed Integer, so passing null leaves
     * it out of the query.
     */
    @GET("api/v2/get-promotion-list")
    Observable<RegistrationandFirstOrderModel> getCountryLoyaltyPointsandgetFirstOrderInccentiveAdmin(@Query("email_id") String email_id,
                                                                                                      @Query("tradepartner_id") Integer tradepartner_id);

    /**
     * One of five methods on the trigger_push_notification path; they differ only in which query
     * fields go with action and in the response model they parse.
     */
    @POST("api/v2/trigger_push_notification")
    Call<MgmPromoResponseModel> callM2Mnotification(@Query("action") String action,
                                                    @Query("promo_code") String promo_code);

    /**
     * Country goes in an App-Country-Code header here, a different header name from the
     * country_code header that the other admin calls in this interface use.
     */
    @GET("api/v2/get-available-delivery-dates")
    Call<DeliveryDatesResponseModel> getDeliveryDates(@Header("App-Country-Code") String countryCode);

    /**
     * Parameterless admin-panel business list; an overload with the same name targets the commerce
     * businessTypes path and takes headers, site, fields, language and client.
     */
    @GET("api/v2/get-business-types")
    Call<BusinessListModel> getBusinessList();

    /**
     * Different path from getBusinessList; keyed by the country_code header and parsed into
     * BusinessType rather than BusinessListModel.
     */
    @GET("api/v2/business-types")
    Call<BusinessType> getBusinessType(@Header("country_code") String country);

    /**
     * Takes no arguments, so every request built from it is identical apart from headers that
     * Retrofit or OkHttp add on their own.
     */
    @GET("api/v2/get-app-feature-status")
    Call<FeatureListResponseModel> getFeatureList();

    /**
     * Takes no arguments and maps the body to RecommendedModel; compare
     * getRecommendedProductsSifu, which asks the product service and takes a type filter.
     */
    @GET("api/v2/getrecommendendproducts")
    Call<RecommendedModel> getRecommendedList();

    /**
     * POST whose only data is the email query; the raw ResponseBody result leaves parsing and
     * closing to the caller.
     */
    @POST("api/v2/remove-profile-picture")
    Call<ResponseBody> removeProfileImage(@Query("email_id") String emailId);

    /**
     * Another update-user variant, this one returning UpdateTPResponse; its parameter order
     * differs from updateUser (tp_id first, device_model last), and since almost every argument is
     * a String, a misplaced argument compiles but sends the wrong field.
     */
    @POST("api/v2/update-user")
    Call<UpdateTPResponse> updateLatestTradePartner(@Query("tp_id") int tpId, @Query("action") String action,
                                                    @Query("email") String email,
                                                    @Header("country_code") String countryCode,
                                                    @Query("device_token") String deviceToken,
                                                    @Query("device_os") String deviceOS,
                                                    @Query("device_os_version") String deviceOsVersion,
                                                    @Query("bt_id") String businessTypeId,
                                                    @Query("business_code") String businessTypeCode,
                                                    @Query("business_name") String businessTypeName,
                                                    @Query("device_model") String deviceModel);

    /**
     * Multipart request: each MultipartBody.Part in the array becomes its own part with the name
     * and filename it was built with, and emailId becomes a form-data part named email_id, sent
     * with the RequestBody's own media type.
     */
    @Multipart
    @POST("api/v2/add-profile-picture")
    Call<ProfileImageUploadResponse> uploadProfileImage(@Part final MultipartBody.Part[] profilePicture,
                                                        @Part("email_id") final RequestBody emailId);

    /**
     * trPartnerId is a primitive int and always sent; the banner request combines it with the
     * email in the query.
     */
    @GET("api/v2/get-tradepartner-banner")
    Call<BannerModel> getTradePartnerBanner(@Query("tradepartner_id") int trPartnerId, @Query("email_id") String emailId);

    /**
     * No-argument request whose body is parsed into GetAllCountrieLanguage.
     */
    @GET("api/v2/get-all-country-language")
    Call<GetAllCountrieLanguage> getAllCountryLanguages();

    /**
     * Records an analytics event: event, category, action and label are free-form query strings,
     * the email goes in the query and the country goes in a header.
     */
    @POST("api/v2/save-track-event-info")
    Call<ScreenTrackerInfo> sendSaveTrakingInfo(@Query("email") String email,
                                                @Header("country_code") String countryCode,
                                                @Query("event") String event, @Query("category") String category,
                                                @Query("action") String action, @Query("label") String label);

    /**
     * Screen counterpart of sendSaveTrakingInfo; hit_count is declared as a String, so the caller
     * must turn any counter into text before the call.
     */
    @POST("api/v2/save-track-screen-info")
    Call<ScreenTrackerInfo> save_Track_Screen_Info(@Query("email") String email,
                                                   @Header("country_code") String countryCode,
                                                   @Query("screen") String screen, @Query("hit_count") String hitCount);

    /**
     * Shares the notifications-list path with getRead_UnReadNotifications_List and
     * getNotifications; this form sends no page and parses the body into NotificationsCount.
     */
    @GET("api/v2/get-notifications-list")
    Call<NotificationsCount> getUnReadNotificationsCount(@Query("email_id") String key, @Query("read_unread") String status);

    /**
     * Paged form of the notifications list; page is a primitive int and so always present, sent
     * before the email and read_unread queries in parameter order.
     */
    @GET("api/v2/get-notifications-list")
    Call<NotificationFinalModel> getRead_UnReadNotifications_List(@Query("page") int page,
                                                                  @Query("email_id") String key,
                                                                  @Query("read_unread") String status);

    /**
     * Sends only the email query on the notifications-list path, with no page or read_unread
     * filter.
     */
    @GET("api/v2/get-notifications-list")
    Call<NotificationFinalModel> getNotifications(@Query("email_id") String key);

    /**
     * status is a String here but an int in sendUserLoginStatus, although both target the
     * track-users-status path; this form also takes no header map.
     */
    @POST("api/v2/track-users-status")
    Call<ChatStatusResponse> setUserStatus(@Query("email_id") String emailAddress, @Query("status") String status);

    /**
     * Caller-supplied headers are added as given; Retrofit throws when the request is built if the
     * map is null or holds a null key or value.
     */
    @POST("api/v2/track-users-status")
    Call<LoginstatusModel> sendUserLoginStatus(@HeaderMap Map<String, String> headers,
                                               @Query("email_id") String emailAddress,
                                               @Query("status") int status);

    /**
     * Filters recipes by sub_key, with the country in a header; no page query is sent, and
     * getFilteredRecipesByPage adds one.
     */
    @GET("api/v2/filter-recipes-subkey")
    Call<RecipieModel> getFilteredRecipes(@Query("sub_key") String skey,
                                          @Header("country_code") String country, @Query("email_id") String emailID);

    /**
     * Same as getFilteredRecipes plus a page number; num is a primitive int, so page is always in
     * the query, for example page=2.
     */
    @GET("api/v2/filter-recipes-subkey")
    Call<RecipieModel> getFilteredRecipesByPage(@Query("sub_key") String skey,
                                                @Header("country_code") String country, @Query("email_id") String emailID,
                                                @Query("page") int num);

    /**
     * Install notification: besides action, only device details are sent, with no email.
     */
    @POST("api/v2/trigger_push_notification")
    Call<AppInstalledNotificationModel> sendInstallSuccessNotification(@Query("action") String action,
                                                                       @Query("device_token") String deviceToken,
                                                                       @Query("device_os") String deviceOS,
                                                                       @Query("device_os_version") String deviceOsVersion,
                                                                       @Query("device_model") String deviceModel);

    /**
     * Registration notification: adds email and first name to the same device fields that the
     * install notification sends.
     */
    @POST("api/v2/trigger_push_notification")
    Call<NotificationFinalModel> sendRegistrationSuccessNotification(@Query("action") String action,
                                                                     @Query("device_token") String deviceToken,
                                                                     @Query("device_os") String deviceOS,
                                                                     @Query("device_os_version") String deviceOsVersion,
                                                                     @Query("device_model") String deviceModel,
                                                                     @Query("email_id") String emailID,
                                                                     @Query("first_name") String firstName);


    /**
     * Order notification carries only action, email and order id.
     */
    @POST("api/v2/trigger_push_notification")
    Call<NotificationFinalModel> sendOrderPlacedNotification(@Query("action") String action,
                                                             @Query("email_id") String emailID,
                                                             @Query("order_id") String order_id);

    /**
     * product_codes and product_names are single strings, so several products have to be combined
     * into one value for each before the call.
     */
    @POST("api/v2/trigger_push_notification")
    Call<NotificationFinalModel> sendLeavingAppWithoutBuyingProductNotification(@Query("action") String action,
                                                                                @Query("email_id") String emailID,
                                                                                @Query("product_codes") String product_codes,
                                                                                @Query("product_names") String product_names);


    /**
     * Returns a raw ResponseBody, whereas makeasfavoriterecipe sends the same GET with the same
     * parameters but parses the body into RecipeFavouriteResponseModel.
     */
    @GET("api/v2/make-as-favorite-recipe")
    Call<ResponseBody> doFavouriteRecipe(@Query("email_id") String emailId, @Query("recipe_code") String recipeCode,
                                         @Header("country_code") String country);

    /**
     * Raw-body twin of makeasunfavoriterecipe: same path, same query and header parameters, but
     * the caller handles the unparsed body.
     */
    @GET("api/v2/make-as-unfavorite-recipe")
    Call<ResponseBody> unFavouriteRecipe(@Query("email_id") String emailId, @Query("recipe_code") String recipeCode,
                                         @Header("country_code") String country);

    /**
     * The body is serialized by the converter of the Retrofit instance; passing a null request
     * model makes Retrofit throw instead of sending an empty body.
     */
    @POST("api/v2/track-notifications-opened")
    Call<StandardAdminResponseModel> updateNotification(@Body NotificationUpdateRequestModel notificationRequest);

    /**
     * Admin-panel recipe recommendations for the country header; compare
     * getRecommendedRecipesSifu, which queries the recipe search path with country and language in
     * the path.
     */
    @GET("api/v2/get-recommended-recipes")
    Call<RecommendedAdminResponse> getrecommendedAdminrecipes(@Header("country_code") String country);

    /**
     * Keyed only by the country_code header; a null country means the request goes out with no
     * country at all.
     */
    @GET("api/v2/get-loyalty-program-video")
    Call<LoyaltyProgramVideo> getLoyaltyProgramVideo(@Header("country_code") String country);

    /**
     * Paged list of all recipes with favourite markers for the email; pageNumber is always sent,
     * for example page=1.
     */
    @GET("api/v2/get-all-recipes-with-favorites")
    Call<RecipieModel> getrecipesByPageNumber(@Header("country_code") String country,
                                              @Query("email_id") String emailId, @Query("page") int pageNumber);

    /**
     * Unpaged twin of getrecipesByPageNumber on the same path, sending no page query.
     */
    @GET("api/v2/get-all-recipes-with-favorites")
    Call<RecipieModel> getrecipes(@Header("country_code") String country, @Query("email_id") String emailId);

    /**
     * Unpaged list of the email's saved favourite recipes.
     */
    @GET("api/v2/get-all-saved-favorite-recipe")
    Call<SavedFavouriteRecipeModel> getallsavedfavoriterecipe(@Query("email_id") String emailId);

    /**
     * Paged version of the saved-favourites request; the int page is always appended after the
     * email.
     */
    @GET("api/v2/get-all-saved-favorite-recipe")
    Call<SavedFavouriteRecipeModel> getallsavedfavoriterecipeByPageNumber(@Query("email_id") String emailId,
                                                                          @Query("page") int pageNumber);

    /**
     * Parsed twin of doFavouriteRecipe: same GET and parameters, body mapped to
     * RecipeFavouriteResponseModel.
     */
    @GET("api/v2/make-as-favorite-recipe")
    Call<RecipeFavouriteResponseModel> makeasfavoriterecipe(@Query("email_id") String emailId, @Query("recipe_code") String recipeCode,
                                                            @Header("country_code") String country);

    /**
     * Parsed twin of unFavouriteRecipe, with the body mapped to RecipeFavouriteResponseModel.
     */
    @GET("api/v2/make-as-unfavorite-recipe")
    Call<RecipeFavouriteResponseModel> makeasunfavoriterecipe(@Query("email_id") String emailId, @Query("recipe_code") String recipeCode,
                                                              @Header("country_code") String country);

    /**
     * Swipe recipes for the email, with the country sent as a header.
     */
    @GET("api/v2/get-recipe-swipe")
    Call<RecipeSwipeModel> getRecipieSwipe(@Query("email_id") String emailId, @Header("country_code") String country);

    /**
     * POST with no body; the email and recipe code identify what is stored, and the reply is
     * parsed into StandardAdminResponseModel.
     */
    @POST("api/v2/store-last-visited-recipe")
    Call<StandardAdminResponseModel> storeLastVisitedRecipe(@Query("email_id") String emailId,
                                                            @Query("recipe_code") String recipeCode);

    /**
     * Earlier chat messages for the email; unlike getSalesRepId, no header map is taken.
     */
    @GET("api/v2/get-opr-chat-history")
    Call<ChatOldMessageResponse> loadOldMessages(@Query("email_id") String email);

    @GET("api/v2/get-opr-sr-id")
    Call<ChatResponse> getSalesRepId(@HeaderMap Map<String, String> headers, @Query("email_id") String email);

    /**
     * Sales representatives by zip code, country header and trade partner; tPId is a primitive
     * int, so tp_id is always sent.
     */
    @GET("api/v2/get-salesrep-byzip")
    Call<SalesRepresentative> getSalesRepresentatives(@Header("country_code") String country,
                                                      @Query("zip_code") String zipCode, @Query("tp_id") int tPId);


    /**
     * Sends one chat message as the request body; the reply is parsed into
     * ChatToSalesRepResponseModel.
     */
    @POST("api/v2/save-operator-chat")
    Call<ChatToSalesRepResponseModel> sendChatMsgToSalesRep(@Body ChatToSalesRepRequestBody chatToSalesRepRequestBody);


    /*------------------------------------Sifu Loyalty Calls---------------------------------------*/

    @Headers({CONTENT_TYPE + ":application/json"})
    @GET("/ecom/loyalty/balance")
    Call<LoyaltyPointsModel> getLoyaltyBalance(@HeaderMap Map<String, String> headers,
                                               @Query("client_id") String clientId, @Query("client_secret") String clientSecret,
                                               @Query("locale") String locale);

    /**
     * Combines the static JSON Content-Type with caller headers; client credentials go in the
     * query and the loyalty addition goes in the body. Call<Void> leaves only the status code to
     * signal success.
     */
    @Headers({CONTENT_TYPE + ":application/json"})
    @POST("/ecom/loyalty/add")
    Call<Void> addLoyaltyBalance(@HeaderMap Map<String, String> headers,
                                 @Query("client_id") String clientId, @Query("client_secret") String clientSecret,
                                 @Body AddLoyalty addLoyaltyBody);

    /**
     * No leading slash, so this path is appended under the base URL's own path, while the
     * leading-slash product paths below resolve from the host root; all three path values must be
     * non-null, or Retrofit throws.
     */
    @GET("products/pnir/{country}/{language}/number/{number}")
    Call<SifuPdp> getSifuPDP(@HeaderMap Map<String, String> headers, @Path("country") String country,
                             @Path("language") String language,
                             @Path("number") String number);

    /**
     * pnir search; for example country DE, language de, keywords soup, skip 0 and take 10 build
     * /products/pnir/DE/de/search?q=soup&skip=0&take=10, with skip and take always present because
     * they are ints.
     */
    @GET("/products/pnir/{country}/{language}/search")
    Call<ProductResponseSifuMain> getSearchProductsSIFU(@HeaderMap Map<String, String> headers,
                                                        @Path("country") String country,
                                                        @Path("language") String language,
                                                        @Query("q") String keywords,
                                                        @Query("skip") int skip,
                                                        @Query("take") int take);

    /**
     * Identical to getSearchProductsSIFU except that the path lacks the pnir segment.
     */
    @GET("/products/{country}/{language}/search")
    Call<ProductResponseSifuMain> getSearchProductsSIFUNonDach(@HeaderMap Map<String, String> headers,
                                                               @Path("country") String country,
                                                               @Path("language") String language,
                                                               @Query("q") String keywords,
                                                               @Query("skip") int skip,
                                                               @Query("take") int take);

    /**
     * Keyword search; returnAllChildren is a primitive boolean, so it is always sent as true or
     * false after the int paging values.
     */
    @GET("/products/pnir/{country}/{language}/keywords/search")
    Call<ProductResponseSifuMain> getScanSearchProductsSIFU(@HeaderMap Map<String, String> headers,
                                                            @Path("country") String country,
                                                            @Path("language") String language,
                                                            @Query("q") String keywords,
                                                            @Query("skip") int skip,
                                                            @Query("take") int take,
                                                            @Query("returnAllChildren") boolean returnAllChildren);

    /**
     * Non-pnir twin of getScanSearchProductsSIFU, with the same query order.
     */
    @GET("/products/{country}/{language}/keywords/search")
    Call<ProductResponseSifuMain> getScanSearchProductsSIFUNonDach(@HeaderMap Map<String, String> headers,
                                                                   @Path("country") String country,
                                                                   @Path("language") String language,
                                                                   @Query("q") String keywords,
                                                                   @Query("skip") int skip,
                                                                   @Query("take") int take,
                                                                   @Query("returnAllChildren") boolean returnAllChildren);

    /**
     * Filter listing with no q parameter; filterUnavailable, both trade partner ids and
     * returnAllChildren are primitives and therefore always present, for example
     * parentTradePartnerId=0&tradePartnerId=0 when the caller passes zeros.
     */
    @GET("/products/pnir/{country}/{language}/keywords/filter")
    Call<ProductResponseSifuMain> getAllProductsSIFU(@HeaderMap Map<String, String> headers,
                                                     @Path("country") String country,
                                                     @Path("language") String language,
                                                     @Query("skip") int skip,
                                                     @Query("take") int take,
                                                     @Query("filterUnavailable") boolean filterUnavailable,
                                                     @Query("parentTradePartnerId") int parentTradePartnerId,
                                                     @Query("tradePartnerId") int tradePartnerId,
                                                     @Query("returnAllChildren") boolean returnAllChildren);

    /**
     * Non-pnir twin of getAllProductsSIFU, with the same query order.
     */
    @GET("/products/{country}/{language}/keywords/filter")
    Call<ProductResponseSifuMain> getAllProductsSIFUNonDach(@HeaderMap Map<String, String> headers,
                                                            @Path("country") String country,
                                                            @Path("language") String language,
                                                            @Query("skip") int skip,
                                                            @Query("take") int take,
                                                            @Query("filterUnavailable") boolean filterUnavailable,
                                                            @Query("parentTradePartnerId") int parentTradePartnerId,
                                                            @Query("tradePartnerId") int tradePartnerId,
                                                            @Query("returnAllChildren") boolean returnAllChildren);

    /**
     * The caller supplies the whole URL, so any category or filter query has to be built and
     * encoded into it already; a relative value is resolved against the base URL, and a null one
     * makes Retrofit throw.
     */
    @GET()
    Call<ProductResponseSifuMain> getAllProductsSIFUSubCategoryDACH(@HeaderMap Map<String, String> headers, @Url String url);

    /**
     * Same signature as the DACH subcategory call; the two differ only by name, so the URL passed
     * decides which catalogue is reached.
     */
    @GET()
    Call<ProductResponseSifuMain> getAllProductsSIFUSubCategoryNONDACH(@HeaderMap Map<String, String> headers, @Url String url);

    /**
     * Full-URL GET with a static form-urlencoded Content-Type; with no body, Retrofit sends that
     * value as a plain header on the GET.
     */
    @GET()
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Call<ProductResponse> getFilteredProductListForCategoryWithURL(@HeaderMap Map<String, String> headers,
                                                                   @Url String url);

    /**
     * Full-URL product filter whose body is parsed into ProductResponseSifuMain.
     */
    @GET()
    Call<ProductResponseSifuMain> getFilteredProductSifu(@HeaderMap Map<String, String> headers,
                                                         @Url String url);

    /**
     * Non-pnir product detail by number, with no leading slash, so like getSifuPDP it resolves
     * beneath the base URL's path.
     */
    @GET("products/{country}/{language}/number/{number}")
    Call<SifuPdp> getSifuPDPforTR(@HeaderMap Map<String, String> headers,
                                  @Path("country") String country,
                                  @Path("language") String language,
                                  @Path("number") String number);
    /**
     * Fetches a cart from a caller-built URL and parses it into the same CartDetailsResponse that
     * the commerce cart calls return.
     */
    @GET()
    Call<CartDetailsResponse> getCartWithURL(@HeaderMap Map<String, String> headers,
                                             @Url String url);

    /**
     * Caller-built URL whose body is parsed into TradePartnerModel.
     */
    @GET()
    Call<TradePartnerModel> getDUDetailsForTradePartner(@HeaderMap Map<String, String> headers,
                                                        @Url String url);

    /**
     * The body is read into a LinkedHashMap, so iteration follows the order in which the converter
     * inserted the keys, each mapping to a SifuLoyaltyProduct.
     */
    @GET("/productloyaltypoints/list")
    Call<LinkedHashMap<String, SifuLoyaltyProduct>> getSifuDoubleLoyalty(@HeaderMap Map<String, String> headers,
                                                                         @Query("siteCode") String siteCode);

    /**
     * Loyalty search on the pnir search path, adding a type filter to q, skip and take.
     */
    @GET("/products/pnir/{country}/{language}/search")
    Call<LoyaltyProductBase> getLoyaltyProducts(@HeaderMap Map<String, String> headers,
                                                @Path("country") String country,
                                                @Path("language") String language, @Query("q") String query,
                                                @Query("type") String type,
                                                @Query("skip") int skip,
                                                @Query("take") int take);

    /**
     * Non-pnir loyalty search uses keywords/search and adds a range parameter that the pnir
     * variant lacks; a null range is left out of the query.
     */
    @GET("/products/{country}/{language}/keywords/search")
    Call<LoyaltyProductBase> getLoyaltyProductsNonDach(@HeaderMap Map<String, String> headers,
                                                       @Path("country") String country,
                                                       @Path("language") String language, @Query("q") String query,
                                                       @Query("type") String type,
                                                       @Query("skip") int skip,
                                                       @Query("take") int take,
                                                       @Query("range") String range);

    /**
     * The EANs travel as one string in the eans query, so several codes have to be combined into
     * that single value.
     */
    @GET("products/pnir/{country}/{language}/eans")
    Call<List<RecommendedSifuModel>> getRecommendedProductsDetailsSifu(
            @HeaderMap Map<String, String> headers,
            @Path("country") String country,
            @Path("language") String language,
            @Query("eans") String eans);

    /**
     * Looks up products by codes with no country or language path segment; the header map
     * parameter has a different name but is bound exactly like the others.
     */
    @GET("products/codes")
    Call<List<RecommendedSifuModel>> getRecommendedProductsDetailsSifuForTR(@HeaderMap Map<String, String> glMapValues, @Query("codes") String eans);

    /**
     * Same path, parameters and result as getRecommendedProductsDetailsSifuForTR; only the method
     * and parameter names differ.
     */
    @GET("products/codes")
    Call<List<RecommendedSifuModel>> getRecommendedProductsDetailsSifuNonDach(@HeaderMap Map<String, String> headers,
                                                                              @Query("codes") String codes);

    /**
     * Leading-slash codes lookup whose body is parsed into an array rather than a List, unlike the
     * recommended-products codes lookups.
     */
    @GET("/products/codes")
    Call<SifuMultipleProductModel[]> getSifuProducts(@HeaderMap Map<String, String> headers,
                                                     @Query("codes") String codes);

    /**
     * pnir twin of getSifuProducts, with the same codes query and array result.
     */
    @GET("/products/pnir/codes")
    Call<SifuMultipleProductModel[]> getSifuProductsPnir(@HeaderMap Map<String, String> headers,
                                                         @Query("codes") String codes);

    /**
     * Relative path with a trailing slash; the type query is the only filter.
     */
    @GET("recommendation/")
    Call<List<RecommendedSifuModelNew>> getRecommendedProductsSifu(@HeaderMap Map<String, String> headers,
                                                                   @Query("type") String type);


    @GET("products/{country}/{lang}/keywords/search?q=*&skip=0&take=10&returnAllChildren=false&type=LOYALTY_REWARD")
    Call<LoyaltyListerModel> getLoyaltyCategoriesNonDach(@HeaderMap Map<String, String> headers,
                                                         @Path("country") String country, @Path("lang") String language);

    /**
     * pnir twin of getLoyaltyCategoriesNonDach, with the same fixed query string.
     */
    @GET("products/pnir/{country}/{lang}/keywords/search?q=*&skip=0&take=10&returnAllChildren=false&type=LOYALTY_REWARD")
    Call<LoyaltyListerModel> getLoyaltyCategories(@HeaderMap Map<String, String> headers,
                                                  @Path("country") String country, @Path("lang") String language);


    /**
     * Country path, language path and the whole query, including an already percent-encoded filter
     * value, are fixed in the annotation, so only the headers can vary between calls.
     */
    @GET("products/TR/tr/keywords/filter?filterOptions=%20&skip=0&take=100&returnAllChildren=false&type=LOYALTY_REWARD&f=%5Bslugified_category_name_facet~oeduel-programi%5D")
    Call<LoyaltyListerModel> getLoyaltyCategoriesForTR(@HeaderMap Map<String, String> glMapValues);

    /**
     * Non-pnir plain search, where range carries the category name and the int paging values are
     * always sent.
     */
    @GET("/products/{country}/{language}/search")
    Call<LoyaltyProductBase> getLoyaltyListerProduct(@HeaderMap Map<String, String> headers,
                                                     @Path("country") String country,
                                                     @Path("language") String language,
                                                     @Query("q") String term,
                                                     @Query("type") String type,
                                                     @Query("skip") int productSkip,
                                                     @Query("take") int productTake,
                                                     @Query("range") String categoryName);

    /**
     * pnir counterpart that uses keywords/search rather than search, with the same parameters in
     * the same order.
     */
    @GET("/products/pnir/{country}/{language}/keywords/search")
    Call<LoyaltyProductBase> getLoyaltyListerProductDACH(@HeaderMap Map<String, String> headers,
                                                         @Path("country") String country,
                                                         @Path("language") String language,
                                                         @Query("q") String term,
                                                         @Query("type") String type, @Query("skip") int productSkip,
                                                         @Query("take") int productTake, @Query("range") String categoryName);

    /**
     * Caller-built loyalty URL; the caller has to encode paging and filters into the string.
     */
    @GET()
    Call<LoyaltyProductBase> getLoyaltyNonDach(@HeaderMap Map<String, String> headers, @Url String url);

    /**
     * Same signature and result as getLoyaltyNonDach; only the name differs, so the URL passed
     * determines the request.
     */
    @GET()
    Call<LoyaltyProductBase> getChefLoyaltyProductsForTR(@HeaderMap Map<String, String> headers, @Url String url);


    /**
     * Third caller-built loyalty URL call with the identical signature and LoyaltyProductBase
     * result.
     */
    @GET()
    Call<LoyaltyProductBase> getLoyaltyProductsList(@HeaderMap Map<String, String> headers, @Url String url);

    /**
     * Single loyalty product by the ean path segment on the pnir path; productCode fills
     * loyaltyProductId and must be non-null.
     */
    @GET("/products/pnir/{countryCode}/{languageCode}/ean/{loyaltyProductId}")
    Call<LoyaltyProduct> getSingleLoyaltyProduct(@HeaderMap Map<String, String> headers, @Path("countryCode") String country,
                                                 @Path("languageCode") String language,
                                                 @Path("loyaltyProductId") String productCode);

    /**
     * Shares the products/codes path with the recommended lookups but parses the body into a List
     * of LoyaltyProduct, even when one code is sent.
     */
    @GET("products/codes")
    Call<List<LoyaltyProduct>> getSingleLoyaltyProductTR(@HeaderMap Map<String, String> headers,
                                                         @Query("codes") String productCode);

    /**
     * Non-pnir detail by number, parsed into the full commerce detail model rather than SifuPdp.
     */
    @GET("products/{country}/{language}/number/{number}")
    Call<ProductDetailFullResponse> getSifuPDPProductNonDach(@HeaderMap Map<String, String> headers, @Path("country") String country,
                                                             @Path("language") String language,
                                                             @Path("number") String number);

    /**
     * pnir twin of getSifuPDPProductNonDach, with the same parameters and response model.
     */
    @GET("products/pnir/{country}/{language}/number/{number}")
    Call<ProductDetailFullResponse> getSifuPDPProductDach(@HeaderMap Map<String, String> headers, @Path("country") String country,
                                                          @Path("language") String language,
                                                          @Path("number") String number);

    /**
     * All three values, including the grant type string chosen by the caller, go in the query of a
     * POST with no body.
     */
    @POST("/authorizationserver/oauth/token")
    Call<HybrisAccessTokenResponseModel> getHybrisToken(@Query("client_id") String clientID, @Query("client_secret") String clientSecret,
                                                        @Query("grant_type") String grantType);

    /**
     * Same token request with the full URL, query included, prepared by the caller.
     */
    @POST()
    Call<HybrisAccessTokenResponseModel> getHybrisTokenFromURL(@Url String url);

    /*------------------------------------Sifu Auth Calls---------------------------------------*/

    @GET("/auth/authenticate")
    @Headers({CONTENT_TYPE + ":application/x-www-form-urlencoded"})
    Call<String> login(@HeaderMap Map<String, String> headers, @Query("client_id") String clientId,
                       @Query("client_secret") String clientSecret, @Query("country") String country,
                       @Query("site") String siteId);

    /*------------------------------------Hybris Auth Calls---------------------------------------*/

    @POST("/ufscommercewebservices/v2/{baseSiteId}/login")
    Call<LoginResponseModel> loginUser(@HeaderMap Map<String, String> headers, @Body QueryLoginV2 loginModel,
                                       @Path("baseSiteId") String baseSiteId, @Query("client") String client);

    /**
     * Site id fills the path and client goes in the query; the registration data is the body,
     * which must not be null.
     */
    @POST("/ufscommercewebservices/v2/{site_id}/users")
    Call<RegistrationResponseModel> registerUser(@HeaderMap Map<String, String> headers,
                                                 @Body RegistrationRequestModel registerRequest,
                                                 @Path("site_id") String siteId, @Query("client") String client);

    /**
     * Different registration path that takes the same RegistrationRequestModel body but sends
     * client credentials in the query and returns RegisterUserResponse.
     */
    @POST("auth/register")
    Call<RegisterUserResponse> registrationSIFU(@HeaderMap Map<String, String> headers,
                                                @Body RegistrationRequestModel registrationRequestModel,
                                                @Query("client_id") String clientId, @Query("client_secret") String clientSecret);

    /**
     * Client credentials go in the query and the change details in the body; the result is parsed
     * into ChangePasswordResponseModel.
     */
    @POST("/auth/changePassword")
    Call<ChangePasswordResponseModel> changePassword(@HeaderMap Map<String, String> headers,
                                                     @Query("client_id") String clientId, @Query("client_secret") String clientSecret,
                                                     @Body ChangePasswordRequestModel changePasswordRequestModel);

    /**
     * Combines the email and client in the query with a ForgotPasswordRequestModel body, under the
     * site path; Call<Void> leaves only the status code to check.
     */
    @POST("/ufscommercewebservices/v2/{site_id}/forgottenpasswordtokens")
    Call<Void> forgottenPassword(@HeaderMap Map<String, String> headers, @Path("site_id") String siteId,
                                 @Query("email") String emailAddress,
                                 @Query("client") String client,
                                 @Body ForgotPasswordRequestModel forgotPasswordRequestModel);

    /**
     * Body-only reset request with caller headers and no site, client or query parameters.
     */
    @POST("auth/request/resetPassword")
    Call<Void> resetPasswordTriggerMail(@HeaderMap Map<String, String> headers,
                                        @Body ForgotPasswordRequestModel forgotPasswordRequestModel);

    /**
     * Confirmation check: headers plus an EmailVerificationRequest body, parsed into
     * EmailVerificationResponse.
     */
    @POST("auth/profile/confirm/check")
    Call<EmailVerificationResponse> emailVerification(@HeaderMap Map<String, String> headers,
                                                      @Body EmailVerificationRequest emailVerificationRequest);

    /**
     * Resends the confirmation mail; the reply is parsed into the same EmailVerificationResponse
     * as emailVerification.
     */
    @POST("auth/profile/confirm/send")
    Call<EmailVerificationResponse> resendVerificationMail(@HeaderMap Map<String, String> headers,
                                                           @Body ResendEmailRequestModel resendEmailRequestModel);

    /**
     * Same profile path as getUserProfileFromSifu; the two differ only in the response model the
     * body is parsed into.
     */
    @GET("/auth/profile")
    Call<UserProfileResponseModel> getUserProfileInformationFromSIFU(@HeaderMap Map<String, String> headers);

    /**
     * Its UserInfoResponseModelSifu result is the same type that updateAccountSifu posts back, so
     * a fetched profile can be modified and sent as the update body.
     */
    @GET("/auth/profile")
    Call<UserInfoResponseModelSifu> getUserProfileFromSifu(@HeaderMap Map<String, String> headers);

    /**
     * Posts the profile model as the body and returns the raw ResponseBody, which the caller reads
     * and closes.
     */
    @POST("auth/update/profile")
    Call<ResponseBody> updateAccountSifu(@HeaderMap Map<String, String> headers,
                                         @Body UserInfoResponseModelSifu userInfoResponse);

    /**
     * Site and user ids fill the path and must be non-null; client goes in the query.
     */
    @GET("ufscommercewebservices/v2/{site_id}/users/{user_id}")
    Call<CustomerProfileResponse> getCustomerProfile(@HeaderMap Map<String, String> headers, @Path("site_id") String siteId,
                                                     @Path("user_id") String userId, @Query("client") String client);

    /**
     * fields=DEFAULT is fixed in the path annotation, and Retrofit appends the client query after
     * it.
     */
    @POST("ufscommercewebservices/v2/{base_site_code}/users/{emailId}?fields=DEFAULT")
    Call<Void> updateHybrisUserProfile(@HeaderMap Map<String, String> headers, @Path("base_site_code") String siteId,
                                       @Path("emailId") String emailId,
                                       @Body UpdateProfileRequestModel updateProfileRequestModel,
                                       @Query("client") String client);

    /**
     * The absolute URL in the annotation overrides the base URL, so this call reaches the
     * SIFU_BASE_URL host from any Retrofit instance; the body is parsed as a single Boolean.
     */
    @Headers({CONTENT_TYPE + ":application/json"})
    @POST(SIFU_BASE_URL + "validate/phonenumber")
    Call<Boolean> validateMobileNumber(@HeaderMap Map<String, String> headers,
                                       @Body ValidateMobileRequest validateMobileRequest);

    /**
     * The leading slash makes the path resolve from the host root; with Call<Void>, the outcome is
     * signalled by the status code alone.
     */
    @POST("/validate/taxnumber")
    Call<Void> validateTaxNumber(@HeaderMap Map<String, String> headers,
                                 @Body ValidateTaxNumber validateTaxNumber);


    /*------------------------------------Sifu CART Calls---------------------------------------*/

    @POST("/ecom/cart")
    Call<CreateCartSifuResponse> createCartSifu(@HeaderMap Map<String, String> headers,
                                                @Query("currencyCode") String currency,
                                                @Query("locale") String locale, @Query("siteCode") String siteCode);

    /**
     * locale is the only query parameter; the item to add is carried in the AddToCartSifuRequest
     * body.
     */
    @POST("/ecom/cart/lineitem/add")
    Call<Void> addToCartSifu(@HeaderMap Map<String, String> headers,
                             @Body AddToCartSifuRequest addToCartSifuRequest,
                             @Query("locale") String locale);

    /**
     * Applies a loyalty code to the cart named by cartReferenceId; every value is a query
     * parameter on a POST with no body.
     */
    @POST("/ecom/cart/loyaltycode")
    Call<LoyaltyCode> addPromotionCodeSifu(@HeaderMap Map<String, String> headers,
                                           @Query("cartReferenceId") String cartReferenceId,
                                           @Query("locale") String locale,
                                           @Query("currencyCode") String currencyCode,
                                           @Query("loyaltyCode") String loyaltyCode,
                                           @Query("siteCode") String siteCode);

    /**
     * DELETE with only the cart reference; the reply is parsed into LoyaltyCode, like the add
     * call.
     */
    @DELETE("/ecom/cart/loyaltycode")
    Call<LoyaltyCode> removePromotionCodeSifu(@HeaderMap Map<String, String> headers,
                                              @Query("cartReferenceId") String cartReferenceId);

    /**
     * Changes a line item through an UpdateInCartSifuRequest body, with locale in the query.
     */
    @POST("/ecom/cart/lineitem/update")
    Call<Void> updateInCartSifu(@HeaderMap Map<String, String> headers,
                                @Body UpdateInCartSifuRequest updateInCartSifuRequest,
                                @Query("locale") String locale);

    /**
     * Removal is a POST to a delete path, not a DELETE request; the line is chosen by eanCode
     * within cartReferenceId.
     */
    @POST("/ecom/cart/lineitem/delete")
    Call<Void> deleteFromCartSifu(@HeaderMap Map<String, String> headers,
                                  @Query("cartReferenceId") String cartReferenceId,
                                  @Query("eanCode") String eanCode);

    /**
     * Full cart fetch; both trade partner ids are primitive ints, so they are always sent, for
     * example tradePartnerId=0.
     */
    @GET("/ecom/cart/{cart_id}")
    Call<GetCartSifuResponse> getSifuCart(@HeaderMap Map<String, String> headers,
                                          @Path("cart_id") String cartId,
                                          @Query("locale") String locale,
                                          @Query("parentTradePartnerId") int parentTradePartnerId,
                                          @Query("tradePartnerId") int tradePartnerId);

    /**
     * Same cart path without the trade partner ids, parsed into a count-only model.
     */
    @GET("/ecom/cart/{cart_id}")
    Call<GetCartSifuCountResponse> getSifuCartCount(@HeaderMap Map<String, String> headers,
                                                    @Path("cart_id") String cartId,
                                                    @Query("locale") String locale);

    /**
     * All inputs are queries: the order named by orderReferenceId is added to the cart named by
     * cartReference, and no body is sent despite the static JSON Content-Type.
     */
    @Headers({CONTENT_TYPE + ":application/json"})
    @POST("/ecom/cart/lineitem/addbyorderreference")
    Call<Void> callReorderApi(@HeaderMap Map<String, String> headers,
                              @Query("locale") String locale,
                              @Query("cartReference") String cartReference,
                              @Query("orderReferenceId") String orderReferenceId);


    /*----------------------------------PLACE ORDER API Calls-----------------------------------*/

    @POST("/ecom/order")
    Call<SifuPlaceOrderResponse> placeOrderSifu(@HeaderMap Map<String, String> headers,
                                                @Body SifuPlaceOrderRequest sifuPlaceOrderRequest);

    /**
     * Header-only token check; the status code is the whole answer, since the body is discarded.
     */
    @POST("/auth/validate/token")
    Call<Void> validateSifuToken(@HeaderMap Map<String, String> headers);

    /**
     * Static JSON Content-Type with a SampleOrderRequestPojo body; the Void result means only the
     * status shows success.
     */
    @Headers({CONTENT_TYPE + ":application/json"})
    @POST("/order/sampleorder")
    Call<Void> placeSampleOrder(@HeaderMap Map<String, String> headers,
                                @Body SampleOrderRequestPojo sampleOrderRequest);

    /**
     * No leading slash, so the path resolves under the base URL's path; the country goes in the
     * query.
     */
    @GET("adobecampaign/products/samples")
    Call<List<SampleOrderProduct>> getSampleOrderProducts(@HeaderMap Map<String, String> headers,
                                                          @Query("country") String country);
    /*--------------FAVORITE----------------*/

    @Headers({CONTENT_TYPE + ":application/json"})
    @GET("/ecom/favorites")
    Call<List<FavoriteProductModel>> getFavoriteList(@HeaderMap Map<String, String> headers,
                                                     @Query("countryCode") String countryCode,
                                                     @Query("parentTradePartnerId") String parentTradePartnerId,
                                                     @Query("tradePartnerId") String tradePartnerId,
                                                     @Query("languageCode") String languageCode);

    /**
     * Adds a favourite through a POST body; removal in deleteFavourite uses a DELETE that also
     * carries a body.
     */
    @POST("/ecom/favorites/add")
    Call<Void> addFavoriteProduct(@HeaderMap Map<String, String> headers, @Body FavoriteProductRequestModel favoriteProductRequestModel);

    @HTTP(method = "DELETE", path = "ecom/favorites", hasBody = true)
    Call<Void> deleteFavourite(@HeaderMap Map<String, String> headers, @Body UnFavouriteRequestModel unFavouriteRequestModel);


    /*------------------------Hybris Profile API Calls------------------------*/
    @GET("ecom/userprofile/full")
    Call<TradePartnerForUser> getUserProfileTradePartner(@HeaderMap Map<String, String> headers);

    /**
     * Leading-slash profile path, parsed into UserProfileLoyaltyAndTrade; compare
     * getUserProfileTradePartner, which uses a relative full path.
     */
    @GET("/ecom/userprofile")
    Call<UserProfileLoyaltyAndTrade> getUserLoyaltyAndTradePartnerDetails(@HeaderMap Map<String, String> headers);

    /**
     * Three methods share this POST path and body type; only this one sends
     * ecomUserTradePartnerId, and its isDefault argument fills setDefault.
     */
    @POST("ecom/userprofile/tradepartner")
    Call<Void> updateTradePartnerToUserProfile(@HeaderMap Map<String, String> headers,
                                               @Body RequestEcomProfileUpdate requestEcomProfileUpdate,
                                               @Query("parentTradePartnerId") String parentTradePartnerID,
                                               @Query("tradePartnerId") String tradePartnerId,
                                               @Query("clientNumber") String clientNumber,
                                               @Query("siteCode") String siteCode,
                                               @Query("ecomUserTradePartnerId") String ecomUserTradePartnerId,
                                               @Query("setDefault") String isDefault);

    /**
     * Add variant without ecomUserTradePartnerId; query parameters are emitted in parameter order,
     * so siteCode comes before setDefault here.
     */
    @POST("ecom/userprofile/tradepartner")
    Call<Void> addTradePartnerToUserProfile(@HeaderMap Map<String, String> headers,
                                            @Body RequestEcomProfileUpdate requestEcomProfileUpdate,
                                            @Query("parentTradePartnerId") String parentTradePartnerID,
                                            @Query("tradePartnerId") String tradePartnerId,
                                            @Query("clientNumber") String clientNumber,
                                            @Query("siteCode") String siteCode,
                                            @Query("setDefault") String setDefault);

    /**
     * Default-setting variant; its parameter list puts setDefault before siteCode, so the URL
     * lists them in that order.
     */
    @POST("ecom/userprofile/tradepartner")
    Call<Void> makeTradePartnerDefault(@HeaderMap Map<String, String> headers,
                                       @Body RequestEcomProfileUpdate requestEcomProfileUpdate,
                                       @Query("parentTradePartnerId") String parentTradePartnerID,
                                       @Query("tradePartnerId") String tradePartnerId,
                                       @Query("clientNumber") String clientNumber,
                                       @Query("setDefault") String setDefault,
                                       @Query("siteCode") String siteCode);

    /**
     * Leading-slash userprofile POST with no body; site code and goal product id go in the query,
     * and the reply is a raw ResponseBody.
     */
    @POST("/ecom/userprofile")
    Call<ResponseBody> setLoyaltyProductAsGoal(@HeaderMap Map<String, String> headers,
                                               @Query("siteCode") String siteCode,
                                               @Query("loyaltyGoalProductId") String loyaltyGoalProductId);


    /**
     * Same userprofile path but without the leading slash, so the two resolve alike only when the
     * base URL has no path of its own; the int trade partner ids are always sent.
     */
    @POST("ecom/userprofile")
    Call<Void> updateEcomUserProfile(@HeaderMap Map<String, String> headers,
                                     @Query("parentTradePartnerId") int parentTradePartnerId,
                                     @Query("tradePartnerId") int tradePartnerId,
                                     @Query("siteCode") String siteCode,
                                     @Query("client_id") String clientId, @Query("client_secret") String clientSecret);

    /**
     * Creates the profile with locale, email and site code in the query and no body.
     */
    @POST("ecom/userprofile/create")
    Call<Void> createEcomUserProfile(@HeaderMap Map<String, String> headers, @Query("locale") String locale,
                                     @Query("emailAddress") String emailId, @Query("siteCode") String siteCode);

    /**
     * Same creation request plus officialUser, which is a primitive boolean and therefore always
     * sent.
     */
    @POST("ecom/userprofile/create")
    Call<Void> createEcomUserProfileFR(@HeaderMap Map<String, String> headers, @Query("locale") String locale,
                                       @Query("emailAddress") String emailId, @Query("siteCode") String siteCode,
                                       @Query("officialUser") boolean officialUser);

    /**
     * Leading-slash lookup whose body is parsed into an array of TradePartner for the site code.
     */
    @GET("/ecom/tradepartners")
    Call<TradePartner[]> getTradePartner(@HeaderMap Map<String, String> headers,
                                         @Query("siteCode") String siteCode);


    /*-----------DeliveryAddress api calls-------------*/
    @POST("ufscommercewebservices/v2/{siteId}/users/{email}/addresses")
    Call<DeliveryAddressResponse> getDeliveryAddress(@HeaderMap Map<String, String> header,
                                                     @Path("email") String emailId,
                                                     @Path("siteId") String siteId,
                                                     @Body DeliveryAddressRequest deliveryAddress,
                                                     @Query("vendorId") String vendorId,
                                                     @Query("client") String client);

    /*-------------CREATE CART API CALL-----------*/
    @POST("ufscommercewebservices/v2/{siteId}/users/{userId}/carts?fields=DEFAULT")
    Call<CartResponse> createCart(@HeaderMap Map<String, String> headers, @Path("userId") String userId,
                                  @Path("siteId") String siteId, @Query("sifuToken") String token,
                                  @Query("vendorId") String vendorId, @Query("client") String client,
                                  @Body EmptyBodyModel body);

    /**
     * Attaches vendor fields to an existing cart; the vendor data travels in the query, and an
     * EmptyBodyModel is posted as the required body.
     */
    @POST("ufscommercewebservices/v2/{siteId}/users/{email}/carts/{cartId}/vendorDetail")
    Call<Void> addTradePartnerDetails(@HeaderMap Map<String, String> headers,
                                      @Path("email") String email,
                                      @Path("siteId") String siteId,
                                      @Path("cartId") String cartId,
                                      @Query("vendorId") String vendorId,
                                      @Query("vendorName") String vendorName,
                                      @Query("vendorLocId") String vendorLocId,
                                      @Query("vendorLocName") String vendorLocName,
                                      @Query("vendorAccountNumber") String vendorAccountNumber,
                                      @Query("client") String client,
                                      @Body EmptyBodyModel body);


    /*----------------ADD Products API CALL------------------*/
    @POST
    Call<AddProductResponse> addProducts(@HeaderMap Map<String, String> headers, @Url String url,
                                         @Body AddProductsRequest request);

    /**
     * entryId fills the entryNumber path segment; with userId, cartId and siteId it must be
     * non-null, or Retrofit throws.
     */
    @DELETE("ufscommercewebservices/v2/{siteId}/users/{userId}/carts/{cartId}/entries/{entryNumber}")
    Call<Void> deleteCartEntry(@HeaderMap Map<String, String> headers, @Path("userId") String userId,
                               @Path("cartId") String cartId, @Path("entryNumber") String entryId, @Path("siteId") String siteId,
                               @Query("sifuToken") String token,
                               @Query("vendorId") String vendorId, @Query("client") String client);

    /**
     * Quantity change posted to the same entry path that deleteCartEntry deletes; qty is a String,
     * so the caller formats the number.
     */
    @POST("ufscommercewebservices/v2/{siteId}/users/{userId}/carts/{cartId}/entries/{entryNumber}")
    Call<AddProductResponse> updateCartEntries(@HeaderMap Map<String, String> headers, @Path("userId") String userId,
                                               @Path("cartId") String cartId, @Path("entryNumber") String entryId, @Path("siteId") String siteId,
                                               @Query("qty") String qty, @Query("sifuToken") String token,
                                               @Query("vendorId") String vendorId, @Query("client") String client);


    /**
     * Full-URL DELETE; the voucher and cart are encoded in the URL the caller builds.
     */
    @DELETE
    Call<Void> deleteVoucher(@HeaderMap Map<String, String> headers, @Url String url);

    /**
     * Full-URL POST counterpart of deleteVoucher, with no body.
     */
    @POST
    Call<Void> setVoucher(@HeaderMap Map<String, String> headers, @Url String url);


    //-----------------------------PAYMENT Mode API Calls ----------------------------------------

    @PUT("ufscommercewebservices/v2/{siteId}/users/{email}/carts/{cartId}/deliverymode")
    Call<Void> setupPaymentModeForCart(@HeaderMap Map<String, String> headers,
                                       @Path("email") String email,
                                       @Path("cartId") String cartId,
                                       @Path("siteId") String site,
                                       @Query("deliveryModeId") String paymentMode,
                                       @Query("vendorId") String vendorId, @Query("client") String client);


    //-------------------------------Link Delivery Address to Cart Begins---------------


    @PUT("ufscommercewebservices/v2/{siteId}/users/{email}/carts/{cartId}/addresses/delivery")
    Call<Void> linkShippingAddresstoCart(@HeaderMap Map<String, String> headers,
                                         @Path("email") String email,
                                         @Path("cartId") String cartId,
                                         @Path("siteId") String site,
                                         @Query("addressId") String addressId,
                                         @Query("vendorId") String vendorId,
                                         @Query("vendorAddressId") String addressDivisionId,
                                         @Query("client") String client);


    //-------------------------------Link Delivery Address to Cart Ends------------------

    /*----------------Delivery details API Calls---------------------*/

    @POST("ufscommercewebservices/v2/{siteId}/users/{email}/carts/{cartId}/deliverydetails")
    Call<Void> addDeliveryNotesDetails(@HeaderMap Map<String, String> header,
                                       @Path("email") String email,
                                       @Path("cartId") String cartId,
                                       @Path("siteId") String site,
                                       @Query("deliveryDate") String deliveryDate,
                                       @Query("deliveryNotes") String deliveryNotes,
                                       @Query("vendorId") String vendorId,
                                       @Query("client") String client);

    /**
     * Overload without deliveryDate; Java picks it by the number of arguments, and the request
     * simply has no deliveryDate query.
     */
    @POST("ufscommercewebservices/v2/{siteId}/users/{email}/carts/{cartId}/deliverydetails")
    Call<Void> addDeliveryNotesDetails(@HeaderMap Map<String, String> header,
                                       @Path("email") String email,
                                       @Path("cartId") String cartId,
                                       @Path("siteId") String site,
                                       @Query("deliveryNotes") String deliveryNotes,
                                       @Query("vendorId") String vendorId,
                                       @Query("client") String client);


    /*----------------- Payment Details API Calls---------------*/

    @POST("ufscommercewebservices/v2/{siteId}/users/{email}/carts/{cartId}/paymentdetails")
    Call<PaymentDetailsResponse> addPaymentDetailsBillingAddress(@HeaderMap Map<String, String> headers,
                                                                 @Path("email") String email,
                                                                 @Path("cartId") String cartId,
                                                                 @Path("siteId") String site,
                                                                 @Body PaymentDetailsRequest paymentDetailsRequest,
                                                                 @Query("vendorId") String vendorId,
                                                                 @Query("sameAddress") boolean sameAddress,
                                                                 @Query("client") String client);

    /**
     * Path-only identification of the payment entry; client is the single query parameter.
     */
    @DELETE("ufscommercewebservices/v2/{base_site}/users/{emailId}/paymentdetails/{paymentDetailsId}")
    Call<Void> deletePaymentDetails(@HeaderMap Map<String, String> header,
                                    @Path("base_site") String baseSite, @Path("emailId") String email,
                                    @Path("paymentDetailsId") String paymentId,
                                    @Query("client") String client);

    /**
     * saved is a primitive boolean, so it is always in the query, for example saved=true.
     */
    @GET("ufscommercewebservices/v2/{base_site}/users/{emailId}/paymentdetails")
    Call<Payments> getPaymentDetails(@HeaderMap Map<String, String> header,
                                     @Path("base_site") String baseSite,
                                     @Path("emailId") String email, @Query("saved") boolean saved,
                                     @Query("client") String client);

    /*--------------- Product Details API Calls----------------*/

    @GET("ufscommercewebservices/v2/{site_id}/users/{userid}/{productId}")
    Call<ProductDetailFullResponse> getProductDetails(@HeaderMap Map<String, String> header,
                                                      @Path("site_id") String siteId,
                                                      @Path("userid") String userId,
                                                      @Path("productId") String productId,
                                                      @Query("fields") String fields,
                                                      @Query("vendorId") String vendorId,
                                                      @Query("vendorAddressId") String vendorAddressId,
                                                      @Query("lang") String lang,
                                                      @Query("client") String client);

    /**
     * Same path and parameters as getProductDetails but in a different order; Retrofit emits
     * queries in parameter order, so the vendor ids come before fields here.
     */
    @GET("ufscommercewebservices/v2/{site_id}/users/{userid}/{productId}")
    Call<ProductDetailFullResponse> getProductDetailsWithPersonalizedPrice(@HeaderMap Map<String, String> header,
                                                                           @Path("site_id") String siteId,
                                                                           @Path("userid") String userId,
                                                                           @Path("productId") String productId,
                                                                           @Query("vendorId") String vendorId,
                                                                           @Query("vendorAddressId") String vendorAddressId,
                                                                           @Query("fields") String fields,
                                                                           @Query("lang") String lang,
                                                                           @Query("client") String client);

    /**
     * productCodes is one string carrying all codes to fetch; there is no client query, unlike
     * most commerce calls.
     */
    @GET("/ufscommercewebservices/v2/{site_id}/users/{userid}/searchMultipleProducts")
    Call<Promotiondetailsproducts> getMultipleProductsSearch(@HeaderMap Map<String, String> header,
                                                             @Path("site_id") String siteId,
                                                             @Path("userid") String userId,
                                                             @Query("productCodes") String productCodes,
                                                             @Query("vendorId") String vendorId,
                                                             @Query("vendorAddressId") String vendorAddressId,
                                                             @Query("fields") String fields,
                                                             @Query("lang") String lang);


    /*---------------PLP API Calls----------*/

    @GET("/ufscommercewebservices/v2/{site_id}/{userid}/{cartId}/cartEntriesCount?fields=DEFAULT")
    Call<CartCountModel> getCartCount(@HeaderMap Map<String, String> header,
                                      @Path("site_id") String site_id,
                                      @Path("userid") String userId,
                                      @Path("cartId") String cartId);

    /**
     * Static form-urlencoded Content-Type on a GET with no body; currentPage and pageSize are ints
     * and always sent.
     */
    @Headers({CONTENT_TYPE + ":application/x-www-form-urlencoded"})
    @GET("/ufscommercewebservices/v2/{site_id}/users/{userid}/search")
    Call<ProductResponse> getFilteredProductListForCategory(@HeaderMap Map<String, String> header,
                                                            @Path("userid") String userId,
                                                            @Path("site_id") String site_id,
                                                            @Query("query") String query,
                                                            @Query("fields") String fields,
                                                            @Query("currentPage") int currentPage,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("lang") String lang,
                                                            @Query("vendorId") String vendorId,
                                                            @Query("client") String client);


    /**
     * Full-URL category listing that carries the same static Content-Type header as the path-based
     * form.
     */
    @GET
    @Headers({CONTENT_TYPE + ":application/x-www-form-urlencoded"})
    Call<ProductResponse> getProductListForCategory(@HeaderMap Map<String, String> header,
                                                    @Url String url);

    /**
     * Same search path as getFilteredProductListForCategory but adds vendorAddressId and has no
     * static Content-Type header.
     */
    @GET("/ufscommercewebservices/v2/{site_id}/users/{userid}/search")
    Call<ProductResponse> getAllsearchProducts(@HeaderMap Map<String, String> header,
                                               @Path("site_id") String siteId,
                                               @Path("userid") String userId,
                                               @Query("fields") String fields,
                                               @Query("currentPage") int currentPage,
                                               @Query("pageSize") int pageSize,
                                               @Query("query") String query,
                                               @Query("lang") String lang,
                                               @Query("vendorId") String vendorId,
                                               @Query("vendorAddressId") String vendorAddressId,
                                               @Query("client") String client);


    /*-----------------Hybris PLP-----------------------*/

    @GET("/ufscommercewebservices/v2/{site_id}/catalogs/{catalogVersionId}/Online/categories/1")
    Call<ProductCategoryResponseModel> getProductCategory(

            @Path("site_id") String site_id,
            @Path("catalogVersionId") String catalogVersionId,
            @Query("lang") String language,
            @Query("client") String client,
            @Query("vendorId") String vendorId,
            @Query("vendorAddressId") String vendorAddressId);

    /**
     * Overload of the no-argument admin getBusinessList; Java selects this one by its parameters,
     * and it targets the commerce businessTypes path.
     */
    @GET("/ufscommercewebservices/v2/{site_id}/businessTypes")
    Call<HybrisBusinessType> getBusinessList(@HeaderMap Map<String, String> header,
                                             @Path("site_id") String siteId,
                                             @Query("fields") String fields,
                                             @Query("lang") String lang,
                                             @Query("client") String client);

    /*-------------------SCAN PRODUCT API Call----------------------*/

    @GET("/ufscommercewebservices/v2/{site_id}/users/{userid}/barcode/{barcode}")
    Call<ProductScanModel> getProductForScan(@HeaderMap Map<String, String> header,
                                             @Path("userid") String userId,
                                             @Path("site_id") String site_id,
                                             @Path("barcode") String keyword,
                                             @Query("fields") String fields,
                                             @Query("lang") String lang,
                                             @Query("vendorId") String vendorId,
                                             @Query("vendorAddressId") String vendorAddressId,
                                             @Query("client") String client);

    /*-------------------Search Results API Call-------------*/

    @GET("/ufscommercewebservices/v2/{site_id}/users/{userid}/search")
    Call<ProductSearchResults> getProductSearchResults(@HeaderMap Map<String, String> header,
                                                       @Path("site_id") String siteId,
                                                       @Path("userid") String userId,
                                                       @Query("fields") String fields,
                                                       @Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("query") String query,
                                                       @Query("lang") String lang,
                                                       @Query("vendorId") String vendorId,
                                                       @Query("vendorAddressId") String vendorAddressId,
                                                       @Query("client") String client);

    /**
     * Builds the same request as getProductSearchResults; the parameter named code fills the query
     * parameter.
     */
    @GET("/ufscommercewebservices/v2/{site_id}/users/{userid}/search")
    Call<ProductSearchResults> getProductSearchRecults(@HeaderMap Map<String, String> header,
                                                       @Path("site_id") String siteId,
                                                       @Path("userid") String userId,
                                                       @Query("fields") String fields,
                                                       @Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("query") String code,
                                                       @Query("lang") String lang,
                                                       @Query("vendorId") String vendorId,
                                                       @Query("vendorAddressId") String vendorAddressId,
                                                       @Query("client") String client);

    /*---------------Hybris Cart API Calls-----------------*/

    @GET("ufscommercewebservices/v2/{siteId}/users/{userId}/carts/current?fields=FULL")
    Call<CartDetailsResponse> getCartDetails(@HeaderMap Map<String, String> header,
                                             @Path("userId") String userId,
                                             @Path("siteId") String site,
                                             @Query("sifuToken") String sifuToken,
                                             @Query("lang") String lang,
                                             @Query("vendorId") String vendorId,
                                             @Query("client") String client);

    /**
     * Same path as getCartDetails plus vendorAddressId; fields=FULL stays fixed in the annotation
     * ahead of the added queries.
     */
    @GET("ufscommercewebservices/v2/{siteId}/users/{userId}/carts/current?fields=FULL")
    Call<CartDetailsResponse> getCart(@HeaderMap Map<String, String> header,
                                      @Path("userId") String userId,
                                      @Path("siteId") String site,
                                      @Query("sifuToken") String sifuToken,
                                      @Query("lang") String lang,
                                      @Query("vendorId") String vendorId,
                                      @Query("vendorAddressId") String vendorAddressId,
                                      @Query("client") String client);


    /**
     * First of two placeOrder overloads on one path, told apart by their parameter lists; this one
     * sends cartId and client with a PlaceOrderRequestBody.
     */
    @POST("ufscommercewebservices/v2/{siteId}/users/{email}/orders")
    Call<PlaceOrderResponse> placeOrder(@HeaderMap Map<String, String> header,
                                        @Path("email") String email,
                                        @Path("siteId") String siteId,
                                        @Query("cartId") String cartId,
                                        @Query("client") String client,
                                        @Body PlaceOrderRequestBody placeOrderRequestBody);

    /**
     * This overload adds sifuToken and paymentMode; vendorId and client follow the body in the
     * parameter list but are still query parameters.
     */
    @POST("ufscommercewebservices/v2/{siteId}/users/{email}/orders")
    Call<PlaceOrderResponseForTurkey> placeOrder(@HeaderMap Map<String, String> header,
                                                 @Path("email") String email,
                                                 @Path("siteId") String siteId,
                                                 @Query("cartId") String cartId,
                                                 @Query("sifuToken") String sifuToken,
                                                 @Query("paymentMode") String paymentMode,
                                                 @Body PlaceOrderRequestForTurkey body,
                                                 @Query("vendorId") String vendorId,
                                                 @Query("client") String client);


    //--------------ORDER HISTORY PAGE------------

    @Headers({CONTENT_TYPE + ":application/json"})
    @GET("/ecom/order")
    Call<List<OrderHistory>> getOrderHistoryList(@HeaderMap Map<String, String> header);


    /**
     * pageSize and currentPage are declared long, unlike the int paging elsewhere, and both are
     * always sent.
     */
    @GET("/ufscommercewebservices/v2/{site_id}/users/{user_id}/orders")
    Call<OrderHistoryResponse> getOrderHistory(@HeaderMap Map<String, String> header,
                                               @Path("site_id") String site_id,
                                               @Path("user_id") String userId,
                                               @Query("pageSize") long pageSize,
                                               @Query("currentPage") long currentPage,
                                               @Query("vendorId") String vendorId,
                                               @Query("client") String client);

    /**
     * Order code fills the path; vendorId and client go in the query.
     */
    @GET("/ufscommercewebservices/v2/{site_id}/users/{user_id}/orders/{code}")
    Call<HybrisGetOrderDetailsResponse> getOrderHistoryDetails(@HeaderMap Map<String, String> header,
                                                               @Path("site_id") String site_id,
                                                               @Path("user_id") String userId,
                                                               @Path("code") String code,
                                                               @Query("vendorId") String vendorId,
                                                               @Query("client") String client);

    /**
     * Static JSON Content-Type on a GET; orderRefId must be non-null to fill the path.
     */
    @Headers({CONTENT_TYPE + ":application/json"})
    @GET("/ecom/order/{orderRefId}")
    Call<OrderHistory> getOrderDetails(@HeaderMap Map<String, String> header,
                                       @Path("orderRefId") String orderRefId);

    /**
     * Adds several entries to the named cart in one request from a ReorderRequestPojo body, with
     * token, vendor and client in the query.
     */
    @POST("/ufscommercewebservices/v2/{site_id}/users/{userId}/carts/{cartId}/multiEntries")
    Call<OrderHistoryReOrderResponse> reOrderService(@HeaderMap Map<String, String> header,
                                                     @Path("site_id") String site_id,
                                                     @Path("userId") String userId,
                                                     @Path("cartId") String cartId,
                                                     @Body ReorderRequestPojo reorderRequestPojo,
                                                     @Query("sifuToken") String sifuToken,
                                                     @Query("vendorId") String vendorId,
                                                     @Query("client") String client);

    /**
     * Relative path with headers only; the body is parsed into a List of WishListResponsePojo.
     */
    @GET("ecom/favorites/lists")
    Call<List<WishListResponsePojo>> getAllLists(@HeaderMap Map<String, String> header);

    /**
     * POST with no body; everything is carried in the path and query.
     */
    @POST("ufscommercewebservices/v2/{siteId}/users/{userid}/update/DTO/profile")
    Call<UpdatedDTOResponse> updateDtoUserInHybris(@HeaderMap Map<String, String> header,
                                                   @Path("siteId") String site_id, @Path("userid") String userId,
                                                   @Query("sifuToken") String sifuToken, @Query("client") String client);

    /**
     * Takes no header map; the query, fields, paging and language are all query parameters, and
     * the ints are always sent.
     */
    @GET("rest/v2/ufs/products/search")
    Call<ProductResponse> getDoubleLoyaltyProduct(@Query("query") String wishListedRomoveKeyword,
                                                  @Query("fields") String fields,
                                                  @Query("currentPage") int currentPage,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("lang") String lang);

    /**
     * Builds exactly the same request as getDoubleLoyaltyProduct; only the method name differs.
     */
    @GET("rest/v2/ufs/products/search")
    Call<ProductResponse> getDoubleLoyaltyProductbyPage(@Query("query") String wishListedRomoveKeyword,
                                                        @Query("fields") String fields,
                                                        @Query("currentPage") int currentPage,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("lang") String lang);

    /**
     * Parent trade partner fills the path and must be non-null; the site code goes in the query.
     */
    @GET("ecom/tradepartners/{parent_tp}/children")
    Call<List<ChildTradePartnerResponse>> getChildTradePartner(@HeaderMap Map<String, String> header,
                                                               @Path("parent_tp") String parent_tp,
                                                               @Query("siteCode") String siteCode);

    /**
     * The city filter is passed through the tpFilter query parameter.
     */
    @GET("ecom/tradepartners/tradepartnerfilter")
    Call<List<CitiesTRModel>> getCitiesTRSifu(@HeaderMap Map<String, String> headers,
                                              @Query("siteCode") String siteCode,
                                              @Query("tpFilter") String city);

    /**
     * Leading-slash path; the email is the only query parameter, and there is no body.
     */
    @POST("/rest/v2/ufs/forgottenpasswordtokens")
    Call<Void> actionForgottenPasswordTokens(@HeaderMap Map<String, String> header,
                                             @Query("email") String emailAddress);

    /**
     * Returns an Observable, so the request runs when subscribed; the site id is in the path and
     * type, fields and language are in the query.
     */
    @GET("ufscommercewebservices/v2/{baseSiteId}/promotions")
    Observable<AemPromotionModel> getPromotional(@HeaderMap Map<String, String> headers,
                                                 @Path("baseSiteId") String baseSiteId,
                                                 @Query("type") String contentType,
                                                 @Query("fields") String fields,
                                                 @Query("lang") String lang);

    /**
     * POST with fields=FULL fixed in the path; country_code and lang fill path segments, and the
     * request model is the body.
     */
    @POST("ufscommercewebservices/v2/{country_code}/getCMSComponent/{lang}?fields=FULL")
    Call<TermsAndConditionResponseModel> getTermsAndCondition(@HeaderMap Map<String, String> headers,
                                                              @Path("country_code") String countryCode,
                                                              @Path("lang") String lang,
                                                              @Body TermsAndConditionRequest termsAndConditionRequest,
                                                              @Query("client") String client);

    /**
     * Recipe detail by code; country, language and code are all path segments and must be
     * non-null.
     */
    @GET("/recipes/{country}/{language}/full/number/{code}")
    Call<RecipeDetailMainModel> getRecipeDetail(@HeaderMap Map<String, String> headers,
                                                @Path("country") String country,
                                                @Path("language") String language, @Path("code") String code);

    /**
     * Body parsed into a List of RecipeFilterListResponse for the country and language.
     */
    @GET("/recipes/{country}/{language}/keywords/tree")
    Call<List<RecipeFilterListResponse>> getRecipeFilterList(@HeaderMap Map<String, String> headers,
                                                             @Path("country") String country,
                                                             @Path("language") String language);

    /**
     * No leading slash, unlike the other recipe paths, so it resolves beneath the base URL's path;
     * skip and take are always sent.
     */
    @GET("recipes/{country}/{language}/search")
    Call<RecipeSearchResults> getRecommendedRecipesSifu(@HeaderMap Map<String, String> headers,
                                                        @Path("country") String country,
                                                        @Path("language") String language, @Query("q") String keywords,
                                                        @Query("type") String type,
                                                        @Query("skip") int skip,
                                                        @Query("take") int take);

    /**
     * Keyword recipe search without the type filter that getRecommendedRecipesSifu sends.
     */
    @GET("/recipes/{country}/{language}/keywords/search")
    Call<RecipeSearchResults> getRecipeSearchResults(@HeaderMap Map<String, String> header,
                                                     @Path("country") String country,
                                                     @Path("language") String language, @Query("q") String keywords,
                                                     @Query("skip") int skip,
                                                     @Query("take") int take);

    /**
     * skip and take are path segments here, not queries, so skip 0 and take 20 build
     * /recipes/{country}/{language}/latest/0/20.
     */
    @GET("/recipes/{country}/{language}/latest/{skip}/{take}")
    Call<List<RecipeDetails>> getRecipesByNumber(@HeaderMap Map<String, String> headers,
                                                 @Path("country") String country,
                                                 @Path("language") String language,
                                                 @Path("skip") int skip,
                                                 @Path("take") int take);

    /**
     * userConfirmedProgramme is a primitive boolean and always sent, along with site, code and
     * client in the query.
     */
    @POST("ecom/loyalty")
    Call<CookSaveLoyaltyModel> applyCookAndSaveCoupon(@HeaderMap Map<String, String> headers,
                                                      @Query("userConfirmedProgramme") boolean userConfirmedProgramme,
                                                      @Query("siteCode") String siteCode,
                                                      @Query("loyaltyCode") String loyaltyCode,
                                                      @Query("client") String client);


    /**
     * fields=DEFAULT is fixed in the path; client is appended as a query parameter.
     */
    @GET("ufscommercewebservices/v2/{base_site}/users/{emailId}/getUserProfileVendors?fields=DEFAULT")
    Call<UserVendorDetails> getUserTRVendorList(@HeaderMap Map<String, String> headers,
                                                @Path("base_site") String base_site,
                                                @Path("emailId") String emailId,
                                                @Query("client") String client);


    /**
     * Every vendor detail is a query parameter; isDefault is a String, so the caller chooses its
     * textual form.
     */
    @POST("ufscommercewebservices/v2/{base_site}/users/{emailId}/addVendorToUserProfile")
    Call<AddVendorResponse> addVendorToTRUserProfile(@HeaderMap Map<String, String> headers,
                                                     @Path("base_site") String base_site,
                                                     @Path("emailId") String emailId,
                                                     @Query("customerEmailId") String customerEmailId,
                                                     @Query("parentVendor") String parentVendor,
                                                     @Query("vendorAddress") String vendorAddress,
                                                     @Query("customerNumber") String customerNumber,
                                                     @Query("isDefault") String isDefault,
                                                     @Query("sifuToken") String sifuToken,
                                                     @Query("client") String client);

    /**
     * Updates a profile vendor identified by myProfileVendorCode, with all values in the query of
     * a body-less POST.
     */
    @POST("ufscommercewebservices/v2/{base_site}/users/{emailId}/updateUserProfileVendor")
    Call<MyProfileVendors> updateTRVendorDetails(@HeaderMap Map<String, String> headers,
                                                 @Path("base_site") String base_site,
                                                 @Path("emailId") String emailId,
                                                 @Query("myProfileVendorCode") String myProfileVendorCode,
                                                 @Query("customerNumber") String customerNumber,
                                                 @Query("isDefault") String isDefault,
                                                 @Query("sifuToken") String sifuToken,
                                                 @Query("client") String client);

// region Turkey Vendor Calls
    // Hybris Vendor List API

    @GET("/ufscommercewebservices/v2/{site_id}/vendors/list")
    Call<VendorListResponse> getVendorCityList(@HeaderMap Map<String, String> header,
                                               @Path("site_id") String siteId, @Query("client") String client);


    // Hybris Vendor Details API
    @POST("/ufscommercewebservices/v2/{site_id}/vendors/{user_id}/details")
    Call<VendorDetailsResponse> getVendorDetails(@HeaderMap Map<String, String> header,
                                                 @Path("site_id") String siteId,
                                                 @Path("user_id") String userId, @Body VendorDetailsRequest vendorDetailsRequest,
                                                 @Query("client") String client);

// endregion
// region Turkey Favourite Calls
    @GET("ufscommercewebservices/v2/{baseSiteId}/users/{userId}/favourites/getall")
    Call<WishListResponseTr> getAllListsTr(@HeaderMap Map<String, String> header,
                                           @Path("baseSiteId") String base_site,
                                           @Path("userId") String userId,
                                           @Query("vendorId") String vendorId,
                                           @Query("sifuToken") String sifuToken,
                                           @Query("client") String client);


    /**
     * POST used to read favourites, with a FavListBody as the body and vendor, fields and client
     * in the query.
     */
    @POST("ufscommercewebservices/v2/{base_site}/users/{emailId}/favourites/get")
    Call<FavProductListTR> getFavProductListTR(@HeaderMap Map<String, String> header,
                                               @Path("base_site") String base_site,
                                               @Path("emailId") String userId,
                                               @Query("vendorId") String vendorId,
                                               @Query("fields") String fields,
                                               @Query("client") String client,
                                               @Body FavListBody body);

    /**
     * Creates a list through a POST with no body; channel and fields go in the query.
     */
    @POST("ufscommercewebservices/v2/{baseSiteId}/users/{userId}/favourites/create")
    Call<Void> createTRWishList(@HeaderMap Map<String, String> header,
                                @Path("baseSiteId") String base_site,
                                @Path("userId") String userId,
                                @Query("vendorId") String vendorId,
                                @Query("channel") String channel,
                                @Query("fields") String fields,
                                @Query("client") String client);

    @HTTP(method = "PUT", path = "ufscommercewebservices/v2/{baseSiteId}/users/{userId}/favourites/add", hasBody = true)
    Call<Void> addFavoriteProductTr(@HeaderMap Map<String, String> headers, @Path("baseSiteId") String base_site,
                                    @Path("userId") String userId, @Body FavoriteProductRequestTrModel favoriteProductRequestTrModel,
                                    @Query("vendorId") String vendorId,
                                    @Query("client") String client);

    @HTTP(method = "DELETE", path = "ufscommercewebservices/v2/{baseSiteId}/users/{userId}/favourites/remove", hasBody = true)
    Call<Void> removeFavoriteProductTr(@HeaderMap Map<String, String> headers, @Path("baseSiteId") String base_site,
                                       @Path("userId") String userId, @Body FavoriteProductRequestTrModel favoriteProductRequestTrModel,
                                       @Query("vendorId") String vendorId,
                                       @Query("client") String client);
    // endregion

}
