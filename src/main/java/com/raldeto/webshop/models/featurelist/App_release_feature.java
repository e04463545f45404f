/*
 * Describes one feature of an app release by name, status, feature id and release id, with plain
 * getters and setters. It has no mapping annotations, so a reflection-based binder such as a
 * default Gson would match JSON keys to these snake_case field names exactly.
 */
package com.raldeto.webshop.models.featurelist;

public class App_release_feature{
	private String feature_name;
	private String status;
	/**
	 * Both ids are primitive ints and read 0 when never set.
	 */
	private int feature_id;
	private int release_id;

	public String getFeature_name ()
	{
		return feature_name;
	}

	public void setFeature_name (String feature_name)
	{
		this.feature_name = feature_name;
	}

	public String getStatus ()
	{
		return status;
	}

	public void setStatus (String status)
	{
		this.status = status;
	}

	public int getFeature_id ()
	{
		return feature_id;
	}

	public void setFeature_id (int feature_id)
	{
		this.feature_id = feature_id;
	}

	public int getRelease_id()
	{
		return release_id;
	}

	public void setRelease_id (int release_id)
	{
		this.release_id = release_id;
	}

	@Override
	public String toString()
	{
		return "App_release_feature [feature_name = "+feature_name+", status = "+status+", feature_id = "+feature_id+", release_id = "+release_id+"]";
	}
}
