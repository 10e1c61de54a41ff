/*
 * Connects the activity_menu2048 layout to typed fields: three FitImage views, a help button, a
 * title text and an exit image, all under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind checks six ids in a fixed order and returns a binding only when
 * each one is found; otherwise it throws with the resource name of the first absent id.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.numbers2048.FitImage;

public final class ActivityMenu2048Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FitImage fitImage16;

    @NonNull
    public final FitImage fitImage4;

    @NonNull
    public final FitImage fitImage8;

    @NonNull
    public final Button help2048;

    @NonNull
    public final TextView mtitle;

    @NonNull
    public final ImageView numbers2048BtnExit;

    /**
     * Arguments are assigned by position, and the three FitImage parameters share a type. Swapping
     * them still compiles but binds the wrong views.
     */
    public ActivityMenu2048Binding(@NonNull ConstraintLayout rootView,
            @NonNull FitImage fitImage16, @NonNull FitImage fitImage4, @NonNull FitImage fitImage8,
            @NonNull Button help2048, @NonNull TextView mtitle,
            @NonNull ImageView numbers2048BtnExit) {
        this.rootView = rootView;
        this.fitImage16 = fitImage16;
        this.fitImage4 = fitImage4;
        this.fitImage8 = fitImage8;
        this.help2048 = help2048;
        this.mtitle = mtitle;
        this.numbers2048BtnExit = numbers2048BtnExit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMenu2048Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenu2048Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the call returns the inflated root rather than parent,
        // while parent still supplies layout params. A true attachToParent then adds the root by
        // hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_menu2048, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenu2048Binding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so leaving the block by break keeps the id that
        // failed. With fitImage4 missing, fitImage16 has matched first and the message names
        // fitImage4.
        missingId: {
            id = R.id.fitImage16;
            FitImage fitImage16 = ViewBindings.findChildViewById(rootView, id);
            if (fitImage16 == null) {
                break missingId;
            }

            id = R.id.fitImage4;
            FitImage fitImage4 = ViewBindings.findChildViewById(rootView, id);
            if (fitImage4 == null) {
                break missingId;
            }

            id = R.id.fitImage8;
            FitImage fitImage8 = ViewBindings.findChildViewById(rootView, id);
            if (fitImage8 == null) {
                break missingId;
            }

            id = R.id.help2048;
            Button help2048 = ViewBindings.findChildViewById(rootView, id);
            if (help2048 == null) {
                break missingId;
            }

            id = R.id.mtitle;
            TextView mtitle = ViewBindings.findChildViewById(rootView, id);
            if (mtitle == null) {
                break missingId;
            }

            id = R.id.numbers2048BtnExit;
            ImageView numbers2048BtnExit = ViewBindings.findChildViewById(rootView, id);
            if (numbers2048BtnExit == null) {
                break missingId;
            }

            // The root cast runs only after every child was found. It throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ActivityMenu2048Binding((ConstraintLayout) rootView, fitImage16, fitImage4,
                    fitImage8, help2048, mtitle, numbers2048BtnExit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
