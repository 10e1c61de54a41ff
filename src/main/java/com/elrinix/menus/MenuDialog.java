/*
 * Builds a list dialog over settings.options in onCreate. show() and dismiss() bracket the
 * dialog's lifetime with notifyPause and notifyResume, and a row click passes its option to the
 * activity and then goes through dismiss(), so that path also resumes.
 */
package com.elrinix.menus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrinix.Activity;

import settings.MenuOption;
import settings.Settings;

/**
 * The in-game menu: lists the settings' options; the game pauses while it is shown, and a choice
 * goes to the activity's onOptionSelected.
 */
public final class MenuDialog extends Dialog implements AdapterView.OnItemClickListener
{
   public Activity activity;
   public Settings settings;

   public MenuDialog(Activity activity, Settings settings)
   {
      super(activity);
      this.activity = activity;
      this.settings = settings;
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      ListView listView = new ListView(activity);
      // ArrayAdapter with simple_list_item_1 labels each row with the option's toString(), and row
      // positions equal indices in settings.options.
      listView.setAdapter(new ArrayAdapter<MenuOption>(activity, android.R.layout.simple_list_item_1, settings.options));
      listView.setOnItemClickListener(this);
      setContentView(listView);
   }

   @Override
   public void show()
   {
      // notifyPause runs before super.show(), and the matching notifyResume runs after
      // super.dismiss(), so the two calls stay paired.
      activity.notifyPause();
      super.show();
   }

   @Override
   public void dismiss()
   {
      super.dismiss();
      activity.notifyResume();
   }

   @Override
   public void onItemClick(AdapterView<?> av, View view, int i, long id)
   {
      // Position i indexes settings.options directly because the adapter wraps that same list; the
      // option is delivered before dismiss() closes the dialog and resumes.
      activity.onOptionSelected(settings.options.get(i));
      dismiss();
   }
}
