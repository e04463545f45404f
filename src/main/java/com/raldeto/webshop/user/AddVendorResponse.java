/*
 * A bare container holding the list of vendor entries for a profile, with one getter and one
 * setter and no other behaviour.
 */
package com.raldeto.webshop.user;

import java.util.List;

public class AddVendorResponse{

	private List<MyProfileVendorsList> myProfileVendorsList;

	public List<MyProfileVendorsList> getMyProfileVendorsList ()
	{
		return myProfileVendorsList;
	}

	public void setMyProfileVendorsList (List<MyProfileVendorsList> myProfileVendorsList)
	{
		this.myProfileVendorsList = myProfileVendorsList;
	}
}
