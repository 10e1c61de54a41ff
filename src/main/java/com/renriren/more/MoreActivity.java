/*
 * Lists recommended games fetched from a remote endpoint in a vertical RecyclerView. onCreate
 * wires an empty RecommendAdapter and calls loadRecommendData. That method shows the progress bar
 * and enqueues a Retrofit call. On a successful response with a body, it reorders the list and
 * swaps it into the adapter. On an unsuccessful response, a missing body or a failed request, it
 * hides the list and shows an error text instead.
 */
package com.renriren.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stats.TrackManager;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.more.data.RecommendData;
import com.renriren.more.net.RecommendApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.recommend.RecommendClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreActivity extends BaseFullScreenActivity {

    public RecyclerView recyclerView;
    public RecommendAdapter adapter;
    public ProgressBar progressBar;
    public TextView errorMessage;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_recommend_activity);

        // 初始化视图
        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress_bar);
        errorMessage = findViewById(R.id.error_message); // 错误信息

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on a mutable empty list because replaceItems clears and refills that
        // same list in place.
        adapter = new RecommendAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // 加载数据
        loadRecommendData();

        // 返回按钮的点击事件
        View backPressed = findViewById(R.id.more_exit_button);
        backPressed.setOnClickListener(v -> finish());

        // 记录事件
        TrackManager.track("0004", "游戏推广", "开始");
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void loadRecommendData() {
        // 显示进度条并隐藏错误信息和 RecyclerView
        progressBar.setVisibility(View.VISIBLE);
        // The list and error text stay hidden until the request settles, so a reload never shows
        // old content or an old error beside the spinner.
        recyclerView.setVisibility(View.GONE);
        errorMessage.setVisibility(View.GONE);
        // Retrofit runs the call off the main thread and on Android delivers onResponse and
        // onFailure on the main thread, so the callbacks can touch views directly.
        RecommendApi api = RecommendClient.getRetrofit().create(RecommendApi.class);

        Call<List<RecommendData>> call = api.fetchRecommendData();
        call.enqueue(new Callback<List<RecommendData>>() {
            @Override
            public void onResponse(@NonNull Call<List<RecommendData>> call, @NonNull Response<List<RecommendData>> response) {
                progressBar.setVisibility(View.GONE); // 数据加载完成，隐藏进度条
                // Non-2xx HTTP responses arrive here rather than in onFailure, so they are handled
                // by this check together with a missing body.
                if (response.isSuccessful() && response.body() != null) {
                    List<RecommendData> recommendations = response.body();
                    // The list is reordered before it is handed over because replaceItems copies
                    // elements in their current order.
                    moveInstalledFirst(MoreActivity.this, recommendations);
                    adapter.replaceItems(recommendations);
                    recyclerView.setVisibility(View.VISIBLE);  // 只有在成功加载数据后显示 RecyclerView
                } else {
                    showError("数据加载失败，请稍后重试！");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<RecommendData>> call, @NonNull Throwable t) {
                // onFailure covers network errors and exceptions raised while building the request
                // or reading the response.
                progressBar.setVisibility(View.GONE); // 请求失败，隐藏进度条
                showError("网络请求失败，请检查网络连接！"); // 显示网络加载失败信息
                Log.e("MoreActivity", "Error fetching data", t);
            }
        });
    }

    // 显示错误信息
    public final void showError(String message) {
        // The list is hidden so the error text is the only content left visible.
        recyclerView.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setText(message);
    }

    /**
     * This is a stable sort that moves any entry whose logo2 package equals this app's own package
     * name to the end and keeps all others in server order; e.g. [A, self, B] becomes [A, B,
     * self]. A null or empty list is left untouched.
     */
    public final void moveInstalledFirst(Context context, List<RecommendData> recommendations) {
        if (recommendations == null || recommendations.isEmpty()) {
            return;  // 列表为空时不进行排序
        }

        String currentPackageName = context.getPackageName();

        // 使用 Collections.sort 并提供自定义 Comparator
        Collections.sort(recommendations, (game1, game2) -> {
            // These flags are true only when the entry is this app itself; no install lookup
            // happens here.
            boolean isGame1Installed = currentPackageName.equals(game1.getLogo2PackageName());
            boolean isGame2Installed = currentPackageName.equals(game2.getLogo2PackageName());

            // 当前应用自身排在最后
            if (isGame1Installed && !isGame2Installed) {
                return 1;
            } else if (!isGame1Installed && isGame2Installed) {
                return -1;
            } else {
                return 0;
            }
        });
    }
}
