/*
 * Google Play links as market: URIs: app pages by package id (this app's own from Engine), and a
 * fixed publisher search.
 */
package com.elrinix;

public final class GooglePlayStore extends AppStore
{
	@Override
	public String getStoreName()
	{
		return("Google Play");
	}

	@Override
	public String getAppUrl()
	{
		return("market://details?id="+Engine.getPackageName());
	}

	@Override
	public String getAppUrlFor(String appId)
	{
		return("market://details?id="+appId);
	}
	
	@Override
	public String getSearchUrl()
	{
		return("market://search?q=pub:\"Example Publisher\"");
	}
}
