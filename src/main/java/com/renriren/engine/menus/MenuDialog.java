/*
 * Shows a menu model as a titleless list dialog over the game activity, pausing the activity while
 * it is shown and resuming it when it is dismissed. Tapping a row hands that row's adapter item to
 * the activity as its overlay and then closes the dialog.
 */
package com.renriren.engine.menus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renriren.engine.GameActivity;

import menu.MenuAdapter;
import menu.MenuItem;

public final class MenuDialog extends Dialog implements AdapterView.OnItemClickListener {

	    public GameActivity activity;
	    public MenuItem menuModel;

	    public MenuAdapter adapter;
	    public ListView listView;

	    public MenuDialog(GameActivity activity, MenuItem menuModel) {
	        super(activity);
	        this.activity = activity;
	        this.menuModel = menuModel;
	    }

	    @Override
	    public void dismiss() {
	       super.dismiss();
	       activity.notifyResume();
	    }

	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        adapter = new MenuAdapter(menuModel, activity);
	        listView = new ListView(activity);
	        listView.setOnItemClickListener(this);
	        listView.setAdapter(adapter);
	        // Must come before setContentView, because Android rejects window feature requests
	        // once content has been set.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(listView);
	    }

	    @Override
	    public void onItemClick(AdapterView<?> av, View view, int i, long id) {
	        // The overlay is set before dismiss so that it is already in place when dismiss calls
	        // notifyResume.
	        activity.setOverlay(adapter.getItem(i));
	        dismiss();
	    }


	    @Override
	    public void show() {
	        super.show();
	        activity.notifyPause();
	    }
}
