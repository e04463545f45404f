/*
 * Holds one recipe's detail record as private fields, each with a getter that returns the field as
 * stored and a setter that replaces it with no check, copy or conversion. It also has five nested
 * holders, for GDA rows, products, recipe steps, nutrients and nutrient detail rows. Data moves
 * only through these accessors: a caller fills the object by setters or by field-level binding,
 * and GdaDetail alone carries Gson field annotations. Most values, including counts, prices,
 * positions and flags, are Strings, so any arithmetic, ordering or true/false test is left to the
 * caller after parsing. The four public nested classes are inner (non-static) classes, so each of
 * their instances is tied to an enclosing RecipeDetailMainModel object.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipeDetailMainModel {
    /**
     * Array fields such as this one start as null and stay null until their setter runs. The
     * getter hands back the stored array itself, so writing into an element of the returned array
     * changes this model as well.
     */
    private String[] ufsIngredientProducts;

    /**
     * Nothing ties the entries of this array to parentKeywordNames or slugifiedParentKeywordNames
     * by index or length. Each of the three is set on its own, so a caller that pairs entry i
     * across them must compare the three lengths first.
     */
    private String[] parentKeywordCodes;

    /**
     * Like the parent keyword arrays, this one, subKeywordNames and subKeywordCodes are separate
     * references with no length check between them. Reading index i from all three is valid only
     * once their lengths agree.
     */
    private String[] slugifiedSubKeywordNames;

    /**
     * This is the only primitive field, so it reads 0 until setItemCountForDetail stores a value,
     * and 0 can mean either never set or a real count of zero. It is also the one field that
     * toString leaves out of its text.
     */
    private int itemCountForDetail;
    /**
     * Kept as plain text with no check that it forms a URL. It is null when unset, so display code
     * must handle that before loading anything from it.
     */
    private String imageUrl;

    private String[] subKeywordNames;

    /**
     * Stored apart from imageUrl; setting one never fills in the other.
     */
    private String previewImageUrl;

    /**
     * Holds the recipe-level Ingredients array. Each RecipeSteps entry carries an Ingredients
     * array of its own, and the two are set independently, so a change to one shows in the other
     * only if both were given the same array object.
     */
    private Ingredients[] ingredients;

    /**
     * categoryName, categoryCode and slugifiedCategoryName are stored apart, and setting one does
     * not update the others. A caller that renames a category must also set the slug and code it
     * wants to keep in step.
     */
    private String categoryName;

    /**
     * Rows of the private GdaDetail type, which has the same six fields as NutrientDetails. This
     * array and nutrientDetails are separate and are filled independently.
     */
    private GdaDetail[] gdaDetails;

    private String name;

    /**
     * No slug is derived here from categoryName; this holds whatever string was last set.
     */
    private String slugifiedCategoryName;

    private String[] parentKeywordNames;

    /**
     * Like the category slug, this is never computed from subCategoryName and must be set on its
     * own.
     */
    private String slugifiedSubCategoryName;

    /**
     * A single String, separate from the structured recipeSteps array; nothing here keeps the two
     * in step.
     */
    private String procedure;

    private String subCategoryCode;

    /**
     * Kept as text with no parsing. Comparing two such strings orders them by characters, not by
     * time, so the order matches time only when both use one fixed-width format; otherwise parse
     * before comparing.
     */
    private String lastModified;

    private String categoryCode;

    private String tabName;

    /**
     * number and code are both free Strings; the class does not check that either is present,
     * non-empty or unique.
     */
    private String number;

    private String code;

    /**
     * The three image ids are separate fields rather than an array, so code that loops over them
     * has to list image1Id, image2Id and image3Id by hand, and any of them may be null.
     */
    private String image1Id;

    private String nameSlug;

    private String variationType;

    /**
     * Set independently of parentKeywordNames, so its length may differ from that array's.
     */
    private String[] slugifiedParentKeywordNames;

    /**
     * country and language are free Strings with no locale check; filtering by them compares exact
     * text, so a difference in letter case makes two values unequal under equals.
     */
    private String country;

    private String youtubeUrl;

    private String image3Id;

    private String image2Id;

    /**
     * Steps keep the order in which the array was given. Each step also has its own position
     * String, but the class never sorts by it or checks that the two orders match.
     */
    private RecipeSteps[] recipeSteps;

    /**
     * yieldUnit and yieldQuantity are stored apart, and a quantity has meaning only together with
     * the unit set here.
     */
    private String yieldUnit;

    /**
     * Holds NutrientDetails rows; each row links to a Nutrient through its own nutrient field,
     * which may be null.
     */
    private NutrientDetails[] nutrientDetails;

    private String variantRecipeCode;

    private String[] subKeywordCodes;

    private String language;

    private String recipeStory;

    /**
     * Kept as text, so scaling a recipe needs a parse first. For "4", Integer.parseInt gives 4,
     * and doubling gives 8; "2.5" needs Double.parseDouble instead, and null or an empty string
     * makes either parse throw.
     */
    private String yieldQuantity;

    private String subCategoryName;

    /**
     * Every getter in this class returns its field as stored, null included, and every setter
     * overwrites it. No getter or setter depends on another having been called first.
     */
    public String[] getUfsIngredientProducts ()
    {
        return ufsIngredientProducts;
    }
    public int getItemCountForDetail() {
        return itemCountForDetail;
    }

    /**
     * Accepts any int, negatives included. Nothing keeps this count in step with the length of
     * ingredients or any other array.
     */
    public void setItemCountForDetail(int itemCountForDetail) {
        this.itemCountForDetail = itemCountForDetail;
    }

    public void setUfsIngredientProducts (String[] ufsIngredientProducts)
    {
        this.ufsIngredientProducts = ufsIngredientProducts;
    }

    public String[] getParentKeywordCodes ()
    {
        return parentKeywordCodes;
    }

    public void setParentKeywordCodes (String[] parentKeywordCodes)
    {
        this.parentKeywordCodes = parentKeywordCodes;
    }

    public String[] getSlugifiedSubKeywordNames ()
    {
        return slugifiedSubKeywordNames;
    }

    public void setSlugifiedSubKeywordNames (String[] slugifiedSubKeywordNames)
    {
        this.slugifiedSubKeywordNames = slugifiedSubKeywordNames;
    }

    public String getImageUrl ()
    {
        return imageUrl;
    }

    public void setImageUrl (String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String[] getSubKeywordNames ()
    {
        return subKeywordNames;
    }

    public void setSubKeywordNames (String[] subKeywordNames)
    {
        this.subKeywordNames = subKeywordNames;
    }

    public String getPreviewImageUrl ()
    {
        return previewImageUrl;
    }

    public void setPreviewImageUrl (String previewImageUrl)
    {
        this.previewImageUrl = previewImageUrl;
    }

    /**
     * Returns the recipe-level array, not the arrays held by the individual steps.
     */
    public Ingredients[] getIngredients ()
    {
        return ingredients;
    }

    public void setIngredients (Ingredients[] ingredients)
    {
        this.ingredients = ingredients;
    }

    public String getCategoryName ()
    {
        return categoryName;
    }

    public void setCategoryName (String categoryName)
    {
        this.categoryName = categoryName;
    }

    public GdaDetail[] getGdaDetails ()
    {
        return gdaDetails;
    }

    public void setGdaDetails (GdaDetail[] gdaDetails)
    {
        this.gdaDetails = gdaDetails;
    }

    public String getName ()
    {
        return name;
    }

    /**
     * Does not derive nameSlug. Call setNameSlug as well if the slug should follow a new name.
     */
    public void setName (String name)
    {
        this.name = name;
    }

    public String getSlugifiedCategoryName ()
    {
        return slugifiedCategoryName;
    }

    public void setSlugifiedCategoryName (String slugifiedCategoryName)
    {
        this.slugifiedCategoryName = slugifiedCategoryName;
    }

    public String[] getParentKeywordNames ()
    {
        return parentKeywordNames;
    }

    public void setParentKeywordNames (String[] parentKeywordNames)
    {
        this.parentKeywordNames = parentKeywordNames;
    }

    public String getSlugifiedSubCategoryName ()
    {
        return slugifiedSubCategoryName;
    }

    public void setSlugifiedSubCategoryName (String slugifiedSubCategoryName)
    {
        this.slugifiedSubCategoryName = slugifiedSubCategoryName;
    }

    public String getProcedure ()
    {
        return procedure;
    }

    public void setProcedure (String procedure)
    {
        this.procedure = procedure;
    }

    public String getSubCategoryCode ()
    {
        return subCategoryCode;
    }

    public void setSubCategoryCode (String subCategoryCode)
    {
        this.subCategoryCode = subCategoryCode;
    }

    public String getLastModified ()
    {
        return lastModified;
    }

    public void setLastModified (String lastModified)
    {
        this.lastModified = lastModified;
    }

    public String getCategoryCode ()
    {
        return categoryCode;
    }

    public void setCategoryCode (String categoryCode)
    {
        this.categoryCode = categoryCode;
    }

    public String getTabName ()
    {
        return tabName;
    }

    public void setTabName (String tabName)
    {
        this.tabName = tabName;
    }

    public String getNumber ()
    {
        return number;
    }

    public void setNumber (String number)
    {
        this.number = number;
    }

    public String getCode ()
    {
        return code;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public String getImage1Id ()
    {
        return image1Id;
    }

    public void setImage1Id (String image1Id)
    {
        this.image1Id = image1Id;
    }

    public String getNameSlug ()
    {
        return nameSlug;
    }

    public void setNameSlug (String nameSlug)
    {
        this.nameSlug = nameSlug;
    }

    public String getVariationType ()
    {
        return variationType;
    }

    public void setVariationType (String variationType)
    {
        this.variationType = variationType;
    }

    public String[] getSlugifiedParentKeywordNames ()
    {
        return slugifiedParentKeywordNames;
    }

    public void setSlugifiedParentKeywordNames (String[] slugifiedParentKeywordNames)
    {
        this.slugifiedParentKeywordNames = slugifiedParentKeywordNames;
    }

    public String getCountry ()
    {
        return country;
    }

    public void setCountry (String country)
    {
        this.country = country;
    }

    public String getYoutubeUrl ()
    {
        return youtubeUrl;
    }

    public void setYoutubeUrl (String youtubeUrl)
    {
        this.youtubeUrl = youtubeUrl;
    }

    public String getImage3Id ()
    {
        return image3Id;
    }

    public void setImage3Id (String image3Id)
    {
        this.image3Id = image3Id;
    }

    public String getImage2Id ()
    {
        return image2Id;
    }

    public void setImage2Id (String image2Id)
    {
        this.image2Id = image2Id;
    }

    /**
     * The array comes back in stored order; sorting by each step's position is left to the caller.
     */
    public RecipeSteps[] getRecipeSteps ()
    {
        return recipeSteps;
    }

    public void setRecipeSteps (RecipeSteps[] recipeSteps)
    {
        this.recipeSteps = recipeSteps;
    }

    public String getYieldUnit ()
    {
        return yieldUnit;
    }

    public void setYieldUnit (String yieldUnit)
    {
        this.yieldUnit = yieldUnit;
    }

    public NutrientDetails[] getNutrientDetails ()
    {
        return nutrientDetails;
    }

    public void setNutrientDetails (NutrientDetails[] nutrientDetails)
    {
        this.nutrientDetails = nutrientDetails;
    }

    public String getVariantRecipeCode ()
    {
        return variantRecipeCode;
    }

    public void setVariantRecipeCode (String variantRecipeCode)
    {
        this.variantRecipeCode = variantRecipeCode;
    }

    public String[] getSubKeywordCodes ()
    {
        return subKeywordCodes;
    }

    public void setSubKeywordCodes (String[] subKeywordCodes)
    {
        this.subKeywordCodes = subKeywordCodes;
    }

    public String getLanguage ()
    {
        return language;
    }

    public void setLanguage (String language)
    {
        this.language = language;
    }

    public String getRecipeStory ()
    {
        return recipeStory;
    }

    public void setRecipeStory (String recipeStory)
    {
        this.recipeStory = recipeStory;
    }

    public String getYieldQuantity ()
    {
        return yieldQuantity;
    }

    public void setYieldQuantity (String yieldQuantity)
    {
        this.yieldQuantity = yieldQuantity;
    }

    public String getSubCategoryName ()
    {
        return subCategoryName;
    }

    public void setSubCategoryName (String subCategoryName)
    {
        this.subCategoryName = subCategoryName;
    }

    /**
     * Builds one line by concatenating the fields in declaration order, with null fields printed
     * as the word null. Array fields print as Java's default identity text, a type code and a hash
     * such as [Ljava.lang.String;@ followed by hex digits, not their elements, so Arrays.toString
     * is needed to see the contents. The fixed label ClassPojo is shared with the nested classes'
     * toString, so the label alone does not tell which type printed the text.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [ufsIngredientProducts = "+ufsIngredientProducts+", parentKeywordCodes = "+parentKeywordCodes+", slugifiedSubKeywordNames = "+slugifiedSubKeywordNames+", imageUrl = "+imageUrl+", subKeywordNames = "+subKeywordNames+", previewImageUrl = "+previewImageUrl+", ingredients = "+ingredients+", categoryName = "+categoryName+", gdaDetails = "+gdaDetails+", name = "+name+", slugifiedCategoryName = "+slugifiedCategoryName+", parentKeywordNames = "+parentKeywordNames+", slugifiedSubCategoryName = "+slugifiedSubCategoryName+", procedure = "+procedure+", subCategoryCode = "+subCategoryCode+", lastModified = "+lastModified+", categoryCode = "+categoryCode+", tabName = "+tabName+", number = "+number+", code = "+code+", image1Id = "+image1Id+", nameSlug = "+nameSlug+", variationType = "+variationType+", slugifiedParentKeywordNames = "+slugifiedParentKeywordNames+", country = "+country+", youtubeUrl = "+youtubeUrl+", image3Id = "+image3Id+", image2Id = "+image2Id+", recipeSteps = "+recipeSteps+", yieldUnit = "+yieldUnit+", nutrientDetails = "+nutrientDetails+", variantRecipeCode = "+variantRecipeCode+", subKeywordCodes = "+subKeywordCodes+", language = "+language+", recipeStory = "+recipeStory+", yieldQuantity = "+yieldQuantity+", subCategoryName = "+subCategoryName+"]";
    }


    /**
     * Being private, this type can be named only inside RecipeDetailMainModel, even though
     * getGdaDetails and setGdaDetails are public. Unlike the other nested types it has no toString
     * of its own, so printing one gives the default class-name-and-hash text. Its fields match
     * NutrientDetails one for one, but the two types are unrelated, and an instance of one cannot
     * be assigned to the other.
     */
    private class GdaDetail
    {

        @Expose
        @SerializedName("code")
        private String code;

        /**
         * menValue, womenValue and portionValue are Strings, so comparing or summing them needs a
         * parse. For "2000" and "2500", Integer.parseInt gives 2000 and 2500, while comparing the
         * Strings directly puts "2500" before "300" because '2' sorts before '3'.
         */
        @Expose
        @SerializedName("menValue")
        private String menValue;

        /**
         * Points to an inner Nutrient object and is null until set, so readers of its name or unit
         * must check for null first.
         */
        @Expose
        @SerializedName("nutrient")
        private Nutrient nutrient;

        /**
         * code and nutrientCode are two separate Strings, with no link kept between them or with
         * the nutrient object.
         */
        @Expose
        @SerializedName("nutrientCode")
        private String nutrientCode;

        @Expose
        @SerializedName("portionValue")
        private String portionValue;

        @Expose
        @SerializedName("womenValue")
        private String womenValue;

        /**
         * The accessors below read and replace the fields with no conversion; the annotations only
         * affect how Gson maps the fields, not these methods.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getNutrientCode() {
            return nutrientCode;
        }

        public void setNutrientCode(String nutrientCode) {
            this.nutrientCode = nutrientCode;
        }

        public String getPortionValue() {
            return portionValue;
        }

        public void setPortionValue(String portionValue) {
            this.portionValue = portionValue;
        }

        public String getWomenValue() {
            return womenValue;
        }

        public void setWomenValue(String womenValue) {
            this.womenValue = womenValue;
        }

        public String getMenValue() {
            return menValue;
        }

        public void setMenValue(String menValue) {
            this.menValue = menValue;
        }

        public Nutrient getNutrient() {
            return nutrient;
        }

        public void setNutrient(Nutrient nutrient) {
            this.nutrient = nutrient;
        }
    }

    /**
     * This public inner class needs an enclosing instance: code outside RecipeDetailMainModel
     * creates one with outer.new Product(), and each instance keeps a hidden reference to that
     * outer object. Its values are Strings or String arrays, apart from the nested product field.
     */
    public class Product
    {
        private String additives;

        private String allergens;

        private String available;

        private String benefits;

        private String brandCode;

        private String brandName;

        private String categoryCode;

        private String categoryName;

        private String claim1;

        private String claim2;

        private String claim3;

        private String claim4;

        private String claimTitle;

        private String code;

        private String containerCode;

        private String containerName;

        private String country;

        /**
         * EAN codes are kept as Strings, which keeps any leading zeros; parsing one into a long
         * would turn "0123" into 123.
         */
        private String cuEanCode;

        /**
         * Loyalty points are text too. A null or empty value makes Integer.parseInt throw
         * NumberFormatException, so code that adds points must check first.
         */
        private String cuLoyaltyPoints;

        /**
         * Prices are held as text in cents. For "1299", Integer.parseInt gives 1299, and new
         * BigDecimal(1299).movePointLeft(2) gives 12.99; dividing by 100 as an int gives 12 and
         * drops the cents.
         */
        private String cuPriceInCents;

        private String dataSourceId;

        private String defaultPackagingType;

        private String dietetics;

        private String disclaimer1;

        private String disclaimer2;

        private String disclaimer3;

        private String duEanCode;

        private String duLoyaltyPoints;

        /**
         * Uses the same cents convention as cuPriceInCents and needs the same parse before any sum
         * or comparison.
         */
        private String duPriceInCents;

        private String howThisProductWillHelpYou;

        private String image1Id;

        private String image1Text;

        private String image2Id;

        private String image2Text;

        private String image3Id;

        private String image3Text;

        private String ingredients;

        private String isUnileverProduct;

        private String itemType;

        private String language;

        private String lastModifiedDate;

        private String loyaltyReward;

        private String madeIn;

        private String mainAppVisualImageName;

        private String mainAppVisualImageUrl;

        private String name;

        private String nameSlug;

        private String noteAddAllergen;

        private String noteNutrients;

        private String number;

        /**
         * nutrientPortionValues, nutrientTypes and nutrientValues are three separate arrays with
         * nothing tying their lengths or order together. Reading entry i from each assumes the
         * same i means the same nutrient, and needs a length check first.
         */
        private String[] nutrientPortionValues;

        private String nutrientRules;

        private String[] nutrientTypes;

        private String[] nutrientValues;

        /**
         * Sorting products by this String compares characters, so "10" comes before "9" because
         * '1' sorts before '9'. Parse it to a number first for numeric order.
         */
        private String orderScore;

        private String packagingCode;

        private String packagingName;

        private String packshotUrl;

        private String portionSize;

        private String portionUnit;

        private String preparation;

        /**
         * A Product can hold another Product here, nested to any depth. The field is null by
         * default, so a walk down the chain stops at the first null; toString leaves this field
         * out.
         */
        private Product product;

        private String productCode;

        private String productNumber;

        private String productType;

        private String productiveness;

        private String properties;

        private String rtbClaim;

        private String rtbClaim1;

        private String rtbClaim2;

        private String rtbImageAfterUrl;

        private String rtbImageName;

        private String rtbImageNameAfter;

        private String rtbImageUrl;

        private String shelfLife;

        /**
         * Flags such as showGdaOnWebsite, available and topProduct are Strings.
         * Boolean.parseBoolean returns true only for "true" in any letter case, so "TRUE" gives
         * true, while "1", "yes", an empty string and null all give false.
         */
        private String showGdaOnWebsite;

        private String slugifiedBrandName;

        private String slugifiedCategoryName;

        private String slugifiedSubCategoryName;

        private String solutionCopy;

        private String storage;

        private String subBrandCode;

        private String subBrandName;

        private String subCategoryCode;

        private String subCategoryName;

        private String tips;

        private String topProduct;

        private String truthCopy;

        private String truthVisualImageName;

        private String truthVisualImageUrl;

        private String youtubeUrl;

        public Product getProduct() {
            return product;
        }

        /**
         * Stores the reference as given. Setting a product to itself makes a loop, and code that
         * follows product links without a depth limit would then never reach null.
         */
        public void setProduct(Product product) {
            this.product = product;
        }

        public String getMainAppVisualImageName ()
        {
            return mainAppVisualImageName;
        }

        public void setMainAppVisualImageName (String mainAppVisualImageName)
        {
            this.mainAppVisualImageName = mainAppVisualImageName;
        }

        public String getOrderScore ()
        {
            return orderScore;
        }

        public void setOrderScore (String orderScore)
        {
            this.orderScore = orderScore;
        }

        public String getMainAppVisualImageUrl ()
        {
            return mainAppVisualImageUrl;
        }

        public void setMainAppVisualImageUrl (String mainAppVisualImageUrl)
        {
            this.mainAppVisualImageUrl = mainAppVisualImageUrl;
        }

        public String getPackagingCode ()
        {
            return packagingCode;
        }

        public void setPackagingCode (String packagingCode)
        {
            this.packagingCode = packagingCode;
        }

        public String getDisclaimer1 ()
        {
            return disclaimer1;
        }

        public void setDisclaimer1 (String disclaimer1)
        {
            this.disclaimer1 = disclaimer1;
        }

        public String getDisclaimer2 ()
        {
            return disclaimer2;
        }

        public void setDisclaimer2 (String disclaimer2)
        {
            this.disclaimer2 = disclaimer2;
        }

        public String getDisclaimer3 ()
        {
            return disclaimer3;
        }

        public void setDisclaimer3 (String disclaimer3)
        {
            this.disclaimer3 = disclaimer3;
        }

        public String getRtbImageAfterUrl ()
        {
            return rtbImageAfterUrl;
        }

        public void setRtbImageAfterUrl (String rtbImageAfterUrl)
        {
            this.rtbImageAfterUrl = rtbImageAfterUrl;
        }

        public String getClaimTitle ()
        {
            return claimTitle;
        }

        public void setClaimTitle (String claimTitle)
        {
            this.claimTitle = claimTitle;
        }

        public String getPackshotUrl ()
        {
            return packshotUrl;
        }

        public void setPackshotUrl (String packshotUrl)
        {
            this.packshotUrl = packshotUrl;
        }

        public String getImage1Text ()
        {
            return image1Text;
        }

        public void setImage1Text (String image1Text)
        {
            this.image1Text = image1Text;
        }

        public String getDuEanCode ()
        {
            return duEanCode;
        }

        public void setDuEanCode (String duEanCode)
        {
            this.duEanCode = duEanCode;
        }

        public String getBrandName ()
        {
            return brandName;
        }

        public void setBrandName (String brandName)
        {
            this.brandName = brandName;
        }

        public String getContainerCode ()
        {
            return containerCode;
        }

        public void setContainerCode (String containerCode)
        {
            this.containerCode = containerCode;
        }

        public String getDataSourceId ()
        {
            return dataSourceId;
        }

        public void setDataSourceId (String dataSourceId)
        {
            this.dataSourceId = dataSourceId;
        }

        public String getProductType ()
        {
            return productType;
        }

        public void setProductType (String productType)
        {
            this.productType = productType;
        }

        public String getIngredients ()
        {
            return ingredients;
        }

        public void setIngredients (String ingredients)
        {
            this.ingredients = ingredients;
        }

        public String getRtbClaim ()
        {
            return rtbClaim;
        }

        public void setRtbClaim (String rtbClaim)
        {
            this.rtbClaim = rtbClaim;
        }

        public String getCategoryName ()
        {
            return categoryName;
        }

        public void setCategoryName (String categoryName)
        {
            this.categoryName = categoryName;
        }

        public String getPortionSize ()
        {
            return portionSize;
        }

        public void setPortionSize (String portionSize)
        {
            this.portionSize = portionSize;
        }

        public String getCuLoyaltyPoints ()
        {
            return cuLoyaltyPoints;
        }

        public void setCuLoyaltyPoints (String cuLoyaltyPoints)
        {
            this.cuLoyaltyPoints = cuLoyaltyPoints;
        }

        public String getImage3Text ()
        {
            return image3Text;
        }

        public void setImage3Text (String image3Text)
        {
            this.image3Text = image3Text;
        }

        public String getSlugifiedCategoryName ()
        {
            return slugifiedCategoryName;
        }

        public void setSlugifiedCategoryName (String slugifiedCategoryName)
        {
            this.slugifiedCategoryName = slugifiedCategoryName;
        }

        public String getCuEanCode ()
        {
            return cuEanCode;
        }

        public void setCuEanCode (String cuEanCode)
        {
            this.cuEanCode = cuEanCode;
        }

        public String getPortionUnit ()
        {
            return portionUnit;
        }

        public void setPortionUnit (String portionUnit)
        {
            this.portionUnit = portionUnit;
        }

        public String getPreparation ()
        {
            return preparation;
        }

        public void setPreparation (String preparation)
        {
            this.preparation = preparation;
        }

        public String getCategoryCode ()
        {
            return categoryCode;
        }

        public void setCategoryCode (String categoryCode)
        {
            this.categoryCode = categoryCode;
        }

        public String getNumber ()
        {
            return number;
        }

        public void setNumber (String number)
        {
            this.number = number;
        }

        public String getShowGdaOnWebsite ()
        {
            return showGdaOnWebsite;
        }

        public void setShowGdaOnWebsite (String showGdaOnWebsite)
        {
            this.showGdaOnWebsite = showGdaOnWebsite;
        }

        public String getDietetics ()
        {
            return dietetics;
        }

        public void setDietetics (String dietetics)
        {
            this.dietetics = dietetics;
        }

        public String getDefaultPackagingType ()
        {
            return defaultPackagingType;
        }

        public void setDefaultPackagingType (String defaultPackagingType)
        {
            this.defaultPackagingType = defaultPackagingType;
        }

        public String getAvailable ()
        {
            return available;
        }

        public void setAvailable (String available)
        {
            this.available = available;
        }

        public String getProperties ()
        {
            return properties;
        }

        public void setProperties (String properties)
        {
            this.properties = properties;
        }

        public String getCode ()
        {
            return code;
        }

        public void setCode (String code)
        {
            this.code = code;
        }

        public String getNameSlug ()
        {
            return nameSlug;
        }

        public void setNameSlug (String nameSlug)
        {
            this.nameSlug = nameSlug;
        }

        public String getCountry ()
        {
            return country;
        }

        public void setCountry (String country)
        {
            this.country = country;
        }

        public String getNoteAddAllergen ()
        {
            return noteAddAllergen;
        }

        public void setNoteAddAllergen (String noteAddAllergen)
        {
            this.noteAddAllergen = noteAddAllergen;
        }

        public String getYoutubeUrl ()
        {
            return youtubeUrl;
        }

        public void setYoutubeUrl (String youtubeUrl)
        {
            this.youtubeUrl = youtubeUrl;
        }

        public String getShelfLife ()
        {
            return shelfLife;
        }

        public void setShelfLife (String shelfLife)
        {
            this.shelfLife = shelfLife;
        }

        public String getHowThisProductWillHelpYou ()
        {
            return howThisProductWillHelpYou;
        }

        public void setHowThisProductWillHelpYou (String howThisProductWillHelpYou)
        {
            this.howThisProductWillHelpYou = howThisProductWillHelpYou;
        }

        public String getTruthCopy ()
        {
            return truthCopy;
        }

        public void setTruthCopy (String truthCopy)
        {
            this.truthCopy = truthCopy;
        }

        public String getMadeIn ()
        {
            return madeIn;
        }

        public void setMadeIn (String madeIn)
        {
            this.madeIn = madeIn;
        }

        public String getAllergens ()
        {
            return allergens;
        }

        public void setAllergens (String allergens)
        {
            this.allergens = allergens;
        }

        public String getContainerName ()
        {
            return containerName;
        }

        public void setContainerName (String containerName)
        {
            this.containerName = containerName;
        }

        public String getRtbClaim2 ()
        {
            return rtbClaim2;
        }

        public void setRtbClaim2 (String rtbClaim2)
        {
            this.rtbClaim2 = rtbClaim2;
        }

        public String getSubBrandName ()
        {
            return subBrandName;
        }

        public void setSubBrandName (String subBrandName)
        {
            this.subBrandName = subBrandName;
        }

        public String getRtbClaim1 ()
        {
            return rtbClaim1;
        }

        public void setRtbClaim1 (String rtbClaim1)
        {
            this.rtbClaim1 = rtbClaim1;
        }

        public String getLanguage ()
        {
            return language;
        }

        public void setLanguage (String language)
        {
            this.language = language;
        }

        public String getLoyaltyReward ()
        {
            return loyaltyReward;
        }

        public void setLoyaltyReward (String loyaltyReward)
        {
            this.loyaltyReward = loyaltyReward;
        }

        public String getIsUnileverProduct ()
        {
            return isUnileverProduct;
        }

        public void setIsUnileverProduct (String isUnileverProduct)
        {
            this.isUnileverProduct = isUnileverProduct;
        }

        public String getSubCategoryName ()
        {
            return subCategoryName;
        }

        public void setSubCategoryName (String subCategoryName)
        {
            this.subCategoryName = subCategoryName;
        }

        public String getProductiveness ()
        {
            return productiveness;
        }

        public void setProductiveness (String productiveness)
        {
            this.productiveness = productiveness;
        }

        public String getImage2Text ()
        {
            return image2Text;
        }

        public void setImage2Text (String image2Text)
        {
            this.image2Text = image2Text;
        }

        public String getTruthVisualImageUrl ()
        {
            return truthVisualImageUrl;
        }

        public void setTruthVisualImageUrl (String truthVisualImageUrl)
        {
            this.truthVisualImageUrl = truthVisualImageUrl;
        }

        public String getDuPriceInCents ()
        {
            return duPriceInCents;
        }

        public void setDuPriceInCents (String duPriceInCents)
        {
            this.duPriceInCents = duPriceInCents;
        }

        /**
         * Returns the stored array itself; it is not matched to nutrientTypes or
         * nutrientPortionValues here.
         */
        public String[] getNutrientValues ()
        {
            return nutrientValues;
        }

        public void setNutrientValues (String[] nutrientValues)
        {
            this.nutrientValues = nutrientValues;
        }

        public String getProductNumber ()
        {
            return productNumber;
        }

        public void setProductNumber (String productNumber)
        {
            this.productNumber = productNumber;
        }

        public String getCuPriceInCents ()
        {
            return cuPriceInCents;
        }

        public void setCuPriceInCents (String cuPriceInCents)
        {
            this.cuPriceInCents = cuPriceInCents;
        }

        public String getPackagingName ()
        {
            return packagingName;
        }

        public void setPackagingName (String packagingName)
        {
            this.packagingName = packagingName;
        }

        public String getSlugifiedBrandName ()
        {
            return slugifiedBrandName;
        }

        public void setSlugifiedBrandName (String slugifiedBrandName)
        {
            this.slugifiedBrandName = slugifiedBrandName;
        }

        public String getNutrientRules ()
        {
            return nutrientRules;
        }

        public void setNutrientRules (String nutrientRules)
        {
            this.nutrientRules = nutrientRules;
        }

        public String getBrandCode ()
        {
            return brandCode;
        }

        public void setBrandCode (String brandCode)
        {
            this.brandCode = brandCode;
        }

        public String getName ()
        {
            return name;
        }

        public void setName (String name)
        {
            this.name = name;
        }

        public String getRtbImageName ()
        {
            return rtbImageName;
        }

        public void setRtbImageName (String rtbImageName)
        {
            this.rtbImageName = rtbImageName;
        }

        public String getAdditives ()
        {
            return additives;
        }

        public void setAdditives (String additives)
        {
            this.additives = additives;
        }

        public String getSlugifiedSubCategoryName ()
        {
            return slugifiedSubCategoryName;
        }

        public void setSlugifiedSubCategoryName (String slugifiedSubCategoryName)
        {
            this.slugifiedSubCategoryName = slugifiedSubCategoryName;
        }

        public String getRtbImageNameAfter ()
        {
            return rtbImageNameAfter;
        }

        public void setRtbImageNameAfter (String rtbImageNameAfter)
        {
            this.rtbImageNameAfter = rtbImageNameAfter;
        }

        public String getClaim4 ()
        {
            return claim4;
        }

        public void setClaim4 (String claim4)
        {
            this.claim4 = claim4;
        }

        public String getRtbImageUrl ()
        {
            return rtbImageUrl;
        }

        public void setRtbImageUrl (String rtbImageUrl)
        {
            this.rtbImageUrl = rtbImageUrl;
        }

        public String getSubCategoryCode ()
        {
            return subCategoryCode;
        }

        public void setSubCategoryCode (String subCategoryCode)
        {
            this.subCategoryCode = subCategoryCode;
        }

        public String getProductCode ()
        {
            return productCode;
        }

        public void setProductCode (String productCode)
        {
            this.productCode = productCode;
        }

        public String getDuLoyaltyPoints ()
        {
            return duLoyaltyPoints;
        }

        public void setDuLoyaltyPoints (String duLoyaltyPoints)
        {
            this.duLoyaltyPoints = duLoyaltyPoints;
        }

        public String getItemType ()
        {
            return itemType;
        }

        public void setItemType (String itemType)
        {
            this.itemType = itemType;
        }

        public String getSubBrandCode ()
        {
            return subBrandCode;
        }

        public void setSubBrandCode (String subBrandCode)
        {
            this.subBrandCode = subBrandCode;
        }

        public String getImage1Id ()
        {
            return image1Id;
        }

        public void setImage1Id (String image1Id)
        {
            this.image1Id = image1Id;
        }

        public String getNoteNutrients ()
        {
            return noteNutrients;
        }

        public void setNoteNutrients (String noteNutrients)
        {
            this.noteNutrients = noteNutrients;
        }

        public String getClaim1 ()
        {
            return claim1;
        }

        public void setClaim1 (String claim1)
        {
            this.claim1 = claim1;
        }

        public String getClaim2 ()
        {
            return claim2;
        }

        public void setClaim2 (String claim2)
        {
            this.claim2 = claim2;
        }

        public String getClaim3 ()
        {
            return claim3;
        }

        public void setClaim3 (String claim3)
        {
            this.claim3 = claim3;
        }

        public String getSolutionCopy ()
        {
            return solutionCopy;
        }

        public void setSolutionCopy (String solutionCopy)
        {
            this.solutionCopy = solutionCopy;
        }

        public String getImage3Id ()
        {
            return image3Id;
        }

        public void setImage3Id (String image3Id)
        {
            this.image3Id = image3Id;
        }

        public String getTopProduct ()
        {
            return topProduct;
        }

        public void setTopProduct (String topProduct)
        {
            this.topProduct = topProduct;
        }

        public String getImage2Id ()
        {
            return image2Id;
        }

        public void setImage2Id (String image2Id)
        {
            this.image2Id = image2Id;
        }

        public String[] getNutrientTypes ()
        {
            return nutrientTypes;
        }

        public void setNutrientTypes (String[] nutrientTypes)
        {
            this.nutrientTypes = nutrientTypes;
        }

        public String[] getNutrientPortionValues ()
        {
            return nutrientPortionValues;
        }

        public void setNutrientPortionValues (String[] nutrientPortionValues)
        {
            this.nutrientPortionValues = nutrientPortionValues;
        }

        public String getTruthVisualImageName ()
        {
            return truthVisualImageName;
        }

        public void setTruthVisualImageName (String truthVisualImageName)
        {
            this.truthVisualImageName = truthVisualImageName;
        }

        public String getLastModifiedDate ()
        {
            return lastModifiedDate;
        }

        public void setLastModifiedDate (String lastModifiedDate)
        {
            this.lastModifiedDate = lastModifiedDate;
        }

        public String getTips ()
        {
            return tips;
        }

        public void setTips (String tips)
        {
            this.tips = tips;
        }

        public String getBenefits ()
        {
            return benefits;
        }

        public void setBenefits (String benefits)
        {
            this.benefits = benefits;
        }

        public String getStorage ()
        {
            return storage;
        }

        public void setStorage (String storage)
        {
            this.storage = storage;
        }

        /**
         * Concatenates every String field and the three nutrient arrays in getter order rather
         * than field order, with the arrays printed as identity text as in the outer toString. The
         * nested product field is not included, so the text never walks into a linked Product.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [mainAppVisualImageName = "+mainAppVisualImageName+", orderScore = "+orderScore+", mainAppVisualImageUrl = "+mainAppVisualImageUrl+", packagingCode = "+packagingCode+", disclaimer1 = "+disclaimer1+", disclaimer2 = "+disclaimer2+", disclaimer3 = "+disclaimer3+", rtbImageAfterUrl = "+rtbImageAfterUrl+", claimTitle = "+claimTitle+", packshotUrl = "+packshotUrl+", image1Text = "+image1Text+", duEanCode = "+duEanCode+", brandName = "+brandName+", containerCode = "+containerCode+", dataSourceId = "+dataSourceId+", productType = "+productType+", ingredients = "+ingredients+", rtbClaim = "+rtbClaim+", categoryName = "+categoryName+", portionSize = "+portionSize+", cuLoyaltyPoints = "+cuLoyaltyPoints+", image3Text = "+image3Text+", slugifiedCategoryName = "+slugifiedCategoryName+", cuEanCode = "+cuEanCode+", portionUnit = "+portionUnit+", preparation = "+preparation+", categoryCode = "+categoryCode+", number = "+number+", showGdaOnWebsite = "+showGdaOnWebsite+", dietetics = "+dietetics+", defaultPackagingType = "+defaultPackagingType+", available = "+available+", properties = "+properties+", code = "+code+", nameSlug = "+nameSlug+", country = "+country+", noteAddAllergen = "+noteAddAllergen+", youtubeUrl = "+youtubeUrl+", shelfLife = "+shelfLife+", howThisProductWillHelpYou = "+howThisProductWillHelpYou+", truthCopy = "+truthCopy+", madeIn = "+madeIn+", allergens = "+allergens+", containerName = "+containerName+", rtbClaim2 = "+rtbClaim2+", subBrandName = "+subBrandName+", rtbClaim1 = "+rtbClaim1+", language = "+language+", loyaltyReward = "+loyaltyReward+", isUnileverProduct = "+isUnileverProduct+", subCategoryName = "+subCategoryName+", productiveness = "+productiveness+", image2Text = "+image2Text+", truthVisualImageUrl = "+truthVisualImageUrl+", duPriceInCents = "+duPriceInCents+", nutrientValues = "+nutrientValues+", productNumber = "+productNumber+", cuPriceInCents = "+cuPriceInCents+", packagingName = "+packagingName+", slugifiedBrandName = "+slugifiedBrandName+", nutrientRules = "+nutrientRules+", brandCode = "+brandCode+", name = "+name+", rtbImageName = "+rtbImageName+", additives = "+additives+", slugifiedSubCategoryName = "+slugifiedSubCategoryName+", rtbImageNameAfter = "+rtbImageNameAfter+", claim4 = "+claim4+", rtbImageUrl = "+rtbImageUrl+", subCategoryCode = "+subCategoryCode+", productCode = "+productCode+", duLoyaltyPoints = "+duLoyaltyPoints+", itemType = "+itemType+", subBrandCode = "+subBrandCode+", image1Id = "+image1Id+", noteNutrients = "+noteNutrients+", claim1 = "+claim1+", claim2 = "+claim2+", claim3 = "+claim3+", solutionCopy = "+solutionCopy+", image3Id = "+image3Id+", topProduct = "+topProduct+", image2Id = "+image2Id+", nutrientTypes = "+nutrientTypes+", nutrientPortionValues = "+nutrientPortionValues+", truthVisualImageName = "+truthVisualImageName+", lastModifiedDate = "+lastModifiedDate+", tips = "+tips+", benefits = "+benefits+", storage = "+storage+"]";
        }
    }

    /**
     * Represents one recipe step as a public inner class, carrying its own Ingredients array
     * separate from the recipe-level one. Like Product, it needs an enclosing
     * RecipeDetailMainModel instance to be created from outside.
     */
    public class RecipeSteps
    {
        private Ingredients[] ingredients;

        /**
         * position is text, so sorting steps by it as Strings puts "10" before "2". Parse with
         * Integer.parseInt first, which throws on null or an empty string.
         */
        private String position;

        /**
         * duration and temperature are free text with no unit field beside them. To total
         * durations across steps each must be parsed: "5" and "10" parse to a total of 15, while
         * joining the Strings gives "510".
         */
        private String duration;

        private String title;

        private String description;

        /**
         * Stored as an opaque String; nothing here looks it up or checks it against any other
         * field.
         */
        private String preparationId;

        private String code;

        private String phase;

        private String temperature;

        public Ingredients[] getIngredients ()
        {
            return ingredients;
        }

        public void setIngredients (Ingredients[] ingredients)
        {
            this.ingredients = ingredients;
        }

        public String getPosition ()
        {
            return position;
        }

        public void setPosition (String position)
        {
            this.position = position;
        }

        public String getDuration ()
        {
            return duration;
        }

        public void setDuration (String duration)
        {
            this.duration = duration;
        }

        public String getTitle ()
        {
            return title;
        }

        public void setTitle (String title)
        {
            this.title = title;
        }

        public String getDescription ()
        {
            return description;
        }

        public void setDescription (String description)
        {
            this.description = description;
        }

        public String getPreparationId ()
        {
            return preparationId;
        }

        public void setPreparationId (String preparationId)
        {
            this.preparationId = preparationId;
        }

        public String getCode ()
        {
            return code;
        }

        public void setCode (String code)
        {
            this.code = code;
        }

        public String getPhase ()
        {
            return phase;
        }

        public void setPhase (String phase)
        {
            this.phase = phase;
        }

        public String getTemperature ()
        {
            return temperature;
        }

        public void setTemperature (String temperature)
        {
            this.temperature = temperature;
        }

        /**
         * Prints the Ingredients array as identity text, not as its entries; all other fields are
         * Strings and print as their values or null.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [ingredients = "+ingredients+", position = "+position+", duration = "+duration+", title = "+title+", description = "+description+", preparationId = "+preparationId+", code = "+code+", phase = "+phase+", temperature = "+temperature+"]";
        }
    }


    /**
     * Holds the name and display data of one nutrient, reached from GdaDetail and NutrientDetails
     * through their nutrient fields. As an inner class it needs an enclosing RecipeDetailMainModel
     * instance.
     */
    public class Nutrient
    {
        /**
         * Held as text like step positions, so ordering nutrients by it needs a parse; "12" sorts
         * before "3" when compared as Strings.
         */
        private String position;

        private String unit;

        private String name;

        /**
         * A String flag; Boolean.parseBoolean gives true only for "true" in any case, and false
         * for null, empty or any other text.
         */
        private String showOnWebsite;

        /**
         * Returned as stored; nothing in this class applies it to a unit or value.
         */
        private String format;

        private String language;

        public String getPosition ()
        {
            return position;
        }

        public void setPosition (String position)
        {
            this.position = position;
        }

        public String getUnit ()
        {
            return unit;
        }

        public void setUnit (String unit)
        {
            this.unit = unit;
        }

        public String getName ()
        {
            return name;
        }

        public void setName (String name)
        {
            this.name = name;
        }

        public String getShowOnWebsite ()
        {
            return showOnWebsite;
        }

        public void setShowOnWebsite (String showOnWebsite)
        {
            this.showOnWebsite = showOnWebsite;
        }

        public String getFormat ()
        {
            return format;
        }

        public void setFormat (String format)
        {
            this.format = format;
        }

        public String getLanguage ()
        {
            return language;
        }

        public void setLanguage (String language)
        {
            this.language = language;
        }

        /**
         * Prints all six fields by name; each is a String, so the text shows values or null.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [position = "+position+", unit = "+unit+", name = "+name+", showOnWebsite = "+showOnWebsite+", format = "+format+", language = "+language+"]";
        }
    }

    /**
     * Has the same six fields as GdaDetail but is public, has no Gson annotations and has its own
     * toString. The recipe's nutrientDetails array holds these rows.
     */
    public class NutrientDetails
    {
        private String portionValue;

        private String menValue;

        /**
         * When toString runs, this Nutrient is printed through its own toString, so its fields
         * appear nested inside this text, or null when unset.
         */
        private Nutrient nutrient;

        private String code;

        private String nutrientCode;

        /**
         * womenValue, menValue and portionValue need parsing before any comparison, as in
         * GdaDetail.
         */
        private String womenValue;

        public String getPortionValue ()
        {
            return portionValue;
        }

        public void setPortionValue (String portionValue)
        {
            this.portionValue = portionValue;
        }

        public String getMenValue ()
        {
            return menValue;
        }

        public void setMenValue (String menValue)
        {
            this.menValue = menValue;
        }

        public Nutrient getNutrient ()
        {
            return nutrient;
        }

        public void setNutrient (Nutrient nutrient)
        {
            this.nutrient = nutrient;
        }

        public String getCode ()
        {
            return code;
        }

        public void setCode (String code)
        {
            this.code = code;
        }

        public String getNutrientCode ()
        {
            return nutrientCode;
        }

        public void setNutrientCode (String nutrientCode)
        {
            this.nutrientCode = nutrientCode;
        }

        public String getWomenValue ()
        {
            return womenValue;
        }

        public void setWomenValue (String womenValue)
        {
            this.womenValue = womenValue;
        }

        /**
         * The nested nutrient is the only field whose text comes from another toString; the rest
         * are plain Strings.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [portionValue = "+portionValue+", menValue = "+menValue+", nutrient = "+nutrient+", code = "+code+", nutrientCode = "+nutrientCode+", womenValue = "+womenValue+"]";
        }
    }

}
