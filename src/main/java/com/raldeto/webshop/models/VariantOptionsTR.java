/*
 * Holds one product variant's strings (EAN, packaging, container, loyalty, code, page and
 * thumbnail URLs, price visibility) plus a PriceData object. Fields are public and also have
 * getters and setters that read and assign them directly, so either path changes the same state.
 */
package com.raldeto.webshop.models;

import com.evvotia.services.appdataserver.ProductSearch.PriceData;

public class VariantOptionsTR {



	    public String ean;

	    public String packaging;

	    public String container;

	    public String loyalty;

	    public String code;

	    public String url;

	    public String thumbnailUrl;

	    /**
	     * Holds text, not a boolean, and no conversion happens here.
	     */
	    public String priceVisible;

	    public PriceData priceData;

	    public String getEan ()
	    {
	        return ean;
	    }

	    public void setEan (String ean)
	    {
	        this.ean = ean;
	    }

	    public String getPackaging ()
	    {
	        return packaging;
	    }

	    public void setPackaging (String packaging)
	    {
	        this.packaging = packaging;
	    }

	    public String getContainer ()
	    {
	        return container;
	    }

	    public void setContainer (String container)
	    {
	        this.container = container;
	    }

	    public PriceData getPriceData ()
	    {
	        return priceData;
	    }

	    public void setPriceData (PriceData priceData)
	    {
	        this.priceData = priceData;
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

	    public String getThumbnailUrl() {
			return thumbnailUrl;
		}

		public void setThumbnailUrl(String thumbnailUrl) {
			this.thumbnailUrl = thumbnailUrl;
		}

		public String getPriceVisible() {
			return priceVisible;
		}

		public void setPriceVisible(String priceVisible) {
			this.priceVisible = priceVisible;
		}

		@Override
	    public String toString()
	    {
	        // Lists the fields in a different order from their declaration; priceData prints
	        // through its own toString, and a null field prints as null.
	        return "ClassPojo [ean = "+ean+",   packaging = "+packaging+",   priceVisible = "+priceVisible+",thumbnailUrl = "+thumbnailUrl+", priceData = "+priceData+", container = "+container+",   loyalty = "+loyalty+", code = "+code+", url = "+url+"]";
	    }
	}
