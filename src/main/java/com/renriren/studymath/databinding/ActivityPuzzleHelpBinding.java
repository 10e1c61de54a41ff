/*
 * Connects the activity_puzzle_help layout to typed fields: an exit image, a hint text, a hint
 * button and an instruction text, all under a LinearLayout root. inflate builds the tree and hands
 * its root to bind. bind finds four children by id in order and returns a binding only when all
 * are present; otherwise it throws, naming the first missing id.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityPuzzleHelpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView puzzleHelpExit;

    @NonNull
    public final TextView puzzleHelpHint;

    @NonNull
    public final Button puzzleHelpHintBtn;

    /**
     * Bound from R.id.segment_help_instruction, which does not share the puzzleHelp prefix of the
     * other three ids.
     */
    @NonNull
    public final TextView segmentHelpInstruction;

    public ActivityPuzzleHelpBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView puzzleHelpExit, @NonNull TextView puzzleHelpHint,
            @NonNull Button puzzleHelpHintBtn, @NonNull TextView segmentHelpInstruction) {
        this.rootView = rootView;
        this.puzzleHelpExit = puzzleHelpExit;
        this.puzzleHelpHint = puzzleHelpHint;
        this.puzzleHelpHintBtn = puzzleHelpHintBtn;
        this.segmentHelpInstruction = segmentHelpInstruction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPuzzleHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPuzzleHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflated root is returned instead of parent, with
        // parent still resolving layout params. A true attachToParent then adds the root by hand
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_puzzle_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPuzzleHelpBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break reports the view that failed. With
        // puzzleHelpHintBtn absent, the first two lookups matched and the message names
        // puzzleHelpHintBtn.
        missingId: {
            id = R.id.puzzleHelpExit;
            ImageView puzzleHelpExit = ViewBindings.findChildViewById(rootView, id);
            if (puzzleHelpExit == null) {
                break missingId;
            }

            id = R.id.puzzleHelpHint;
            TextView puzzleHelpHint = ViewBindings.findChildViewById(rootView, id);
            if (puzzleHelpHint == null) {
                break missingId;
            }

            id = R.id.puzzleHelpHintBtn;
            Button puzzleHelpHintBtn = ViewBindings.findChildViewById(rootView, id);
            if (puzzleHelpHintBtn == null) {
                break missingId;
            }

            id = R.id.segment_help_instruction;
            TextView segmentHelpInstruction = ViewBindings.findChildViewById(rootView, id);
            if (segmentHelpInstruction == null) {
                break missingId;
            }

            // The LinearLayout cast of the root runs last, after all four children were found.
            return new ActivityPuzzleHelpBinding((LinearLayout) rootView, puzzleHelpExit,
                    puzzleHelpHint, puzzleHelpHintBtn, segmentHelpInstruction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
