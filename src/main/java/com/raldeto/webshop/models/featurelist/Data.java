/*
 * Groups the app metadata returned with a feature list: maintenance info, the release, its list of
 * features, and the app's name, version, platform and country code. Every member is a plain field
 * with a getter and setter and no validation, so any reference never set stays null.
 */
package com.raldeto.webshop.models.featurelist;

import java.util.List;

public class Data
{
	private App_maintenance app_maintenance;

	/**
	 * Null until set, not an empty list; check it before iterating the features.
	 */
	private List<App_release_feature> app_release_feature;

	private String app_version;

	private String app_platform;

	private String country_code;

	private String app_name;

	private App_release app_release;

	public App_maintenance getApp_maintenance ()
	{
		return app_maintenance;
	}

	public void setApp_maintenance (App_maintenance app_maintenance)
	{
		this.app_maintenance = app_maintenance;
	}

	public List<App_release_feature> getApp_release_feature ()
	{
		return app_release_feature;
	}

	public void setApp_release_feature (List<App_release_feature> app_release_feature)
	{
		this.app_release_feature = app_release_feature;
	}

	public String getApp_version ()
	{
		return app_version;
	}

	public void setApp_version (String app_version)
	{
		this.app_version = app_version;
	}

	public String getApp_platform ()
	{
		return app_platform;
	}

	public void setApp_platform (String app_platform)
	{
		this.app_platform = app_platform;
	}

	public String getCountry_code ()
	{
		return country_code;
	}

	public void setCountry_code (String country_code)
	{
		this.country_code = country_code;
	}

	public String getApp_name ()
	{
		return app_name;
	}

	public void setApp_name (String app_name)
	{
		this.app_name = app_name;
	}

	public App_release getApp_release ()
	{
		return app_release;
	}

	public void setApp_release (App_release app_release)
	{
		this.app_release = app_release;
	}

	@Override
	public String toString()
	{
		// Prints every field except app_maintenance under the label ClassPojo; the feature list
		// renders in square brackets through each App_release_feature toString, e.g.
		// app_release_feature = [App_release_feature [feature_name = x, status = y, feature_id =
		// 1, release_id = 2]].
		return "ClassPojo [app_release_feature = "+app_release_feature+", app_version = "+app_version+", app_platform = "+app_platform+", country_code = "+country_code+", app_name = "+app_name+", app_release = "+app_release+"]";
	}
}
