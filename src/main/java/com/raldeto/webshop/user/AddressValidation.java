/*
 * Carries the outcome of an address check: a decision string, a list of suggested addresses and an
 * error list. Each is set and read on its own, with no checks between them.
 */
package com.raldeto.webshop.user;

import com.raldeto.webshop.app.commerce.data.error.ErrorList;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so Address and ErrorList must also be serializable when an instance is written
 * out.
 */
public class AddressValidation implements Serializable {

    private String decision;

    private List<Address> suggestedAddresses;

    private ErrorList errors;

    public void setDecision(String decision){
        this.decision = decision;
    }
    public String getDecision(){
        return this.decision;
    }
    public void setSuggestedAddresses(List<Address> suggestedAddresses){
        this.suggestedAddresses = suggestedAddresses;
    }
    public List<Address> getSuggestedAddresses(){
        return this.suggestedAddresses;
    }
    public void setErrors(ErrorList errors){
        this.errors = errors;
    }
    public ErrorList getErrors(){
        return this.errors;
    }
}
