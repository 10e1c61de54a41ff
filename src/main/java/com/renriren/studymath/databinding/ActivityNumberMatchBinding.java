/*
 * Connects the activity_number_match layout to typed fields: fourteen children found by id plus
 * the RelativeLayout root, which is also exposed as mainLayout. The children include a
 * LinearLayout gameContainer, a ScrollView, two nested RelativeLayouts, two ImageButtons, a
 * Button, an ImageView and six TextViews. inflate builds the tree and passes its root to bind.
 * bind searches the ids in alphabetical field order and returns a binding only when all are
 * present; otherwise it throws with the resource name of the first missing one.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityNumberMatchBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView addCount;

    /**
     * Looked up as a child, unlike mainLayout, so it is a separate container from the root.
     */
    @NonNull
    public final RelativeLayout addLayout;

    @NonNull
    public final TextView addScore;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final ImageButton btnHint;

    @NonNull
    public final LinearLayout gameContainer;

    @NonNull
    public final TextView gameOver;

    @NonNull
    public final TextView hintCount;

    @NonNull
    public final RelativeLayout hintLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView level;

    /**
     * Same object as rootView: bind assigns the root itself here rather than searching for an id.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final ImageButton restart;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final ScrollView scrollLayout;

    /**
     * The sixteen parameters are positional, and six of them are TextView. Swapping two TextView
     * arguments compiles but binds the wrong views, so keep the order matching bind's call.
     */
    public ActivityNumberMatchBinding(@NonNull RelativeLayout rootView, @NonNull TextView addCount,
            @NonNull RelativeLayout addLayout, @NonNull TextView addScore, @NonNull Button btnAdd,
            @NonNull ImageButton btnHint, @NonNull LinearLayout gameContainer,
            @NonNull TextView gameOver, @NonNull TextView hintCount,
            @NonNull RelativeLayout hintLayout, @NonNull ImageView imageView,
            @NonNull TextView level, @NonNull RelativeLayout mainLayout,
            @NonNull ImageButton restart, @NonNull TextView scoreText,
            @NonNull ScrollView scrollLayout) {
        this.rootView = rootView;
        this.addCount = addCount;
        this.addLayout = addLayout;
        this.addScore = addScore;
        this.btnAdd = btnAdd;
        this.btnHint = btnHint;
        this.gameContainer = gameContainer;
        this.gameOver = gameOver;
        this.hintCount = hintCount;
        this.hintLayout = hintLayout;
        this.imageView = imageView;
        this.level = level;
        this.mainLayout = mainLayout;
        this.restart = restart;
        this.scoreText = scoreText;
        this.scrollLayout = scrollLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNumberMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNumberMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the new root instead of parent, and
        // parent still resolves layout params. Attaching is done by hand afterwards, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_number_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNumberMatchBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so a break leaves id on the view that failed. For
        // example, if btnHint is missing, the four earlier lookups have succeeded and the message
        // names btnHint.
        missingId: {
            id = R.id.addCount;
            TextView addCount = ViewBindings.findChildViewById(rootView, id);
            if (addCount == null) {
                break missingId;
            }

            id = R.id.addLayout;
            RelativeLayout addLayout = ViewBindings.findChildViewById(rootView, id);
            if (addLayout == null) {
                break missingId;
            }

            id = R.id.addScore;
            TextView addScore = ViewBindings.findChildViewById(rootView, id);
            if (addScore == null) {
                break missingId;
            }

            id = R.id.btnAdd;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnHint;
            ImageButton btnHint = ViewBindings.findChildViewById(rootView, id);
            if (btnHint == null) {
                break missingId;
            }

            id = R.id.gameContainer;
            // The search result is cast to LinearLayout on assignment. A view with this id but of
            // another class throws ClassCastException instead of reaching the missing-id message.
            LinearLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameContainer == null) {
                break missingId;
            }

            id = R.id.gameOver;
            TextView gameOver = ViewBindings.findChildViewById(rootView, id);
            if (gameOver == null) {
                break missingId;
            }

            id = R.id.hintCount;
            TextView hintCount = ViewBindings.findChildViewById(rootView, id);
            if (hintCount == null) {
                break missingId;
            }

            id = R.id.hintLayout;
            RelativeLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
            if (hintLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.level;
            TextView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            // The root cast happens here, after level and before restart. A root that is not a
            // RelativeLayout throws ClassCastException only once the first eleven lookups have
            // succeeded.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.restart;
            ImageButton restart = ViewBindings.findChildViewById(rootView, id);
            if (restart == null) {
                break missingId;
            }

            id = R.id.scoreText;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.scrollLayout;
            ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            // mainLayout and the cast rootView passed here are the same object.
            return new ActivityNumberMatchBinding((RelativeLayout) rootView, addCount, addLayout,
                    addScore, btnAdd, btnHint, gameContainer, gameOver, hintCount, hintLayout,
                    imageView, level, mainLayout, restart, scoreText, scrollLayout);
        }
        // getResourceName turns the int id into its package:type/entry name for the message, using
        // the last id assigned before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
