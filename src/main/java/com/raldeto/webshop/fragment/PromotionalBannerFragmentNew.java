/*
 * Shows a scrolling list of promotional banners and sends each banner tap to the screen it names.
 * Each time the fragment resumes, it requests registration and first-order data together with the
 * promotion list, zips the two replies into one pair, and rebuilds two optional banners from the
 * first reply. It drops expired promotions and then passes the banners and the remaining
 * promotions to the view model's constructAdapterList. The updateAdapter binding adapter lets data
 * binding hand a list to the recycler's adapter. onPromotionalBannerClick branches on a promotion
 * type string, taken from the banner if it has one and otherwise from the promotion item.
 */
package com.raldeto.webshop.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.PLPActivity;
import com.raldeto.webshop.activity.PromoDetailNoProduct;
import com.raldeto.webshop.activity.PromoDetailWithProduct;
import com.raldeto.webshop.adapter.PromotionalOverviewAdapter;
import com.raldeto.webshop.app.commerce.activity.RegistrationActivity;
import com.raldeto.webshop.app.commerce.data.PromotionalResponse;
import com.raldeto.webshop.databinding.FragmentPromotionalBinding;
import com.raldeto.webshop.feature.PDP.views.ProductDetailActivity;
import com.raldeto.webshop.interfaces.PromotionalViewType;
import com.raldeto.webshop.models.AemPromotionModel;
import com.raldeto.webshop.models.FirstOrder;
import com.raldeto.webshop.models.KeywordsModel;
import com.raldeto.webshop.models.PromotionItem;
import com.raldeto.webshop.models.Registration;
import com.raldeto.webshop.models.RegistrationBannerModel;
import com.raldeto.webshop.models.RegistrationandFirstOrderModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.DialogUtil;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.viewmodels.DashboardViewModel;
import com.raldeto.webshop.viewmodels.PromotionalViewModelNew;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public class PromotionalBannerFragmentNew extends Fragment implements PromotionalOverviewAdapter.OnClickListener {

    public static final String TAG = "PromotionalBannerFragment";
    /**
     * Layout binding. It is inflated in onCreateView and read by every later UI step, so those
     * steps must only run after the view exists.
     */
    FragmentPromotionalBinding binding;
    private PromotionalOverviewAdapter adapter;
    /**
     * First-order banner built in constructRegistrationAndPromotionalObj. It is reset to null at
     * the start of each fetch, so an old banner cannot outlive a reply that no longer qualifies.
     */
    private PromotionalResponse.Promotions.ProductBanner heroBannerBanner;
    /**
     * Guest registration banner. Like heroBannerBanner, it is cleared before each fetch and
     * rebuilt only from the new reply.
     */
    private RegistrationBannerModel registrationBannerModel;
    private DashboardViewModel activityViewModel;
    private PromotionalViewModelNew viewModel;
    /**
     * In-flight zipped request. onPause disposes it while it is still active, so the UI is not
     * touched after the fragment leaves the foreground.
     */
    private Disposable fetchDisposable;
    /**
     * Base URL taken from the second promotion model of the last reply. It stays unchanged when a
     * reply has fewer than two models.
     */
    public static String AEM_BASE_URL_FROM_API = "";
    /**
     * The EXTRA_ constants are keys inside the bundle that launchPromoDetailActivity stores under
     * EXTRA_BUNDLE_KEY.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESC = "DESC";
    public static final String EXTRA_ARITCLENO = "articleNo";
    public static final String EXTRA_BUNDLE_KEY = "bundle_key";


    public static PromotionalBannerFragmentNew getInstance() {
        return new PromotionalBannerFragmentNew();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initUi attaches the adapter that updateAdapter looks for, and initializeViewModel then
        // binds the view model to the layout. No data is fetched here; fetching starts in
        // onResume.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotional, container, false);
        initUi();
        initializeActivityViewModel();
        initClickListner();
        initializeViewModel();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banners are refetched each time the user returns to this
        // screen.
        fetchLoyalityPoints();
        hideSHowSignupPopup();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The progress dialog is hidden only when a request is cut short here. A finished request
        // hides it in onComplete instead.
        if (fetchDisposable != null && !fetchDisposable.isDisposed()) {
            fetchDisposable.dispose();
            DialogUtil.hideProgressDialog();
        }
    }

    private void initClickListner() {
        binding.guestUserPopUp.setOnClickListener(v -> AppUtils.launchActivity(getActivity(), "", FirstTutorialActivity.class));
    }

    private void initializeActivityViewModel() {
        // Shares the host activity's DashboardViewModel, through which the first_order_type click
        // is reported.
        activityViewModel = ViewModelProviders.of((FragmentActivity) getActivity()).get(DashboardViewModel.class);
    }

    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list and this fragment as its click listener. Data
        // reaches it later through updateAdapter.
        adapter = new PromotionalOverviewAdapter(new ArrayList<>(), this,getActivity());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPromotionalBannerClick(PromotionalResponse.Promotions.ProductBanner productBanner, PromotionItem promotion) {
        // Every branch needs the activity for intents, preferences or casts, so a detached
        // fragment ignores the tap.
        if (getActivity()==null){
            return;
        }
        // The banner's own type takes precedence. The promotion item's type is consulted only when
        // the banner is null or has no type.
        if (productBanner != null && productBanner.getPromotionType() != null) {
            switch (productBanner.getPromotionType()) {
                //launch the registration screen
                case "registration_type":
                    AppUtils.launchActivity(getActivity(), "", RegistrationActivity.class);
                    break;
                case "first_order_type":
                    // The banner is handed to the dashboard view model instead of starting a
                    // screen, so the activity decides what to show.
                    activityViewModel.getPromotionTypeScreen().setValue(productBanner);
                    break;
                case "CATEGORY":
                    boolean isNameMatch = false;
                    // Cached categories are matched case-insensitively on the slug. A match
                    // launches a copy that uses its slugified name as the parent-prefixed name. If
                    // nothing matches, a bean holding only the slug as its name is launched. If
                    // the cache is empty, only a log line is written.
                    List<KeywordsModel.CategoriesBean> list = PreferenceUtil.getCategoryData(getActivity());
                    if (!list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getSlugifiedName().equalsIgnoreCase(promotion.getCategorySlugifiedValue())) {
                                isNameMatch = true;
                                KeywordsModel.CategoriesBean categoriesBean = new KeywordsModel.CategoriesBean();
                                categoriesBean.setName(list.get(i).getName());
                                categoriesBean.setParentPrefixedSlugifiedName(list.get(i).getSlugifiedName());
                                categoriesBean.setSlugifiedName(list.get(i).getSlugifiedName());
                                categoriesBean.setParentSlugifiedFacetName(list.get(i).getParentSlugifiedFacetName());
                                categoriesBean.setChildren(list.get(i).getChildren());
                                ((DashboardActivity) getActivity()).launchSubCategoryFragment(categoriesBean);
                                break;
                            }
                        }
                        if (!isNameMatch) {
                            KeywordsModel.CategoriesBean beans = new KeywordsModel.CategoriesBean();
                            beans.setName(promotion.getCategorySlugifiedValue());
                            ((DashboardActivity) getActivity()).launchSubCategoryFragment(beans);
                        }
                    } else {
                        LogUtil.d(TAG, "CATEGORIES ARE EMPTY");
                    }
                    break;
                case "SUBCATEGORY":
                    // Builds a bracketed facet filter with percent-encoded brackets. For example,
                    // keys "cat" and "sub" with slugs "drinks" and "water" give
                    // "%5Bcat~drinks+%5Bsub~water%5D%5D".
                    String subCategoryID = "%5B" + promotion.getCategoryFacetKey() + "~" +
                            promotion.getCategorySlugifiedValue() + "+%5B" + promotion.getSubcategoryFacetKey() +
                            "~" + promotion.getSubcategorySlugifiedValue() + "%5D%5D";
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SUB_CATEGORY_ID", subCategoryID);
                    bundle.putSerializable("CATEGORY_NAME", promotion.getCategorySlugifiedValue());
                    bundle.putSerializable("SUB_CATEGORY_NAME", promotion.getSubcategorySlugifiedValue());
                    // The category and subcategory slugs joined by a slash, for example
                    // "drinks/water".
                    bundle.putSerializable("SUB_CATEGORY_ERROR_PROMOTION", promotion.getCategorySlugifiedValue() + "/" + promotion.getSubcategorySlugifiedValue());
                    Intent intent = new Intent(getActivity(), PLPActivity.class);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    break;
                case "ORDER":
                    ((DashboardActivity) getActivity()).loadAnotherFragment(null, 2, true);
                    break;
                case "PRODUCT":
                    // In this path the product screen receives the banner's mobile redirect URL.
                    AppUtils.launchActivity(getActivity(), productBanner.getMobileRedirectURL(), ProductDetailActivity.class);
                    break;
                case "PROMODETAIL":
                    launchPromoDetailActivity(promotion);
                    break;
                default:
                    break;
            }
        } else if (promotion.getPromotionType() != null) {
            switch (promotion.getPromotionType()) {
                //launch the registration screen
                case "registration_type":
                    AppUtils.launchActivity(getActivity(), "", RegistrationActivity.class);
                    break;
                case "first_order_type":
                    activityViewModel.getPromotionTypeScreen().setValue(productBanner);
                    break;
                case "CATEGORY":
                    boolean isNameMatch1 = false;
                    List<KeywordsModel.CategoriesBean> list = PreferenceUtil.getCategoryData(getActivity());
                    if (!list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getSlugifiedName().equalsIgnoreCase(promotion.getCategorySlugifiedValue())) {
                                isNameMatch1 = true;
                                KeywordsModel.CategoriesBean categoriesBean = new KeywordsModel.CategoriesBean();
                                categoriesBean.setName(list.get(i).getName());
                                categoriesBean.setParentPrefixedSlugifiedName(list.get(i).getSlugifiedName());
                                categoriesBean.setSlugifiedName(list.get(i).getSlugifiedName());
                                categoriesBean.setParentSlugifiedFacetName(list.get(i).getParentSlugifiedFacetName());
                                categoriesBean.setChildren(list.get(i).getChildren());
                                ((DashboardActivity) getActivity()).launchSubCategoryFragment(categoriesBean);
                                break;
                            }
                        }
                        if (!isNameMatch1) {
                            KeywordsModel.CategoriesBean beans = new KeywordsModel.CategoriesBean();
                            beans.setName(promotion.getCategorySlugifiedValue());
                            ((DashboardActivity) getActivity()).launchSubCategoryFragment(beans);
                        }
                    } else {
                        LogUtil.d(TAG, "CATEGORIES ARE EMPTY");
                    }
                    break;
                case "SUBCATEGORY":

                    String subCategoryId="";
                    String subCategoryID="";
                    // Looks up a display name for the subcategory: the name of a child of the
                    // matching cached category whose parent-prefixed slug equals the subcategory
                    // slug. The inner break leaves only the child loop, and the outer loop keeps
                    // scanning. With no match, the name stays empty.
                    List<KeywordsModel.CategoriesBean> list1 = PreferenceUtil.getCategoryData(getActivity());
                    if (!list1.isEmpty()) {
                        for (int i = 0; i < list1.size(); i++) {
                            if (list1.get(i).getSlugifiedName().equalsIgnoreCase(promotion.getCategorySlugifiedValue())) {
                                for (int j=0;j<list1.get(i).getChildren().size();j++){
                                    if (list1.get(i).getChildren().get(j).getParentPrefixedSlugifiedName().equalsIgnoreCase(promotion.getSubcategorySlugifiedValue())){
                                        subCategoryId = list1.get(i).getChildren().get(j).getName();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    subCategoryID = "%5B" + promotion.getCategoryFacetKey() + "~" +
                            promotion.getCategorySlugifiedValue() + "+%5B" + promotion.getSubcategoryFacetKey() +
                            "~" + promotion.getSubcategorySlugifiedValue() + "%5D%5D";
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("SUB_CATEGORY_ID", subCategoryID);
                    bundle1.putSerializable("CATEGORY_NAME", promotion.getCategorySlugifiedValue());
                    // Only this path tells the product list screen it was opened from a promotion.
                    bundle1.putSerializable("last_activity", "PROMOTION");
                    // Sends the looked-up child name rather than the raw slug, which the banner
                    // path sends.
                    bundle1.putSerializable("SUB_CATEGORY_NAME", subCategoryId);
                    bundle1.putSerializable("SUB_CATEGORY_ERROR_PROMOTION", promotion.getCategorySlugifiedValue() + "/" + promotion.getSubcategorySlugifiedValue());
                    Intent intent1 = new Intent(getActivity(), PLPActivity.class);
                    intent1.putExtras(bundle1);
                    getActivity().startActivity(intent1);
                    break;
                case "ORDER":
                    ((DashboardActivity) getActivity()).loadAnotherFragment(null, 2, true);
                    break;
                case "PRODUCT":
                    // Opens the first listed product only. With a null or empty product list, the
                    // tap does nothing.
                    if (promotion.getProducts() != null && !promotion.getProducts().isEmpty()) {
                        AppUtils.launchActivity(getActivity(), promotion.getProducts().get(0), ProductDetailActivity.class);
                    }
                    break;
                case "PROMODETAIL":
                    launchPromoDetailActivity(promotion);
                    break;
                default:
            }
        }
    }

    private void launchPromoDetailActivity(PromotionItem promotion) {
        // For a standard list, its text form is stripped of brackets, so ["A1", "B2"] becomes "A1,
        // B2".
        String products = "";
        if (promotion.getProducts() != null) {
            products = promotion.getProducts().toString().replace("[", "").replace("]", "");
        }
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, promotion.getPromotionName());
        bundle.putString(EXTRA_DESC, promotion.getDescription());
        Class<?> classOfActivity = PromoDetailNoProduct.class;
        // An empty result, from a null or empty product list, selects the detail screen without
        // products. Otherwise the article numbers are added and the with-product screen is used.
        if (!TextUtils.isEmpty(products)) {
            classOfActivity = PromoDetailWithProduct.class;
            bundle.putString(EXTRA_ARITCLENO, products);
        }
        Intent intent = new Intent(getActivity(), classOfActivity);
        // The title, description and optional article numbers travel as one nested bundle under
        // EXTRA_BUNDLE_KEY, not as separate extras.
        intent.putExtra(EXTRA_BUNDLE_KEY, bundle);
        startActivity(intent);
    }

    private void initializeViewModel() {
        viewModel = new PromotionalViewModelNew(getActivity(),null);
        binding.setViewModel(viewModel);
    }

    /**
     * Opens the product list for a subcategory. A null id does nothing.
     */
    public void launchPLPFragment(String subCategoryId, String categoryName) {
        if (subCategoryId != null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("CATEGORY_NAME", categoryName);
            arguments.putSerializable("SUB_CATEGORY_ID", subCategoryId);
            AppUtils.launchActivity(getActivity(), arguments, "", PLPActivity.class);
        }
    }

    /**
     * Fetch Registration Banner and Promotions data
     */
    @SuppressLint("CheckResult")
    private void fetchLoyalityPoints() {

        // The dialog stays open until onComplete, onError or onPause hides it.
        DialogUtil.showProgressDialog(getActivity());

        String userId = PreferenceUtil.getUserId(getActivity());

        // Clears both banners so each reply builds them from scratch.
        if (heroBannerBanner != null) {
            heroBannerBanner = null;
        }
        if (registrationBannerModel != null) {
            registrationBannerModel = null;
        }

        String tradeId = null;
        Integer loyaltyId = null;
        // Guests send null ids. Logged-in users send the stored user id and trade partner id.
        if (!TextUtils.isEmpty(userId)) {

            tradeId = PreferenceUtil.getUserId(getActivity());

            loyaltyId = PreferenceUtil.getTradePartnerId(getActivity());
        }

        // Each source falls back to an empty value on error, so the zip still emits one pair even
        // when a request fails.
        Observable<RegistrationandFirstOrderModel> loyality = viewModel.getFirstOrderandLoyalityPoints(tradeId, loyaltyId).
                onErrorReturnItem(new RegistrationandFirstOrderModel());

        Observable<AemPromotionModel[]> zipResponse = viewModel.
                getPromotion(null, AppUtils.getPromotionAppendUrl(PreferenceUtil.getCountryCode(getActivity()).toUpperCase(), getActivity())).onErrorReturnItem(new AemPromotionModel[0]);

        // zip waits for both replies and pairs them. The work runs on the IO scheduler, and the
        // results are handled on the main thread because onNext touches views.
        fetchDisposable = Observable.zip(loyality, zipResponse, (Pair::new))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Pair<RegistrationandFirstOrderModel, AemPromotionModel[]>>() {
                    @Override
                    public void onNext(Pair<RegistrationandFirstOrderModel, AemPromotionModel[]> promotionalBannerAPIResponsePair) {
                        RegistrationandFirstOrderModel RegistrationandFirstOrderModelObj = promotionalBannerAPIResponsePair.first;
                        // Fills registrationBannerModel and heroBannerBanner before the visibility
                        // check below reads them.
                        constructRegistrationAndPromotionalObj(RegistrationandFirstOrderModelObj);
                        CopyOnWriteArrayList<PromotionItem> promotionItemList = null;

                        AemPromotionModel aemPromotionModels[] = promotionalBannerAPIResponsePair.second;

                        if (aemPromotionModels.length > 0) {

                            // The first model supplies the promotion items. A second model, when
                            // present, supplies only the base URL.
                            if (aemPromotionModels.length > 1) {
                                AEM_BASE_URL_FROM_API = aemPromotionModels[1].baseUrl;
                            }
                            // A copy-on-write list iterates over a snapshot, so removing an item
                            // inside the loop does not disturb the loop.
                            promotionItemList = new CopyOnWriteArrayList<>(Arrays.asList(getPromotionWithProductBanner(aemPromotionModels[0].getPromotionItems())));
                            // copy-on-write list allows removing expired items while iterating
                            for (PromotionItem promotionItem : promotionItemList) {
                                // Items without an expiry date never expire.
                                if (promotionItem.expiryDate != null) {
                                    if (checkExpired(promotionItem.expiryDate)) {
                                        promotionItemList.remove(promotionItem);
                                    }
                                }
                            }
                        }

                        // The list is shown if either banner exists or at least one unexpired
                        // promotion remains. Otherwise the empty-state layout is shown.
                        if (registrationBannerModel != null || heroBannerBanner != null || (aemPromotionModels.length > 0 && aemPromotionModels[0].getPromotionItems() != null && promotionItemList != null && promotionItemList.size() > 0)) {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.lytNopromotions.setVisibility(View.GONE);
                            viewModel.constructAdapterList(registrationBannerModel, heroBannerBanner, promotionItemList);

                        } else {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.lytNopromotions.setVisibility(View.VISIBLE);
                        }
                        // Refreshes the rows even when the empty state is shown.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both sources already fall back to empty values, so this path only runs
                        // on failures outside those sources. It shows the empty state.
                        DialogUtil.hideProgressDialog();
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.lytNopromotions.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        DialogUtil.hideProgressDialog();
                        // Releases the observer once the single zipped pair has been delivered.
                        dispose();
                    }
                });

    }

    /**
     * Returns true when the expiry instant is strictly earlier than the current time. An expiry
     * exactly equal to now still counts as valid.
     */
    private boolean checkExpired(Date expiryDate) {
        Date todayDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return expiryDate.before(todayDate);
    }

    private PromotionItem[] getPromotionWithProductBanner(PromotionItem[] promotionItems) {
        return promotionItems;
    }


    /**
     * Builds the optional banners from the loyalty reply. A null reply, an error flag or missing
     * data leaves both banners null.
     */
    private void constructRegistrationAndPromotionalObj(RegistrationandFirstOrderModel RegistrationandFirstOrderModelObj) {

        if (RegistrationandFirstOrderModelObj == null) {
            return;
        }

        if (RegistrationandFirstOrderModelObj.getError() || RegistrationandFirstOrderModelObj.getData() == null) {
            return;
        }

        //Registration Loyality points banner
        if ((TextUtils.isEmpty(PreferenceUtil.getUserId(getActivity())))
                && RegistrationandFirstOrderModelObj.getData().getRegistration() != null && RegistrationandFirstOrderModelObj.getData().getRegistration().size() > 0
                && RegistrationandFirstOrderModelObj.getData().getRegistration().get(0).getLoyaltyPoints() != null
                && !RegistrationandFirstOrderModelObj.getData().getRegistration().get(0).getLoyaltyPoints().isEmpty()
                && !RegistrationandFirstOrderModelObj.getData().getRegistration().get(0).getLoyaltyPoints().equalsIgnoreCase("0")

        ) {
            Registration registration = RegistrationandFirstOrderModelObj.getData().getRegistration().get(0);
            registrationBannerModel = new RegistrationBannerModel();
            registrationBannerModel.setPromoTitle(registration.getPromoTitle());
            registrationBannerModel.setButtonTitle(registration.getButtonTitle());
            // The points string is parsed as an int, so for example "250" becomes 250.
            registrationBannerModel.setLoyalityPoints(Integer.parseInt(registration.getLoyaltyPoints()));
            registrationBannerModel.setBgImage(registration.getPromoImage());

            PromotionalResponse resposneObj = new PromotionalResponse();
            PromotionalResponse.Promotions promotionsObj = resposneObj.new Promotions();
            PromotionalResponse.Promotions.ProductBanner productBannerObj = promotionsObj.new ProductBanner();
            // Attaches a typed banner so a tap takes the registration_type branch in
            // onPromotionalBannerClick.
            productBannerObj.setPromotionType("registration_type");
            registrationBannerModel.setProductBanner(productBannerObj);

        }
        //First Order Success banner
        if (RegistrationandFirstOrderModelObj.getData().getFirstOrder() != null && RegistrationandFirstOrderModelObj.getData().getFirstOrder().size() > 0) {
            FirstOrder getFirstOrderObj = RegistrationandFirstOrderModelObj.getData().getFirstOrder().get(0);
            boolean flag1 = PreferenceUtil.isFeatureEnabled(getActivity(), "1");
            boolean flag2 = PreferenceUtil.isFirstOrderSuccess(getActivity());
            // The first-order banner needs feature flag "1" to be enabled and no recorded
            // first-order success. Only the first entry of the list is used.
            if (flag1 && !flag2) {
                String title = getFirstOrderObj.getPromoTitle();
                String desc = getFirstOrderObj.getPromoDesc();
                String imageUrl = getFirstOrderObj.getImageUrl();

                PromotionalResponse resposneObj = new PromotionalResponse();
                PromotionalResponse.Promotions promotionsObj = resposneObj.new Promotions();
                heroBannerBanner = promotionsObj.new ProductBanner();
                heroBannerBanner.setUrl(imageUrl);
                heroBannerBanner.setTitle(title);
                heroBannerBanner.setDesc(desc);
                heroBannerBanner.setPromotionType("first_order_type");
            }
        }
    }

    /**
     * Data binding calls this for the "updateAdapter" attribute. It replaces the adapter's rows
     * only when the RecyclerView holds a PromotionalOverviewAdapter and otherwise does nothing.
     */
    @BindingAdapter("updateAdapter")
    public static void updateAdapter(RecyclerView view, List<PromotionalViewType> data) {

        if (view.getAdapter() instanceof PromotionalOverviewAdapter) {
            PromotionalOverviewAdapter branchProductsAdapter = (PromotionalOverviewAdapter) view.getAdapter();
            branchProductsAdapter.seDataList(data);
        }
    }

    private void hideSHowSignupPopup() {
        // An empty stored user id marks a guest, who sees the sign-up pop-up. Tapping the pop-up
        // opens the tutorial screen.
        if (PreferenceUtil.getUserId(getActivity()).isEmpty()) {
            binding.guestUserPopUp.setVisibility(View.VISIBLE);
        } else {
            binding.guestUserPopUp.setVisibility(View.GONE);
            // Logged-in users also lose the recycler's padding, so the list fills the space the
            // pop-up would take.
            binding.recyclerView.setPadding(0, 0, 0, 0);
        }
    }

}
