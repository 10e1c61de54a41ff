/*
 * Dialog offering three share targets for one RecommendData item: WeChat chat, WeChat timeline, or
 * the system chooser. setData must be called before the buttons are used. Each button records a
 * tracking event, starts its share, then dismisses the dialog.
 */
package app.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renriren.more.R;
import com.renriren.more.data.RecommendData;

import app.stats.TrackManager;

public class ShareDialogFragment extends DialogFragment {

    public Button btnWechat;
    public Button btnTimeline;
    public Button btnMore;
    public RecommendData data;

    public static ShareDialogFragment newInstance() {
        return new ShareDialogFragment();
    }

    public final void shareViaChooser() {
        if (getContext() != null) {
            GamePromoHelper.shareGame(getContext(), data);
        }
    }

    public void setData(RecommendData data) {
        this.data = data;
    }

    public final void shareToWeChat(int scene) {
        // A missing item shows a Toast and stops before any SDK call.
        if (data == null) {
            Toast.makeText(getContext(), "参数异常！", Toast.LENGTH_LONG).show();
            return;
        }
        String title = data.getTitle();
        String description = data.getDescription();
        // The first image URL becomes the thumbnail that WeChatShare downloads. The empty url
        // argument makes sendWebpage fall back to DEFAULT_URL.
        String icon = data.getImageUrlsList().get(0);
        String name = data.getName();
        WeChatShare.sendWebpage(getContext(), title, description, "", icon, scene,name);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_share, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views are looked up only once the layout exists, so the button fields stay null
        // before onViewCreated.
        btnWechat = view.findViewById(R.id.btn_wechat);
        btnTimeline = view.findViewById(R.id.btn_timeline);
        btnMore = view.findViewById(R.id.btn_more);

        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());


        btnWechat.setOnClickListener(v -> {
            TrackManager.track("0004", "游戏推广","邀请朋友");
            // ThumbLoadTask maps scene 0 to a chat share and any other value to the timeline.
            shareToWeChat(0);
            // The dialog closes right after the share starts; the thumbnail download and the send
            // continue in ThumbLoadTask.
            dismiss();
        });

        btnTimeline.setOnClickListener(v -> {
            TrackManager.track("0004", "游戏推广","朋友圈");

            shareToWeChat(1);
            dismiss();
        });

        btnMore.setOnClickListener(v -> {
            TrackManager.track("0004", "游戏推广","更多邀请");

            shareViaChooser();
            dismiss();
        });
    }

}
