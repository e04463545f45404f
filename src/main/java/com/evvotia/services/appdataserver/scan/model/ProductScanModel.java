/*
 * Carries the product data returned by the scan request in ProductScanUseCase, as plain get and
 * set properties with no logic of their own. Most properties are text, including flag-like ones
 * such as purchasable and showgda, so callers compare strings rather than booleans. A scan can
 * signal failure inside a successful response through the error object, which ProductScanUseCase
 * inspects before passing the model on. The class is Serializable, so Java serialization of an
 * instance also writes the baseOptions list and the success and error objects.
 */
package com.evvotia.services.appdataserver.scan.model;

import com.raldeto.webshop.models.orderhistory.response.BaseOption;

import java.io.Serializable;
import java.util.List;

public class ProductScanModel implements Serializable {
    private String purchasable;
    private String showgda;
    private String freezethawstability;
    private String code;
    private String doubleLoyalty;
    private String url;
    private String unileverproduct;
    private String name;
    /**
     * Null until set; the getter returns the stored list itself, so changes made through it alter
     * this model.
     */
    private List<BaseOption> baseOptions;
    private String baseProduct;
    private String cookandchillreadiness;
    /**
     * Holds a nested Success object; nothing in this class checks it against error, so both may be
     * set at once.
     */
    private Success success;
    private String publishontheweb;
    /**
     * Read by ProductScanUseCase: an error code equal to "404" on an HTTP 200 response is reported
     * as a failure instead of a result.
     */
    private Error error;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public String getPurchasable() {
        return purchasable;
    }

    public void setPurchasable(String purchasable) {
        this.purchasable = purchasable;
    }

    public String getShowgda() {
        return showgda;
    }

    public void setShowgda(String showgda) {
        this.showgda = showgda;
    }

    public String getFreezethawstability() {
        return freezethawstability;
    }

    public void setFreezethawstability(String freezethawstability) {
        this.freezethawstability = freezethawstability;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDoubleLoyalty() {
        return doubleLoyalty;
    }

    public void setDoubleLoyalty(String doubleLoyalty) {
        this.doubleLoyalty = doubleLoyalty;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUnileverproduct() {
        return unileverproduct;
    }

    public void setUnileverproduct(String unileverproduct) {
        this.unileverproduct = unileverproduct;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BaseOption> getBaseOptions() {
        return baseOptions;
    }

    public void setBaseOptions(List<BaseOption> baseOptions) {
        this.baseOptions = baseOptions;
    }

    public String getBaseProduct() {
        return baseProduct;
    }

    public void setBaseProduct(String baseProduct) {
        this.baseProduct = baseProduct;
    }

    public String getCookandchillreadiness() {
        return cookandchillreadiness;
    }

    public void setCookandchillreadiness(String cookandchillreadiness) {
        this.cookandchillreadiness = cookandchillreadiness;
    }

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }

    public String getPublishontheweb() {
        return publishontheweb;
    }

    public void setPublishontheweb(String publishontheweb) {
        this.publishontheweb = publishontheweb;
    }

    /**
     * Lists every field except error, so a logged model shows no sign of an error object it
     * carries.
     */
    @Override
    public String toString() {
        return "ProductScanModel{" +
                "purchasable='" + purchasable + '\'' +
                ", showgda='" + showgda + '\'' +
                ", freezethawstability='" + freezethawstability + '\'' +
                ", code='" + code + '\'' +
                ", doubleLoyalty='" + doubleLoyalty + '\'' +
                ", url='" + url + '\'' +
                ", unileverproduct='" + unileverproduct + '\'' +
                ", name='" + name + '\'' +
                ", baseOptions=" + baseOptions +
                ", baseProduct='" + baseProduct + '\'' +
                ", cookandchillreadiness='" + cookandchillreadiness + '\'' +
                ", success=" + success +
                ", publishontheweb='" + publishontheweb + '\'' +
                '}';
    }
}
