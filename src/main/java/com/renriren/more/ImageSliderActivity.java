/*
 * Shows one recommended game's screenshots full screen in a swipeable pager, with a "n/total"
 * counter, a share button and a download-or-play button. It reads the game and the starting index
 * from intent extras and passes that game's screenshot URL list to ImageSliderAdapter. The page
 * listener keeps currentPosition and the counter matched to the page the user selects.
 */
package com.renriren.more;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.stats.TrackManager;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.more.data.RecommendData;

import java.util.List;

import app.share.GamePromoHelper;

public class ImageSliderActivity extends BaseFullScreenActivity {
    /**
     * Game shown on this page, read from the "recommend_data" extra; the title, share and launch
     * buttons all read from it.
     */
    public RecommendData recommendData;
    public List<String> imageUrls;
    /**
     * Zero-based index of the visible page; it starts from the "CURRENT_POSITION" extra (default
     * 0) and is overwritten on each page selection.
     */
    public int currentPosition;
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);

        ViewPager viewPager = findViewById(R.id.view_pager);
        TextView positionIndicator = findViewById(R.id.position_indicator); // 显示位置
        Button shareButton = findViewById(R.id.share_button); // 分享按钮
        Button download_button = findViewById(R.id.download_button); // 立即下载按钮
        currentPosition = getIntent().getIntExtra("CURRENT_POSITION", 0);

        // 获取传递过来的 RecommendData 对象和图片URL列表
        recommendData = (RecommendData) getIntent().getSerializableExtra("recommend_data");
        if (recommendData != null) {
            imageUrls = recommendData.getImageUrlsList();
            TextView gameTitle = findViewById(R.id.game_title);
            gameTitle.setText(recommendData.getTitle());
        }

        // 设置适配器
        ImageSliderAdapter adapter = new ImageSliderAdapter(this, imageUrls);
        // The adapter keeps a reference to imageUrls, so the page count and the counter total come
        // from the same list.
        viewPager.setAdapter(adapter);

        // 设置当前位置，位置指示
        viewPager.setCurrentItem(currentPosition);
        // The counter is set by hand here because the page listener is only added below and is not
        // told about this initial position. It is 1-based: index 2 of 5 screenshots shows "3/5".
        updatePositionText(positionIndicator, currentPosition, imageUrls.size());

        // 监听页面切换，更新位置显示
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored so the field follows the visible page before the counter is redrawn from
                // it.
                currentPosition = position;
                updatePositionText(positionIndicator, currentPosition, imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 分享功能
        shareButton.setOnClickListener(view -> {
            TrackManager.track("0004", "游戏推广", "分享");
            // 调用分享方法
            GamePromoHelper.showShareDialog(this, recommendData);
        });

        // 下载功能
        if (GamePromoHelper.isPackageInstalled(this, recommendData.getLogo2PackageName())) {
            download_button.setText("开始挑战");
        } else {
            download_button.setText("立即下载");
        }
        download_button.setOnClickListener(view -> {
            GamePromoHelper.launchGame(this, recommendData.getLogo2PackageName(),recommendData.getLogo1PackageName(), recommendData
                    .getTitle());
            // The event branches on the label chosen in onCreate, so the tracked name matches what
            // the user saw, not the install state at click time.
            if (String.valueOf(download_button.getText()).equals("开始挑战")) {
                TrackManager.track("0004", "游戏推广", "开始挑战");
            } else {
                TrackManager.track("0004", "游戏推广", "立即下载");
            }
            // The viewer closes after the launch call, which returns to whatever started it.
            finish();
        });

        // 返回按钮的点击事件
        View exitBtn = findViewById(R.id.more_exit_button);
        exitBtn.setOnClickListener(v -> finish());
    }

    // 更新位置信息
    @SuppressLint("SetTextI18n")
    public final void updatePositionText(TextView positionIndicator, int currentPosition, int totalSize) {
        // 显示位置
        positionIndicator.setText((currentPosition + 1) + "/" + totalSize);
    }
}
