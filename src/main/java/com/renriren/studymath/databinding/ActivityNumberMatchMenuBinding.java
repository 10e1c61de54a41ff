/*
 * Connects the activity_number_match_menu layout to typed fields: a best-score text, a help
 * button, start and exit images and a title, all under a RelativeLayout root. inflate builds the
 * tree and passes its root to bind. bind finds five children by id in order and returns a binding
 * only when every one is present; otherwise it throws with the resource name of the first missing
 * id.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityNumberMatchMenuBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView bestScore;

    @NonNull
    public final Button btnHelp;

    /**
     * Typed as ImageView, like exit, unlike btnHelp, which is a Button.
     */
    @NonNull
    public final ImageView btnStart;

    @NonNull
    public final ImageView exit;

    @NonNull
    public final TextView mtitle;

    public ActivityNumberMatchMenuBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView bestScore, @NonNull Button btnHelp, @NonNull ImageView btnStart,
            @NonNull ImageView exit, @NonNull TextView mtitle) {
        this.rootView = rootView;
        this.bestScore = bestScore;
        this.btnHelp = btnHelp;
        this.btnStart = btnStart;
        this.exit = exit;
        this.mtitle = mtitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNumberMatchMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNumberMatchMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the inflated root rather than parent requires attachToRoot false; parent still
        // supplies layout params. Attaching then happens by hand and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_number_match_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNumberMatchMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so a break keeps the id that was not found. If exit
        // is absent after bestScore, btnHelp and btnStart matched, the message names exit.
        missingId: {
            id = R.id.bestScore;
            TextView bestScore = ViewBindings.findChildViewById(rootView, id);
            if (bestScore == null) {
                break missingId;
            }

            id = R.id.btnHelp;
            Button btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }

            id = R.id.btnStart;
            ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.exit;
            ImageView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }

            id = R.id.mtitle;
            TextView mtitle = ViewBindings.findChildViewById(rootView, id);
            if (mtitle == null) {
                break missingId;
            }

            // The root is cast here only after all five lookups succeed. A root that is not a
            // RelativeLayout throws ClassCastException.
            return new ActivityNumberMatchMenuBinding((RelativeLayout) rootView, bestScore, btnHelp,
                    btnStart, exit, mtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
