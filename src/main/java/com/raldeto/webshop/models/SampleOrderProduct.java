package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One free-sample product (Sifu adobecampaign/products/samples). productNumber lists the
 * numbers/EANs the sample stands for; the first one is compared.
 */
public class SampleOrderProduct {

    @SerializedName("sampleId")
    @Expose
    private String sampleId;
    @SerializedName("productNumber")
    @Expose
    private List<String> productNumber;

    public String getSampleId() {
        return sampleId;
    }

    public List<String> getProductNumber() {
        return productNumber;
    }
}
