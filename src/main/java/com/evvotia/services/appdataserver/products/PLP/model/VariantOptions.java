/*
 * Serializable model of one product variant on a product list page, holding stock, price,
 * packaging, loyalty and a local selection flag. Because it implements Serializable, Java
 * serialization of an instance throws NotSerializableException if a non-null Stock or PriceData it
 * holds is not serializable too.
 */
package com.evvotia.services.appdataserver.products.PLP.model;

import java.io.Serializable;

public class VariantOptions implements Serializable{
    private Stock stock;

    private String code;

    private String url;

    private String packaging;

    /**
     * Starts as an empty PriceData instead of null, so getPriceData returns non-null unless
     * setPriceData(null) is called or a deserializer writes null into it.
     */
    private PriceData priceData = new PriceData();

    private String container;

    private String thumbnailUrl;

    private String loyalty;

    private boolean isSelected;

    /**
     * Boxed so an unset value can be told apart; it stays null until setPriceVisible is called or
     * a deserializer fills it.
     */
    private Boolean priceVisible;

    /**
     * A null value counts as hidden, so this never throws on unboxing; for example, a variant
     * parsed without the field returns false.
     */
    public boolean isPriceVisible() {
        return priceVisible != null && priceVisible;
    }

    /**
     * Takes a primitive, so once set the field can no longer be reset to null through this setter.
     */
    public void setPriceVisible(boolean priceVisible) {
        this.priceVisible = priceVisible;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public Stock getStock ()
    {
        return stock;
    }

    public void setStock (Stock stock)
    {
        this.stock = stock;
    }

    public String getPackaging ()
    {
        return packaging;
    }

    public void setPackaging (String packaging)
    {
        this.packaging = packaging;
    }

    public PriceData getPriceData ()
    {
        return priceData;
    }

    public void setPriceData (PriceData priceData)
    {
        this.priceData = priceData;
    }

    public String getContainer ()
    {
        return container;
    }

    public void setContainer (String container)
    {
        this.container = container;
    }

    public String getThumbnailUrl ()
    {
        return thumbnailUrl;
    }

    public void setThumbnailUrl (String thumbnailUrl)
    {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getLoyalty ()
    {
        return loyalty;
    }

    public void setLoyalty (String loyalty)
    {
        this.loyalty = loyalty;
    }

    public String getCode ()
    {
        return code;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public String getUrl ()
    {
        return url;
    }

    public void setUrl (String url)
    {
        this.url = url;
    }

    /**
     * Leaves out isSelected and priceVisible, so two variants differing only in those print the
     * same.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [stock = "+stock+", packaging = "+packaging+", priceData = "+priceData+", container = "+container+", thumbnailUrl = "+thumbnailUrl+", loyalty = "+loyalty+", code = "+code+", url = "+url+"]";
    }
}
