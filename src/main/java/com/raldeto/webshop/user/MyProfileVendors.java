/*
 * Describes one vendor linked to a customer profile: the customer number and email, a code, the
 * assigned vendor and its address, and delete and default flags. Every field is a plain value,
 * written and read through its accessor with no validation.
 */
package com.raldeto.webshop.user;

public class MyProfileVendors {
    /**
     * Kept as a String, unlike the boolean flag of the same name in MyProfileVendorsList, so
     * whatever text the source supplies is stored as is.
     */
    private String isDelete;

    private AssignedVendorAddress assignedVendorAddress;

    /**
     * Also a String, so callers must compare its text themselves rather than test it as a boolean.
     */
    private String isDefault;

    private String customerNumber;

    private String code;

    private String customerEmailId;

    private AssignedVendor assignedVendor;

    public String getIsDelete()
    {
        return isDelete;
    }

    public void setIsDelete(String isDelete)
    {
        this.isDelete = isDelete;
    }

    public AssignedVendorAddress getAssignedVendorAddress()
    {
        return assignedVendorAddress;
    }

    public void setAssignedVendorAddress(AssignedVendorAddress assignedVendorAddress)
    {
        this.assignedVendorAddress = assignedVendorAddress;
    }

    public String getIsDefault()
    {
        return isDefault;
    }

    public void setIsDefault(String isDefault)
    {
        this.isDefault = isDefault;
    }

    public String getCustomerNumber()
    {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber)
    {
        this.customerNumber = customerNumber;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getCustomerEmailId()
    {
        return customerEmailId;
    }

    public void setCustomerEmailId(String customerEmailId)
    {
        this.customerEmailId = customerEmailId;
    }

    public AssignedVendor getAssignedVendor()
    {
        return assignedVendor;
    }

    public void setAssignedVendor(AssignedVendor assignedVendor)
    {
        this.assignedVendor = assignedVendor;
    }

    @Override
    public String toString()
    {
        // Prints every field; nested objects print through their own toString, and null fields
        // appear as the text null.
        return "ClassPojo [isDelete = "+isDelete+", assignedVendorAddress = "+assignedVendorAddress+", isDefault = "+isDefault+", customerNumber = "+customerNumber+", code = "+code+", customerEmailId = "+customerEmailId+", assignedVendor = "+assignedVendor+"]";
    }
}
