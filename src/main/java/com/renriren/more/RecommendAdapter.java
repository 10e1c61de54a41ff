/*
 * Binds each recommended game to a card with two logos, title, description, a formatted play
 * count, a horizontal strip of screenshots, a share button and a download-or-play button. Tapping
 * a screenshot opens ImageSliderActivity at that screenshot's index, with the whole RecommendData
 * passed as an extra. The adapter owns its item list, and replaceItems refills that list in place
 * and then redraws every row.
 */
package com.renriren.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.stats.TrackManager;

import com.bumptech.glide.Glide;
import com.renriren.more.data.RecommendData;

import java.util.List;

import app.share.GamePromoHelper;
import app.share.NumberText;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {

    /**
     * Host activity used for Glide loads, density lookups, creating thumbnail views and starting
     * the slider.
     */
    public AppCompatActivity activity;
    /**
     * Mutated in place by replaceItems, so it must be a modifiable list.
     */
    public List<RecommendData> items;

    public RecommendAdapter(AppCompatActivity activity, List<RecommendData> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_card, parent, false);
        return new RecommendViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
        RecommendData data = items.get(position);

        // 设置图标
        Glide.with(activity).load(data.getLogo1Url()).into(holder.logo1View);
        Glide.with(activity).load(data.getLogo2Url()).into(holder.logo2View);

        // 设置标题和描述
        holder.titleView.setText(data.getTitle());
        holder.descriptionView.setText(data.getDescription());

        // 设置点赞数 已玩
        String num = NumberText.toText(data.getLikeCount());
        holder.likeCountView.setText(String.format("已玩：%s 次", num));

        // 处理图片列表
        holder.imageListLayout.removeAllViews();
        // The strip is emptied just above because holders are recycled; without that, screenshots
        // of the previously bound game would stay. Each screenshot then gets a fresh ImageView.
        for (int i = 0; i < data.getImageUrlsList().size(); i++) {
            String imageUrl = data.getImageUrlsList().get(i);
            // The index is copied into an effectively final local so the click lambda can capture
            // it.
            final int index = i;

            ImageView imageView = new ImageView(activity);
            // Sizes are in dp and converted to pixels by screen density. At density 2.0 each
            // thumbnail is 160×240 px with a 16 px end margin, and the int cast drops fractions.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) (80 * activity.getResources().getDisplayMetrics().density),
                    (int) (120 * activity.getResources().getDisplayMetrics().density)
            );
            params.setMarginEnd((int) (8 * activity.getResources().getDisplayMetrics().density));
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // 使用 Glide 加载游戏截图
            Glide.with(activity).load(imageUrl).into(imageView);

            holder.imageListLayout.addView(imageView);

            // 点击图片事件，窗口轮播
            imageView.setOnClickListener(v -> {
                // 启动图片轮播页面
                Intent intent = new Intent(activity, ImageSliderActivity.class);
                intent.putExtra("CURRENT_POSITION", index);
                // Sent as a serializable extra; the slider reads it back with getSerializableExtra
                // and takes its screenshot list from it.
                intent.putExtra("recommend_data", data); // 传递当前推荐数据
                activity.startActivity(intent);
            });
        }
        // 设置按钮点击事件（分享功能）
        holder.shareButton.setOnClickListener(v -> {
            GamePromoHelper.showShareDialog(activity, data);
            TrackManager.track("0004", "游戏推广","分享");
        });

        // 下载按钮点击事件
        if(GamePromoHelper.isPackageInstalled(activity, data.getLogo2PackageName())){
            holder.downloadButton.setText("开始挑战");
        }else{
            holder.downloadButton.setText("立即下载");
        }
        holder.downloadButton.setOnClickListener(v -> {
            GamePromoHelper.launchGame(activity, data.getLogo2PackageName(),data.getLogo1PackageName(), data.getTitle());

            // The event name follows the label shown on the button, so it reflects the install
            // state at bind time.
            if(String.valueOf(holder.downloadButton.getText()).equals("开始挑战")){
                TrackManager.track("0004", "游戏推广","开始挑战");
            }else{
                TrackManager.track("0004", "游戏推广","立即下载");
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<RecommendData> newItems) {
        // Items are cleared before copying, so newItems must be a different list from items. The
        // full notifyDataSetChanged then rebinds every row without per-item diffing.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the card's child views once per inflated card, so binding a recycled card reuses
     * them instead of searching the layout again.
     */
    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo1View;
        public ImageView logo2View;
        public TextView titleView;
        public TextView descriptionView;
        public LinearLayout imageListLayout;
        public Button shareButton; // 分享按钮
        public Button downloadButton; // 下载按钮
        public TextView likeCountView; // 点赞数

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);

            logo1View = itemView.findViewById(R.id.logo1);
            logo2View = itemView.findViewById(R.id.logo2);
            titleView = itemView.findViewById(R.id.game_title);
            descriptionView = itemView.findViewById(R.id.game_description);
            imageListLayout = itemView.findViewById(R.id.image_list);
            shareButton = itemView.findViewById(R.id.share_button); // 分享按钮
            downloadButton = itemView.findViewById(R.id.download_button); // 下载按钮
            likeCountView = itemView.findViewById(R.id.like_count); // 点赞数
        }
    }
}
