/*
 * Gson target for the promotion export JSON: the page title plus one object per article key. The
 * keys hold hyphens and mixed case, so each field names its exact JSON key in @SerializedName. A
 * key missing from the JSON leaves its field null, and its getter then returns null, so each page
 * needs a null check before use.
 */
package com.raldeto.webshop.promotionsPoc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The promotion export page parsed in PromotionsActivity: its title and the seven article
 * pages. The two praktische-tips pages have the same fields as Assortiment, so they use that class.
 */
public class PromotionsPojo {

    @SerializedName("pageTitle")
    @Expose
    private String pageTitle;
    @SerializedName("glutenvrij-koken")
    @Expose
    private GlutenvrijKoken glutenvrijKoken;
    @SerializedName("assortiment")
    @Expose
    private Assortiment assortiment;
    @SerializedName("Keepitsimple")
    @Expose
    private Keepitsimple keepitsimple;
    @SerializedName("food-waste-chefs-leren-fermenteren")
    @Expose
    private FoodWasteChefsLerenFermenteren foodWasteChefsLerenFermenteren;
    /**
     * Both praktische-tips keys decode into Assortiment, giving two more Assortiment objects
     * beside the assortiment one.
     */
    @SerializedName("praktische-tips1")
    @Expose
    private Assortiment praktischeTips1;
    @SerializedName("praktische-tips")
    @Expose
    private Assortiment praktischeTips;
    @SerializedName("allergenenwetgeving")
    @Expose
    private Allergenenwetgeving allergenenwetgeving;

    public String getPageTitle() {
        return pageTitle;
    }

    public GlutenvrijKoken getGlutenvrijKoken() {
        return glutenvrijKoken;
    }

    public Assortiment getAssortiment() {
        return assortiment;
    }

    public Keepitsimple getKeepitsimple() {
        return keepitsimple;
    }

    public FoodWasteChefsLerenFermenteren getFoodWasteChefsLerenFermenteren() {
        return foodWasteChefsLerenFermenteren;
    }

    public Assortiment getPraktischeTips1() {
        return praktischeTips1;
    }

    public Assortiment getPraktischeTips() {
        return praktischeTips;
    }

    public Allergenenwetgeving getAllergenenwetgeving() {
        return allergenenwetgeving;
    }
}
