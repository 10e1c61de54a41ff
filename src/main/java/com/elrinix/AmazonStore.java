/*
 * Amazon store links: the app page and search URLs use this app's package name from Engine, and
 * getAppUrlFor uses any given id.
 */
package com.elrinix;

public class AmazonStore extends AppStore
{
	@Override
	public String getStoreName()
	{
		return("Amazon");
	}

	@Override
	public String getAppUrl()
	{
		return("http://www.amazon.com/gp/mas/dl/android?p="+Engine.getPackageName());
	}

	@Override
	public String getAppUrlFor(String appId)
	{
		return("http://www.amazon.com/gp/mas/dl/android?p="+appId);
	}

	@Override
	public String getSearchUrl()
	{
		return("http://www.amazon.com/gp/mas/dl/android?showAll=1&p="+Engine.getPackageName());
	}
}
