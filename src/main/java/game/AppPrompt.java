package game;

import android.app.Activity;
import android.app.AlertDialog;

import com.elrinix.GooglePlayStore;
import com.renriren.plumber.R;

/**
 * After a finished world: asks the player to rate the app, and opens its store page on yes.
 */
public final class AppPrompt
{
    public static void show(Activity activity)
    {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.res_goodjob)
                .setPositiveButton(R.string.res_yes, (dialog, which) -> new GooglePlayStore().openStore())
                .setNegativeButton(R.string.res_no, null)
                .show();
    }
}
