/*
 * Shows a full-screen dialog that loads a help page, choosing a language-specific URL from the
 * device locale. While the page loads, the layout holds only a spinner. When the page finishes,
 * this object, acting as the WebView client, swaps in the WebView and the close button. The same
 * object also handles close-button clicks and dialog dismissal, and the views it builds in show
 * are the fields those callbacks use.
 */
package app.game;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.renriren.engine.Engine;

public final class HelpDialog extends WebViewClient implements View.OnClickListener, DialogInterface.OnDismissListener {
	public Button closeButton;
	public Context context;
	public Dialog dialog;
	public LinearLayout layout;
	/**
	 * Language codes that have their own page; null means every device gets the plain URL.
	 */
	public String[] languages;
	public ProgressBar progress;
	public WebView webView;
	public String url;

	public int buttonTextRes;
	public int titleRes;

	public HelpDialog(Context context, String url, String[] languages, int buttonTextRes, int titleRes) {
		this.languages = languages;
		this.context = context;
		this.buttonTextRes = buttonTextRes;
		this.titleRes = titleRes;
		this.url = url;
	}

	/**
	 * Replaces the {0} placeholder with a dash plus the matching language, or removes it. For url
	 * help{0}.html and languages {"de"}, device language de gives help-de.html and fr gives
	 * help.html.
	 */
	public final String localizedUrl(Context context) {
		if (languages != null) {
			final String language = context.getResources().getConfiguration().locale.getLanguage();
			for (int length = languages.length, i = 0; i < length; ++i) {
				if (languages[i].equals(language)) {
					return url.replace("{0}", "-".concat(languages[i]));
				}
			}
		}
		return this.url.replace("{0}", "");
	}


	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Each call builds a new dialog and new views, replacing the fields the callbacks read, so
	 * show must run before any page or click callback.
	 */
	public void show() {
		(this.dialog = new Dialog(this.context)).setOnDismissListener(this);
		this.dialog.setTitle(this.titleRes);
		(this.layout = new LinearLayout(this.context)).setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		this.layout.setOrientation(LinearLayout.VERTICAL);
		this.layout.setGravity(Gravity.CENTER_HORIZONTAL);
		(this.progress = new ProgressBar(this.context)).setIndeterminate(true);
		this.progress.setPadding(64, 64, 64, 64);
		this.layout.addView(this.progress);
		this.closeButton = new Button(this.context);
		final LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, -2);
		// The WebView keeps a 50dp bottom margin, and this negative top margin pulls the button up
		// into that band, so the button sits below the page inside the full-height layout.
		buttonParams.topMargin = -(int)Engine.dpToPx(50.0f);
		this.closeButton.setLayoutParams(buttonParams);
		this.closeButton.setText(this.buttonTextRes);
		this.closeButton.setOnClickListener(this);
		(this.webView = new WebView(this.context)).setHorizontalScrollBarEnabled(true);
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
		layoutParams.bottomMargin = (int)Engine.dpToPx(50.0f);
		this.webView.setLayoutParams(layoutParams);
		this.webView.loadUrl(this.localizedUrl(this.context));
		this.webView.setWebViewClient(this);
		this.dialog.setContentView(this.layout);
		this.dialog.show();
		// Run after show so the window is stretched to match the parent in both directions.
		this.dialog.getWindow().setLayout(-1, -1);
	}

	@Override
	public void onClick(final View view) {
		if (view == this.closeButton) {
			this.dialog.dismiss();
		}
	}

	@Override
	public void onDismiss(final DialogInterface dialogInterface) {
	}

	@Override
	public void onPageFinished(final WebView webView, final String s) {
		super.onPageFinished(webView, s);
		// The views are cleared first because this callback can fire more than once, and adding a
		// view that already has a parent throws.
		this.layout.removeAllViews();
		this.layout.addView(this.webView);
		this.layout.addView(this.closeButton);
	}
}
