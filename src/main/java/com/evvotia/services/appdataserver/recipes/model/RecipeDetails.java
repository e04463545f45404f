/*
 * Holds one recipe in the shape returned in the list from getRecipesByNumber: text fields, string
 * arrays of keyword and category data, and nested arrays of Ingredients, RecipeSteps and
 * NutrientDetails. Each property has a getter that returns the stored value or reference directly
 * and a setter that replaces it. Nothing is validated, defaulted or derived. No field has an
 * initializer, so every value, arrays included, stays null until it is set, and an array is never
 * replaced by an empty one. RecipeAdapter reads name, categoryName and imageUrl to draw a row, and
 * uses number as the key passed to the detail screen.
 */
package com.evvotia.services.appdataserver.recipes.model;

public class RecipeDetails {

    /**
     * Array fields are shared by reference. A getter returns the same array object, so writing
     * into it changes this recipe, and a setter keeps the caller's array without copying it.
     */
    private String[] ufsIngredientProducts;

    private String[] parentKeywordCodes;

    private String[] slugifiedSubKeywordNames;

    private String imageUrl;

    private String[] subKeywordNames;

    private String previewImageUrl;

    /**
     * Each element is a separate Ingredients object. A loop over this field must handle null,
     * since an unset array is null rather than empty.
     */
    private Ingredients[] ingredients;

    private String categoryName;

    private String name;

    private String slugifiedCategoryName;

    private String[] parentKeywordNames;

    private String slugifiedSubCategoryName;

    private String procedure;

    private String subCategoryCode;

    /**
     * Kept as plain text with no date parsing, so comparing two values compares strings character
     * by character.
     */
    private String lastModified;

    private String categoryCode;

    private String tabName;

    /**
     * This field, not code, is what the adapter sends as "recipe_code" to the detail screen.
     */
    private String number;

    private String code;

    private String image1Id;

    private String nameSlug;

    private String variationType;

    private String[] slugifiedParentKeywordNames;

    private String country;

    private String youtubeUrl;

    private String image3Id;

    private String image2Id;

    private String variantRecipe;

    private RecipeSteps[] recipeSteps;

    private String yieldUnit;

    /**
     * Holds the NutrientDetails entries, whose two per-group values are Integer and may be null.
     */
    private NutrientDetails[] nutrientDetails;

    private String variantRecipeCode;

    private String[] subKeywordCodes;

    private String language;

    private String recipeStory;

    /**
     * Kept as a string apart from yieldUnit, so a caller that needs a number must parse it, and
     * parsing fails on non-numeric text.
     */
    private String yieldQuantity;

    private String subCategoryName;

    public String[] getUfsIngredientProducts ()
    {
        return ufsIngredientProducts;
    }

    /**
     * Stores the given array itself, so later changes the caller makes to that array show through
     * this recipe.
     */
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

    /**
     * Read by the adapter and handed to Glide as the source of the row image.
     */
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

    public Ingredients[] getIngredients ()
    {
        return ingredients;
    }

    public void setIngredients (Ingredients[] ingredients)
    {
        this.ingredients = ingredients;
    }

    /**
     * Shown as the category line of each adapter row.
     */
    public String getCategoryName ()
    {
        return categoryName;
    }

    public void setCategoryName (String categoryName)
    {
        this.categoryName = categoryName;
    }

    /**
     * Shown as the title of each adapter row.
     */
    public String getName ()
    {
        return name;
    }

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

    /**
     * Read by the adapter when the row image is tapped and sent as the "recipe_code" extra.
     */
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

    public String getVariantRecipe ()
    {
        return variantRecipe;
    }

    public void setVariantRecipe (String variantRecipe)
    {
        this.variantRecipe = variantRecipe;
    }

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

    /**
     * Returns the stored array itself, so elements changed through it change this recipe's
     * nutrient data.
     */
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

    @Override
    public String toString()
    {
        // String concatenation prints each array field as its type and identity hash, in a form
        // like "[Ljava.lang.String;@" followed by hex digits, so the logged text shows no array
        // elements. The String fields appear as their text, or as "null" when unset.
        return "ClassPojo [ufsIngredientProducts = "+ufsIngredientProducts+", parentKeywordCodes = "+parentKeywordCodes+", slugifiedSubKeywordNames = "+slugifiedSubKeywordNames+", imageUrl = "+imageUrl+", subKeywordNames = "+subKeywordNames+", previewImageUrl = "+previewImageUrl+", ingredients = "+ingredients+", categoryName = "+categoryName+", name = "+name+", slugifiedCategoryName = "+slugifiedCategoryName+", parentKeywordNames = "+parentKeywordNames+", slugifiedSubCategoryName = "+slugifiedSubCategoryName+", procedure = "+procedure+", subCategoryCode = "+subCategoryCode+", lastModified = "+lastModified+", categoryCode = "+categoryCode+", tabName = "+tabName+", number = "+number+", code = "+code+", image1Id = "+image1Id+", nameSlug = "+nameSlug+", variationType = "+variationType+", slugifiedParentKeywordNames = "+slugifiedParentKeywordNames+", country = "+country+", youtubeUrl = "+youtubeUrl+", image3Id = "+image3Id+", image2Id = "+image2Id+", variantRecipe = "+variantRecipe+", recipeSteps = "+recipeSteps+", yieldUnit = "+yieldUnit+", nutrientDetails = "+nutrientDetails+", variantRecipeCode = "+variantRecipeCode+", subKeywordCodes = "+subKeywordCodes+", language = "+language+", recipeStory = "+recipeStory+", yieldQuantity = "+yieldQuantity+", subCategoryName = "+subCategoryName+"]";
    }

}
