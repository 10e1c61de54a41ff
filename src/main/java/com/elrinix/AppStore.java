/*
 * Base for store link providers: subclasses supply a store name and three URLs, and each open
 * method appends an optional suffix (null adds nothing) before handing the string to openUri,
 * which launches a view intent.
 */
package com.elrinix;

import android.content.Intent;
import android.net.Uri;

/**
 * Base class for all app stores URI. 
 */

public abstract class AppStore
{
	/**
	 * Returns false instead of throwing when the intent can't be started, for example when no app
	 * handles the scheme; request code -1 means no result comes back to the activity.
	 */
	public final boolean openUri(String uri)
	{
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			Engine.getActivity().startActivityForResult(intent, -1);
		}
		catch (Exception err) {
			return(false);
		}
		return(true);
	}

	public abstract String getStoreName();
	public abstract String getAppUrl();
	public abstract String getAppUrlFor(String appId);
	public abstract String getSearchUrl();

	public boolean openStore() {
		return(openStoreAppend(null));
	}

	public boolean openStoreAppend(String urlExt) {
		return(openUri(getAppUrl() + (urlExt != null ? urlExt : "")));
	}

	public boolean openAppPage(String appId) {
		return(openAppPageAppend(appId, null));
	}

	public boolean openAppPageAppend(String appId, String urlExt)
	{
		final String urlData = getAppUrlFor(appId) + (urlExt != null ? urlExt : "");
		return(openUri(urlData));
	}

	public boolean openSearchPage() {
		return(openSearchPageAppend(null));
	}

	public boolean openSearchPageAppend(String urlExt)
	{
		final String urlData = getSearchUrl() + (urlExt != null ? urlExt : "");
		return(openUri(urlData));
	}

}
