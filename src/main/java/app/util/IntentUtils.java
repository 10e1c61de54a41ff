/*
 * Launches Android views from the activity returned by Engine.getActivity(): an alert dialog, a
 * URL, and store listing or search pages built as ACTION_VIEW intents. The launch methods catch
 * any exception, print its stack trace and return normally, so callers get no signal that nothing
 * opened.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elrinix.Engine;

/**
 * A utility class for working with Android intents.
 */
public final class IntentUtils {

	public final static void doNothing(String title, String message, String mimeType)
	{
	}
	
	/**
	 * The dialog is built on the activity context and shown at once, with only a title and message
	 * set here.
	 */
	public final static void showAlert(String title, String message)
	{
		Context context = Engine.getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.show();
	}
	
	public final static void openUrl(String url)
	{
		try
		{
			Uri uri = Uri.parse(url);
			Context context = Engine.getActivity();
			context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public final static void openOwnMarketListing()
	{
		try
		{
        	Context context = Engine.getActivity();
			// The listing is for this app, found through the context's own package name.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public final static void openMarketListing(String packageName)
	{
		try
		{
        	Context context = Engine.getActivity();
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public final static void openPublisherSearch()
	{
		try
		{
        	Context context = Engine.getActivity();
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Example Studio\"")));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
