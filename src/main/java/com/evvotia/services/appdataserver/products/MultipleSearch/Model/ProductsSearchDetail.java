/*
 * Holds one product record as Gson maps it from JSON. Each annotated field is bound to the JSON
 * key in its @SerializedName, so a Java field can be renamed freely but the key string must match
 * the payload exactly. Nested values such as allergens, categories, price, stock, pictures,
 * selling stories and variant options are separate model types that Gson fills in turn. The plain
 * fields at the end carry state set by the app rather than read from the payload, and clone()
 * gives a shallow copy for changing that state. The accessors only read and write fields; none
 * checks or converts a value.
 */
package com.evvotia.services.appdataserver.products.MultipleSearch.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsSearchDetail implements Cloneable{

    /**
     * A field initialised to null stays null when its key is missing from the JSON, so an absent
     * list is null, not empty, and callers must check before iterating. The explicit null is the
     * same as Java's default and changes nothing.
     */
    @SerializedName("additives")
    @Expose
    private List<Object> additives = null;
    /**
     * These lists have no element type, so by default Gson fills them with generic values: maps
     * for JSON objects, Double for every number, plus String, Boolean and nested lists. A reader
     * must check and cast each element by hand.
     */
    @SerializedName("allergenValues")
    @Expose
    private List<Object> allergenValues = null;
    @SerializedName("allergens")
    @Expose
    private List<Allergen> allergens = null;
    /**
     * This is Boolean, not boolean, so a missing key or a JSON null leaves null here. Unboxing it
     * in an if or with ! then throws NullPointerException, so Boolean.TRUE.equals(...) is the way
     * to test it when the key may be absent.
     */
    @SerializedName("availabilityHint")
    @Expose
    private Boolean availabilityHint;
    @SerializedName("availableForPickup")
    @Expose
    private Boolean availableForPickup;
    @SerializedName("baseOptions")
    @Expose
    private List<Object> baseOptions = null;
    @SerializedName("benefits")
    @Expose
    private String benefits;
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Integer fields likewise stay null when the key is absent, so assigning them to an int
     * throws. No range is enforced, and a JSON value with a fraction, such as 1.5, fails the parse
     * instead of being rounded.
     */
    @SerializedName("cookAndChillReadiness")
    @Expose
    private Integer cookAndChillReadiness;
    @SerializedName("dachClaims")
    @Expose
    private List<DachClaim> dachClaims = null;
    @SerializedName("defaultPackagingType")
    @Expose
    private DefaultPackagingType defaultPackagingType;
    @SerializedName("delisted")
    @Expose
    private Boolean delisted;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("dietetics")
    @Expose
    private List<Object> dietetics = null;
    @SerializedName("doubleLoyalty")
    @Expose
    private Boolean doubleLoyalty;
    @SerializedName("freezeThawStability")
    @Expose
    private Integer freezeThawStability;
    @SerializedName("ingredients")
    @Expose
    private String ingredients;
    @SerializedName("loyaltyReward")
    @Expose
    private Boolean loyaltyReward;
    /**
     * Text fields keep what the payload sends, with no trimming, so an empty string and a missing
     * key (null) are different cases for callers.
     */
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * This is held as String, so a JSON number under this key is kept as its text by Gson's String
     * binding, and callers compare it as text, not as a number.
     */
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("nutrientPortionValues")
    @Expose
    private List<Object> nutrientPortionValues = null;
    @SerializedName("nutrientRules")
    @Expose
    private List<Object> nutrientRules = null;
    @SerializedName("nutrientTypes")
    @Expose
    private List<Object> nutrientTypes = null;
    @SerializedName("nutrientValues")
    @Expose
    private List<Object> nutrientValues = null;
    @SerializedName("nutrients")
    @Expose
    private List<Nutrient> nutrients = null;
    @SerializedName("nutritionTable")
    @Expose
    private NutritionTable nutritionTable;
    /**
     * URL fields are kept as raw strings; nothing here parses or checks them, so a relative or
     * malformed value reaches whoever loads it.
     */
    @SerializedName("packshotUrl")
    @Expose
    private String packshotUrl;
    /**
     * Each element is a Picture record. An absent key gives null, while an empty JSON array gives
     * an empty list; callers showing an image must handle both.
     */
    @SerializedName("pictures")
    @Expose
    private List<Picture> pictures = null;
    @SerializedName("portionSize")
    @Expose
    private Integer portionSize;
    @SerializedName("preparation")
    @Expose
    private String preparation;
    @SerializedName("price")
    @Expose
    private Price price;
    @SerializedName("priceRange")
    @Expose
    private PriceRange priceRange;
    @SerializedName("priceVisible")
    @Expose
    private Boolean priceVisible;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("productUrl")
    @Expose
    private String productUrl;
    @SerializedName("properties")
    @Expose
    private String properties;
    @SerializedName("publishOnTheWeb")
    @Expose
    private Integer publishOnTheWeb;
    @SerializedName("purchasable")
    @Expose
    private Boolean purchasable;
    /**
     * Each element is a SellingStory record, which carries its own list of Picture_ entries
     * separate from this product's pictures.
     */
    @SerializedName("sellingStory")
    @Expose
    private List<SellingStory> sellingStory = null;
    @SerializedName("shelflife")
    @Expose
    private String shelflife;
    @SerializedName("showCuInfoHint")
    @Expose
    private Boolean showCuInfoHint;
    @SerializedName("showDuInfoHint")
    @Expose
    private Boolean showDuInfoHint;
    /**
     * Held as Integer while similar flags are Boolean, so the payload must carry a number under
     * this key; a true or false value makes Gson fail the parse.
     */
    @SerializedName("showGda")
    @Expose
    private Integer showGda;
    @SerializedName("sifuProductCode")
    @Expose
    private String sifuProductCode;
    @SerializedName("stock")
    @Expose
    private Stock stock;
    @SerializedName("storage")
    @Expose
    private String storage;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;
    @SerializedName("tips")
    @Expose
    private String tips;
    @SerializedName("topProduct")
    @Expose
    private Boolean topProduct;
    @SerializedName("unileverproduct")
    @Expose
    private Boolean unileverproduct;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * The variant list is taken as sent; nothing here links its entries to variantType or checks
     * that they agree.
     */
    @SerializedName("variantOptions")
    @Expose
    private List<VariantOption> variantOptions = null;
    @SerializedName("variantType")
    @Expose
    private String variantType;
    @SerializedName("yields")
    @Expose
    private List<Yield> yields = null;

    //Self Objects
    private boolean onlyCU = false;
    private boolean bothCUDUAvailable = false;
    /**
     * The accessors are isFavourite and setFavourite, so the bean property is "favourite", not the
     * field name. This matters to any tool that binds by property name.
     */
    private boolean isFavourite;

    /**
     * Getters return the stored list itself, not a copy, so a caller that adds or removes elements
     * changes this object and any clone that shares the list.
     */
    public List<Object> getAdditives() {
        return additives;
    }

    /**
     * Setters store the given reference as it is, null included, with no copy and no validation.
     */
    public void setAdditives(List<Object> additives) {
        this.additives = additives;
    }

    public List<Object> getAllergenValues() {
        return allergenValues;
    }

    public void setAllergenValues(List<Object> allergenValues) {
        this.allergenValues = allergenValues;
    }

    public List<Allergen> getAllergens() {
        return allergens;
    }

    public void setAllergens(List<Allergen> allergens) {
        this.allergens = allergens;
    }

    public Boolean getAvailabilityHint() {
        return availabilityHint;
    }

    public void setAvailabilityHint(Boolean availabilityHint) {
        this.availabilityHint = availabilityHint;
    }

    public Boolean getAvailableForPickup() {
        return availableForPickup;
    }

    public void setAvailableForPickup(Boolean availableForPickup) {
        this.availableForPickup = availableForPickup;
    }

    public List<Object> getBaseOptions() {
        return baseOptions;
    }

    public void setBaseOptions(List<Object> baseOptions) {
        this.baseOptions = baseOptions;
    }

    public String getBenefits() {
        return benefits;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getCookAndChillReadiness() {
        return cookAndChillReadiness;
    }

    public void setCookAndChillReadiness(Integer cookAndChillReadiness) {
        this.cookAndChillReadiness = cookAndChillReadiness;
    }

    public List<DachClaim> getDachClaims() {
        return dachClaims;
    }

    public void setDachClaims(List<DachClaim> dachClaims) {
        this.dachClaims = dachClaims;
    }

    public DefaultPackagingType getDefaultPackagingType() {
        return defaultPackagingType;
    }

    public void setDefaultPackagingType(DefaultPackagingType defaultPackagingType) {
        this.defaultPackagingType = defaultPackagingType;
    }

    public Boolean getDelisted() {
        return delisted;
    }

    public void setDelisted(Boolean delisted) {
        this.delisted = delisted;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Object> getDietetics() {
        return dietetics;
    }

    public void setDietetics(List<Object> dietetics) {
        this.dietetics = dietetics;
    }

    public Boolean getDoubleLoyalty() {
        return doubleLoyalty;
    }

    public void setDoubleLoyalty(Boolean doubleLoyalty) {
        this.doubleLoyalty = doubleLoyalty;
    }

    public Integer getFreezeThawStability() {
        return freezeThawStability;
    }

    public void setFreezeThawStability(Integer freezeThawStability) {
        this.freezeThawStability = freezeThawStability;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public Boolean getLoyaltyReward() {
        return loyaltyReward;
    }

    public void setLoyaltyReward(Boolean loyaltyReward) {
        this.loyaltyReward = loyaltyReward;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<Object> getNutrientPortionValues() {
        return nutrientPortionValues;
    }

    public void setNutrientPortionValues(List<Object> nutrientPortionValues) {
        this.nutrientPortionValues = nutrientPortionValues;
    }

    public List<Object> getNutrientRules() {
        return nutrientRules;
    }

    public void setNutrientRules(List<Object> nutrientRules) {
        this.nutrientRules = nutrientRules;
    }

    public List<Object> getNutrientTypes() {
        return nutrientTypes;
    }

    public void setNutrientTypes(List<Object> nutrientTypes) {
        this.nutrientTypes = nutrientTypes;
    }

    public List<Object> getNutrientValues() {
        return nutrientValues;
    }

    public void setNutrientValues(List<Object> nutrientValues) {
        this.nutrientValues = nutrientValues;
    }

    public List<Nutrient> getNutrients() {
        return nutrients;
    }

    public void setNutrients(List<Nutrient> nutrients) {
        this.nutrients = nutrients;
    }

    public NutritionTable getNutritionTable() {
        return nutritionTable;
    }

    public void setNutritionTable(NutritionTable nutritionTable) {
        this.nutritionTable = nutritionTable;
    }

    public String getPackshotUrl() {
        return packshotUrl;
    }

    public void setPackshotUrl(String packshotUrl) {
        this.packshotUrl = packshotUrl;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    public Integer getPortionSize() {
        return portionSize;
    }

    public void setPortionSize(Integer portionSize) {
        this.portionSize = portionSize;
    }

    public String getPreparation() {
        return preparation;
    }

    public void setPreparation(String preparation) {
        this.preparation = preparation;
    }

    /**
     * This returns the nested price object, or null when the payload had no "price" key, so
     * callers chaining into it must check first.
     */
    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public PriceRange getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(PriceRange priceRange) {
        this.priceRange = priceRange;
    }

    /**
     * This flag is returned exactly as parsed; nothing here hides or clears price when it is false
     * or null, so callers apply it themselves.
     */
    public Boolean getPriceVisible() {
        return priceVisible;
    }

    public void setPriceVisible(Boolean priceVisible) {
        this.priceVisible = priceVisible;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public Integer getPublishOnTheWeb() {
        return publishOnTheWeb;
    }

    public void setPublishOnTheWeb(Integer publishOnTheWeb) {
        this.publishOnTheWeb = publishOnTheWeb;
    }

    public Boolean getPurchasable() {
        return purchasable;
    }

    public void setPurchasable(Boolean purchasable) {
        this.purchasable = purchasable;
    }

    public List<SellingStory> getSellingStory() {
        return sellingStory;
    }

    public void setSellingStory(List<SellingStory> sellingStory) {
        this.sellingStory = sellingStory;
    }

    public String getShelflife() {
        return shelflife;
    }

    public void setShelflife(String shelflife) {
        this.shelflife = shelflife;
    }

    public Boolean getShowCuInfoHint() {
        return showCuInfoHint;
    }

    public void setShowCuInfoHint(Boolean showCuInfoHint) {
        this.showCuInfoHint = showCuInfoHint;
    }

    public Boolean getShowDuInfoHint() {
        return showDuInfoHint;
    }

    public void setShowDuInfoHint(Boolean showDuInfoHint) {
        this.showDuInfoHint = showDuInfoHint;
    }

    public Integer getShowGda() {
        return showGda;
    }

    public void setShowGda(Integer showGda) {
        this.showGda = showGda;
    }

    public String getSifuProductCode() {
        return sifuProductCode;
    }

    public void setSifuProductCode(String sifuProductCode) {
        this.sifuProductCode = sifuProductCode;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public Boolean getTopProduct() {
        return topProduct;
    }

    public void setTopProduct(Boolean topProduct) {
        this.topProduct = topProduct;
    }

    public Boolean getUnileverproduct() {
        return unileverproduct;
    }

    public void setUnileverproduct(Boolean unileverproduct) {
        this.unileverproduct = unileverproduct;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<VariantOption> getVariantOptions() {
        return variantOptions;
    }

    public void setVariantOptions(List<VariantOption> variantOptions) {
        this.variantOptions = variantOptions;
    }

    public String getVariantType() {
        return variantType;
    }

    public void setVariantType(String variantType) {
        this.variantType = variantType;
    }

    public List<Yield> getYields() {
        return yields;
    }

    public void setYields(List<Yield> yields) {
        this.yields = yields;
    }

    /**
     * Unlike the mapped flags, these return primitive boolean, so they never give null.
     */
    public boolean isOnlyCU() {
        return onlyCU;
    }

    public void setOnlyCU(boolean onlyCU) {
        this.onlyCU = onlyCU;
    }

    public boolean isBothCUDUAvailable() {
        return bothCUDUAvailable;
    }

    /**
     * No setter checks the other flag, so onlyCU and bothCUDUAvailable can both be true at once;
     * keeping them consistent is up to callers.
     */
    public void setBothCUDUAvailable(boolean bothCUDUAvailable) {
        this.bothCUDUAvailable = bothCUDUAvailable;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    /**
     * super.clone() copies every field value. Primitives such as isFavourite become independent,
     * but lists and nested objects are shared. For example, setFavourite(true) on a clone leaves
     * the original false, while getPictures().add(p) on a clone also shows up in the original.
     * Because the class implements Cloneable, Object.clone does not throw here, yet callers must
     * still handle the declared checked exception and cast the Object result.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
