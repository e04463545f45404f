/*
 * Feeds a RecyclerView of promotional sections and picks one of four row layouts from each item's
 * getViewType: 0 hero banner, 1 registration banner, 2 a single horizontal promotion card, 3 a
 * vertical stack of thumbnail banners. Rows of types 2 and 3 build their inner views at bind time
 * inside a container, so each bind clears that container and fills it again. Every click goes to
 * the one OnClickListener with either a ProductBanner or a PromotionItem, and the other argument
 * null. The static setImageUrl binding adapter and handleImageData both read the static context
 * that the constructor stores, so an adapter must have been built with a non-null context before
 * any such row binds.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.raldeto.webshop.R;
import com.raldeto.webshop.app.commerce.data.PromotionalResponse;
import com.raldeto.webshop.databinding.ItemHeroBannerBinding;
import com.raldeto.webshop.databinding.ItemHorizontalContainerBinding;
import com.raldeto.webshop.databinding.ItemHorizontalTypeBinding;
import com.raldeto.webshop.databinding.ItemRegisterOrderBinding;
import com.raldeto.webshop.databinding.ItemThumbnailContainerBinding;
import com.raldeto.webshop.databinding.ItemThumbnailTypeBinding;
import com.raldeto.webshop.fragment.PromotionalBannerFragmentNew;
import com.raldeto.webshop.interfaces.PromotionalViewType;
import com.raldeto.webshop.models.HeroBannerModel;
import com.raldeto.webshop.models.PromotionItem;
import com.raldeto.webshop.models.RegistrationBannerModel;
import com.raldeto.webshop.models.ThumbNailPromoModel;
import com.raldeto.webshop.utils.AppUtils;
import com.raldeto.webshop.utils.GlideApp;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.viewmodels.HorizontalViewModel;
import com.raldeto.webshop.viewmodels.ThumbNailPromoViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Credentials;

public class PromotionalOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "PromotionalOverviewAdapter";
    /**
     * Rows to show. A null list makes getItemCount report zero, but getItemViewType,
     * onBindViewHolder and the click handlers read it without checking.
     */
    private List<PromotionalViewType> list;
    /**
     * May be null. The registration, horizontal and thumbnail click handlers skip the call when it
     * is null.
     */
    private final OnClickListener clickListener;
    /**
     * Static so the static setImageUrl binding adapter can reach resources and preferences. Every
     * constructor call overwrites it, so it holds the application context of the adapter created
     * most recently.
     */
    private static Context mContext;

    /**
     * Keeps the application context rather than the one passed, so the static field does not hold
     * the caller's context. A null context leaves mContext null.
     */
    public PromotionalOverviewAdapter(List<PromotionalViewType> list, OnClickListener clickListener, Context context){
        this.list = list;
        this.clickListener = clickListener;
        mContext = context != null ? context.getApplicationContext() : null;
    }

    /**
     * Swaps in the whole new list and rebinds every row with no per-item change tracking.
     */
    public void seDataList(List<PromotionalViewType> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                ItemHeroBannerBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_hero_banner, parent, false);
                holder = new HeroBannerViewHolder(binding);
                break;
            }
            case 2: {
                ItemHorizontalContainerBinding horizontalContainerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_horizontal_container, parent, false);
                holder = new HorizontalTypeViewHolder(horizontalContainerBinding);
                break;
            }
            case 3: {
                ItemThumbnailContainerBinding thumbnailContainerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_thumbnail_container, parent, false);
                holder = new ThumbNailViewHolder(thumbnailContainerBinding);
                break;
            }
            case 1: {
                ItemRegisterOrderBinding registerOrderBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_register_order, parent, false);
                holder = new RegisterTypeViewHolder(registerOrderBinding);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts assume each model's getViewType agrees with its class: 0 HeroBannerModel, 1
        // RegistrationBannerModel, 2 PromotionItem, 3 ThumbNailPromoModel. The instanceof checks
        // skip binding when the holder is of another kind.
        PromotionalViewType type = list.get(position);
        switch (type.getViewType()){
            case 0: {
                if(holder instanceof HeroBannerViewHolder){
                    ((HeroBannerViewHolder) holder).bind((HeroBannerModel)type);
                }
                break;
            }
            case 1: {
               if(holder instanceof RegisterTypeViewHolder){
                   ((RegisterTypeViewHolder) holder).bind((RegistrationBannerModel)type);
               }
               break;
            }
            case 2: {
                if(holder instanceof HorizontalTypeViewHolder){
                    ((HorizontalTypeViewHolder)holder).bind((PromotionItem)type);
                }
                break;
            }
            case 3: {
                if(holder instanceof ThumbNailViewHolder){
                    ((ThumbNailViewHolder)holder).bind((ThumbNailPromoModel)type);
                }
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class HeroBannerViewHolder extends RecyclerView.ViewHolder {

        ItemHeroBannerBinding bannerBinding;

        private HeroBannerViewHolder(@NonNull ItemHeroBannerBinding bannerBinding) {
            super(bannerBinding.getRoot());
            this.bannerBinding = bannerBinding;
            // The listener is set once for each holder. The model is looked up by the holder's
            // current position at click time, so it follows whatever item the holder shows after
            // recycling.
            this.bannerBinding.getRoot().setOnClickListener(v -> {
                HeroBannerModel model = (HeroBannerModel) list.get(getAdapterPosition());
                clickListener.onPromotionalBannerClick(model.getProductBanner(), null);
            });
        }

        public void bind(HeroBannerModel heroBannerModel) {
            bannerBinding.setViewModel(heroBannerModel);
        }

        private PromotionalOverviewAdapter outerAdapter(){
            return PromotionalOverviewAdapter.this;
        }
    }

    public class RegisterTypeViewHolder extends RecyclerView.ViewHolder {

        ItemRegisterOrderBinding registerBinding;

        private RegisterTypeViewHolder(@NonNull ItemRegisterOrderBinding registerBinding) {
            super(registerBinding.getRoot());
            this.registerBinding = registerBinding;
            this.registerBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the list through the outer adapter at click time, so a list replaced
                    // by seDataList is seen here.
                    RegistrationBannerModel model = (RegistrationBannerModel) outerAdapter().list.get(getAdapterPosition());
                    if(clickListener!= null)
                        clickListener.onPromotionalBannerClick(model.getProductBanner(),null);
                }
            });
        }

        public void bind(RegistrationBannerModel registrationBannerModel){
            registerBinding.setViewModel(registrationBannerModel);
        }

        private PromotionalOverviewAdapter outerAdapter(){
            return PromotionalOverviewAdapter.this;
        }
    }

    public class HorizontalTypeViewHolder extends RecyclerView.ViewHolder {

        ItemHorizontalContainerBinding binding;

        private HorizontalTypeViewHolder(@NonNull ItemHorizontalContainerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds the container's own view model, then builds one fresh horizontal card for this
         * item.
         */
        public void bind(PromotionItem promotionItem){
            this.binding.setViewModel(promotionItem);
            // Holders are recycled, so the old card is removed first. Without this, each rebind
            // would add another card to the container.
            this.binding.container.removeAllViews();
            ItemHorizontalTypeBinding horizontalTypeBinding = DataBindingUtil.inflate(LayoutInflater.from(this.binding.getRoot().getContext()), R.layout.item_horizontal_type, this.binding.parent, false);
            // The click handler reads the item back from this tag and passes it as the second
            // argument, with the banner null.
            horizontalTypeBinding.getRoot().setTag(promotionItem);
            horizontalTypeBinding.getRoot().setOnClickListener(view -> {
                PromotionItem item = (PromotionItem)view.getTag();
                if(outerAdapter().clickListener!= null)
                    outerAdapter().clickListener.onPromotionalBannerClick(null, item);
            });
            // Sets image visibility and text colours on the new card before its view model is
            // attached.
            handleImageData(horizontalTypeBinding, promotionItem);
            horizontalTypeBinding.setViewModel(new HorizontalViewModel(promotionItem));
            this.binding.container.addView(horizontalTypeBinding.getRoot());
        }

        private PromotionalOverviewAdapter outerAdapter(){
            return PromotionalOverviewAdapter.this;
        }
    }

    public class ThumbNailViewHolder extends RecyclerView.ViewHolder {

        ItemThumbnailContainerBinding containerBinding;

        private ThumbNailViewHolder(@NonNull ItemThumbnailContainerBinding containerBinding) {
            super(containerBinding.getRoot());
            this.containerBinding = containerBinding;
        }

        public void bind(ThumbNailPromoModel thumbNailPromoModel){
            containerBinding.setViewModel(thumbNailPromoModel);
            List<PromotionalResponse.Promotions.ProductBanner> bannerList = thumbNailPromoModel.getProductBannerList();
            containerBinding.container.removeAllViews();
            // One row is inflated for each banner, in list order. An empty list leaves the
            // container empty.
            for(int i = 0 ; i< bannerList.size() ;i++) {
                PromotionalResponse.Promotions.ProductBanner banner = bannerList.get(i);
                ItemThumbnailTypeBinding thumbnailTypeBinding = DataBindingUtil.inflate(LayoutInflater.from(containerBinding.getRoot().getContext()), R.layout.item_thumbnail_type, containerBinding.parent, false);
                // The divider separates neighbouring rows, so only the last row hides it. With
                // three banners, i = 0 and 1 show it and i = 2 hides it.
                if(i == bannerList.size() - 1){
                    thumbnailTypeBinding.divider.setVisibility(View.GONE);
                }else{
                    thumbnailTypeBinding.divider.setVisibility(View.VISIBLE);
                }
                thumbnailTypeBinding.setViewModel(new ThumbNailPromoViewModel(banner));
                // The click handler takes the banner from this tag and passes it as the first
                // argument, with the PromotionItem null.
                thumbnailTypeBinding.getRoot().setTag(banner);
                thumbnailTypeBinding.getRoot().setOnClickListener(view -> {
                    PromotionalResponse.Promotions.ProductBanner item = (PromotionalResponse.Promotions.ProductBanner)view.getTag();
                    if(outerAdapter().clickListener!= null)
                        outerAdapter().clickListener.onPromotionalBannerClick(item, null);
                });
                containerBinding.container.addView(thumbnailTypeBinding.getRoot());
            }
        }

        private PromotionalOverviewAdapter outerAdapter(){
            return PromotionalOverviewAdapter.this;
        }
    }



    /**
     * Chooses one of three looks. A non-empty banner image path wins: it shows the banner image
     * with white title and description. Otherwise a non-empty promotion image path shows the promo
     * image on a white card with an orange title. With neither path, both images are hidden and
     * the white-card colours are used. A null path and an empty path count the same. The banner
     * branch leaves the card background as inflated, which holds because each bind inflates a new
     * card.
     */
    public void handleImageData(ItemHorizontalTypeBinding binding, PromotionItem item){
        if(item.getBannerImagePath()!=null && !item.getBannerImagePath().isEmpty()){
            binding.roundedImageBanner.setVisibility(View.VISIBLE);
            binding.roundedImagePromo.setVisibility(View.GONE);
            binding.title.setTextColor(mContext.getResources().getColor(R.color.white));
            binding.desc.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if(item.getPromotionImagePath()!=null && !item.getPromotionImagePath().isEmpty()){
            binding.cardview.setCardBackgroundColor(Color.WHITE);
            binding.roundedImagePromo.setVisibility(View.VISIBLE);
            binding.roundedImageBanner.setVisibility(View.GONE);
            binding.title.setTextColor(mContext.getResources().getColor(R.color.app_theme_orange));
            binding.desc.setTextColor(mContext.getResources().getColor(R.color.black_light_3));
        }else{
            binding.roundedImageBanner.setVisibility(View.GONE);
            binding.roundedImagePromo.setVisibility(View.GONE);
            binding.cardview.setCardBackgroundColor(Color.WHITE);
            binding.title.setTextColor(mContext.getResources().getColor(R.color.app_theme_orange));
            binding.desc.setTextColor(mContext.getResources().getColor(R.color.black_light_3));
        }
    }

    /**
     * Data binding calls this for any ImageView that sets the setImageUrl attribute in a layout.
     * The value is treated as a path and appended to the base URL held in
     * PromotionalBannerFragmentNew.
     */
    @BindingAdapter("setImageUrl")
    public static void setImageUrl(ImageView imageView, String imageUrl){
        AppUtils.getPromotionAppendUrl(PreferenceUtil.getCountryCode(mContext).toUpperCase(), mContext);
        imageUrl = PromotionalBannerFragmentNew.AEM_BASE_URL_FROM_API + imageUrl;
        Map<String, String> header = new HashMap<>();
        String credential = Credentials.basic("YOUR_AEM_USERNAME", "YOUR_AEM_PASSWORD");
        header.put("Authorization", credential);
        // Glide sends the Basic Authorization header with the request for this URL. The
        // placeholder drawable shows until the image loads.
        GlideUrl glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder()
                .addHeader("Authorization", credential)
                .build());
        GlideApp.with(imageView.getContext()).load(glideUrl).placeholder(R.drawable.placeholder_image).into(imageView);
    }

    /**
     * For each call, one argument carries the clicked data and the other is null. Hero,
     * registration and thumbnail clicks fill the banner; horizontal cards fill the PromotionItem.
     */
    public interface OnClickListener {
        void onPromotionalBannerClick(@Nullable PromotionalResponse.Promotions.ProductBanner banner,
                                      @Nullable PromotionItem promotionItem);
    }
}
