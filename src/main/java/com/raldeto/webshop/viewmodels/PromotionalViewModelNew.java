/*
 * Builds the ordered list of promotion entries that a bound adapter shows, and fetches the
 * promotion data that feeds it. constructAdapterList clears the shared list and then appends, in
 * order, an optional registration banner, a thumbnail entry wrapping the first-order product, and
 * any local promotions. It calls notifyPropertyChanged so bound views refresh. The first-order
 * product is stored in a field before setFirstOrderPromotional reads it. Network calls go through
 * the admin-panel interface created in the constructor, or through an AEM client built for each
 * call.
 */
package com.raldeto.webshop.viewmodels;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.raldeto.webshop.app.commerce.data.PromotionalResponse;
import com.raldeto.webshop.interfaces.PromotionalViewType;
import com.raldeto.webshop.models.AemPromotionModel;
import com.raldeto.webshop.models.PromotionItem;
import com.raldeto.webshop.models.RegistrationBannerModel;
import com.raldeto.webshop.models.RegistrationandFirstOrderModel;
import com.raldeto.webshop.models.ThumbNailPromoModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AemApi;
import com.raldeto.webshop.retrofit.AemRetrofitClient;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import okhttp3.Credentials;

public class PromotionalViewModelNew extends BaseObservable {
    /**
     * Created once in the constructor and cleared rather than replaced on each rebuild, so the
     * getter always hands the binding the same list object.
     */
    private List<PromotionalViewType> list;
    /**
     * Overwritten on every constructAdapterList call, with null when no product is passed, and
     * read by the helpers that add the first-order thumbnail.
     */
    private PromotionalResponse.Promotions.ProductBanner firstOrderPromotionProduct;

    AdminPanelApiInterface adminPanel;

    public PromotionalViewModelNew(Context context, AppDataClientAdminPanel.OnDataReceived onDataReceived) {
        adminPanel = new AdminPanelApiInterface(context, onDataReceived);
        list = new ArrayList<>();
    }

    @Bindable
    public List<PromotionalViewType> getList() {
        return list;
    }

    /**
     * The result is ordered with the registration banner first, then the first-order thumbnail,
     * then the local promotions. For example, a banner, a product and two local items give four
     * entries, and property 2 is notified twice.
     */
    public void constructAdapterList(RegistrationBannerModel registrationBannerModel, PromotionalResponse.Promotions.ProductBanner productBanner, List<PromotionItem> localPromotions) {
        list.clear();
        firstOrderPromotionProduct = productBanner;
        if (registrationBannerModel != null) {
            list.add(registrationBannerModel); // Add first position
            // 2 is the generated data-binding property id
            notifyPropertyChanged(2);
        }

        // This must run before local promotions are appended, so that the first-order thumbnail
        // comes ahead of them.
        if (firstOrderPromotionProduct != null) {
            setFirstOrderPromotional();
        }
        if (localPromotions != null && localPromotions.size() > 0) {
            getBannerTypeForList(localPromotions);
            notifyPropertyChanged(2);
        } else {
            // Reached only when no local promotions were added. With neither a registration
            // banner nor a first-order product, no change is notified.
            if (firstOrderPromotionProduct != null)
                notifyPropertyChanged(2);
        }


    }

    /**
     * Wraps the single first-order product in a one-element list inside a ThumbNailPromoModel and
     * appends it. Each call adds another entry.
     */
    private void setFirstOrderPromotional() {
        ThumbNailPromoModel thumbNailPromoModel = new ThumbNailPromoModel();
        List<PromotionalResponse.Promotions.ProductBanner> promotionsList = new ArrayList<>();
        promotionsList.add(firstOrderPromotionProduct);
        thumbNailPromoModel.setProductBannerList(promotionsList);
        this.list.add(thumbNailPromoModel);
    }

    private void getBannerTypeForList(List<PromotionItem> localPromotions) {
        this.list.addAll(localPromotions);
        setPriorityOrder(this.list);
    }

    /**
     * Sorts entries into buckets by view type. When several entries have type 1, only the last one
     * seen is kept, and entries with any other view type go into no bucket.
     */
    private void setPriorityOrder(List<PromotionalViewType> localPromotions) {
        ArrayList<PromotionalViewType> bigBannerList = new ArrayList<>();
        ArrayList<PromotionalViewType> thumbNailBannerList = new ArrayList<>();
        ArrayList<PromotionalViewType> bannerAndListBanner = new ArrayList<>();
        PromotionalViewType singleBannerList = null;


        // view types: 3 = thumbnail banner, 2 = banner and list banner, 1 = single banner
        for (PromotionalViewType data : localPromotions) {
            if (data.getViewType() == 3) {
                thumbNailBannerList.add(data);
                continue;
            }
            if (data.getViewType() == 2) {
                bannerAndListBanner.add(data);
                continue;
            }
            if (data.getViewType() == 1) {
                singleBannerList = data;
                continue;
            }
        }

        // single Banner
        if (singleBannerList != null) {
            bigBannerList.add(singleBannerList);
        }
    }

    private void setAlternativeShuffleAndNotify(List<PromotionalViewType> list, List<PromotionalViewType> bigBannerList, List<PromotionalViewType> thumbNailBannerList, int big_index) {

        Queue<PromotionalViewType> firstOrder = new LinkedList<>(bigBannerList);
        Queue<PromotionalViewType> thumbNail = new LinkedList<>(thumbNailBannerList);

        // When no big banner is queued, the first-order thumbnail is appended instead, but only if
        // a first-order product is set.
        if (firstOrder.size() == 0) {
            if (firstOrderPromotionProduct != null) {
                setFirstOrderPromotional();
            }
        }
    }

    /**
     * Linear scan that stops at the first entry with view type 3. It returns false for an empty
     * list.
     */
    private boolean checkThumbNailAddedToList(List<PromotionalViewType> list) {
        boolean isAvilable = false;
        for (PromotionalViewType data : list) {
            if (data.getViewType() == 3) {
                isAvilable = true;
                break;
            }
        }
        return isAvilable;
    }

    private void setFirstOrderPromotionForThumbNailType(List<PromotionalViewType> list, Queue<PromotionalViewType> thumbNail, int big_index) {
        // Only index 0 appends a new ThumbNailPromoModel to the list it is given.
        if (big_index == 0) {
            ThumbNailPromoModel thumbNailPromoModel = new ThumbNailPromoModel();
            List<PromotionalResponse.Promotions.ProductBanner> promotionsList = new ArrayList<>();
            promotionsList.add(firstOrderPromotionProduct);
            list.add(thumbNailPromoModel);
        }
    }

    /**
     * Delegates to the admin-panel interface built in the constructor and passes the language and
     * user id through unchanged.
     */
    public Observable<RegistrationandFirstOrderModel> getFirstOrderandLoyalityPoints(String language, Integer userId) {
        return adminPanel.getCountryLoyaltyPointsandFirstOrderInccentiveAdmin(language, userId);
    }

    public Observable<AemPromotionModel[]> getPromotion(AemRetrofitClient.OnDataReceived onDataReceived, String language) {
        AemApi aemApi = new AemApi(onDataReceived);
        // The language code is spliced into the host name, so each language reaches its own
        // promotions host. The nocache query is sent as it stands.
        String AemPromotionUrl = "https://www.promotions." + language + ".example/app-promotions/jcr:content/parsys/promotionexport.export.json?nocache";
        HashMap<String, String> headers = new HashMap<>();
        // OkHttp's Credentials.basic encodes the pair as a Basic Authorization header value, which
        // is sent with the request along with the URL.
        headers.put("Authorization", Credentials.basic("<username>", "<password>"));
        return aemApi.getPromotionList(AemPromotionUrl, headers);
    }
}
