/*
 * Serializable holder for one breadcrumb's facet value, keeping its display name and its code.
 */
package com.evvotia.services.appdataserver.products.PLP.model;

import java.io.Serializable;

public class Breadcrumbs implements Serializable {
    private String facetValueName;
    private String facetValueCode;

    public String getFacetValueName() {
        return facetValueName;
    }

    public void setFacetValueName(String facetValueName) {
        this.facetValueName = facetValueName;
    }

    public String getFacetValueCode() {
        return facetValueCode;
    }

    /**
     * The parameter is named facetId, but it is stored as the facet value code.
     */
    public void setFacetValueCode(String facetId) {
        this.facetValueCode = facetId;
    }
}
