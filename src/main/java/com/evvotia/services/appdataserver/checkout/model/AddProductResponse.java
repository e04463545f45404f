/*
 * Carries the reply to a cart entry change as a mutable bean, and is the success body that
 * UpdateCartUseCase hands to its callback. Status and counts are held as unparsed strings.
 */
package com.evvotia.services.appdataserver.checkout.model;

public class AddProductResponse {
    private String statusCode;
    private Entry entry;
    private String quantity;
    private String quantityAdded;

    public String getStatusCode ()
    {
        return statusCode;
    }

    public void setStatusCode (String statusCode)
    {
        this.statusCode = statusCode;
    }

    public Entry getEntry ()
    {
        return entry;
    }

    public void setEntry (Entry entry)
    {
        this.entry = entry;
    }

    public String getQuantity ()
    {
        return quantity;
    }

    public void setQuantity (String quantity)
    {
        this.quantity = quantity;
    }

    public String getQuantityAdded() {
        return quantityAdded;
    }

    public void setQuantityAdded(String quantityAdded) {
        this.quantityAdded = quantityAdded;
    }

    @Override
    public String toString()
    {
        // Leaves out quantityAdded; entry is printed through its own toString.
        return "ClassPojo [statusCode = "+statusCode+", entry = "+entry+", quantity = "+quantity+"]";
    }
}
