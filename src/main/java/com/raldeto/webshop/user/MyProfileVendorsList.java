/*
 * Describes one entry in a profile's vendor list: boolean delete and default flags, customer and
 * vendor strings, a parent vendor value, and nested assigned-vendor and address objects. Accessors
 * read and write the fields directly. The two nested objects start as fresh instances, so their
 * getters return non-null until a setter replaces them.
 */
package com.raldeto.webshop.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyProfileVendorsList {

    /**
     * The accessors are named isDelete and setDelete, but Gson reads fields rather than accessors,
     * so the JSON key for this flag stays isDelete.
     */
    private boolean isDelete;

    private boolean isDefault;

    private String customerNumber;

    private String vendorAddress;

    private String code;

    private String customerEmailId;

    private String parentVendor;

    @Expose
    @SerializedName("assignedVendor")
    private AssignedVendor assignedVendor =new AssignedVendor();

    /**
     * Created eagerly, like assignedVendor. When Gson builds the object through the implicit
     * no-arg constructor and the JSON lacks this key, the field stays a non-null empty object. An
     * explicit null passed to the setter still leaves it null.
     */
    private AssignedVendorAddress assignedVendorAddress= new AssignedVendorAddress();

    public boolean isDelete()
    {
        return isDelete;
    }

    public void setDelete(boolean delete)
    {
        isDelete = delete;
    }

    public boolean isDefault()
    {
        return isDefault;
    }

    public void setDefault(boolean aDefault)
    {
        isDefault = aDefault;
    }

    public String getCustomerNumber()
    {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber)
    {
        this.customerNumber = customerNumber;
    }

    public String getVendorAddress()
    {
        return vendorAddress;
    }

    public void setVendorAddress(String vendorAddress)
    {
        this.vendorAddress = vendorAddress;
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

    public String getParentVendor()
    {
        return parentVendor;
    }

    public void setParentVendor(String parentVendor)
    {
        this.parentVendor = parentVendor;
    }

    public AssignedVendorAddress getAssignedVendorAddress()
    {
        return assignedVendorAddress;
    }

    public void setAssignedVendorAddress(AssignedVendorAddress assignedVendorAddress)
    {
        this.assignedVendorAddress = assignedVendorAddress;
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
        // String fields are wrapped in single quotes; the booleans and nested objects print bare,
        // through their own toString.
        return "MyProfileVendorsList{" +
                "isDelete=" + isDelete +
                ", isDefault=" + isDefault +
                ", customerNumber='" + customerNumber + '\'' +
                ", vendorAddress='" + vendorAddress + '\'' +
                ", code='" + code + '\'' +
                ", customerEmailId='" + customerEmailId + '\'' +
                ", parentVendor='" + parentVendor + '\'' +
                ", assignedVendor=" + assignedVendor +
                ", assignedVendorAddress=" + assignedVendorAddress +
                '}';
    }
}
