/*
 * Helpers that steer a user between a host app and companion games: they build a bold-highlighted
 * install prompt for a known package, launch a game's activity from a "type;class" string or send
 * the user to the market, and share a promo link through the WeChat bottom sheet or the system
 * chooser. launchGame is the entry point and chooses between launching inside this app, showing
 * the install dialog, or launching another installed app. It closes the current activity only when
 * a start succeeded. The prompt path runs buildInstallPrompt, then formatGuideText, then
 * highlightKeyword. The share path reads WeChatShare.registered, so WeChatShare.register must have
 * run for the bottom sheet to appear.
 */
package app.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renriren.more.MoreActivity;
import com.renriren.more.data.RecommendData;

import app.stats.TrackManager;

public class GamePromoHelper {
    //高亮关键词方法：高亮显示指定的关键词
    public static void highlightKeyword(SpannableString spannableString, String fullText, String keyword) {
        // Required: indexOf("") matches at the same position without advancing, so an empty
        // keyword would loop forever. The "com.zentalor" case passes an empty entrance.
        if (keyword.isEmpty()) return;

        // Each match is bolded and the search resumes at the match's end, so overlapping matches
        // are skipped: "aa" in "aaa" bolds only 0–2.
        int start = fullText.indexOf(keyword);
        while (start != -1) {
            int end = start + keyword.length();
            // A new StyleSpan is made for each range because one span object covers only one
            // range; SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading onto text inserted at
            // either edge.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = fullText.indexOf(keyword, end);
        }
    }

    //构建弹窗提示：根据包名构建游戏推广弹窗内容
    public static SpannableString buildInstallPrompt(String targetPackage, String hostPackage) {
        // Empty defaults mean a package not matched by the switch leaves appName empty.
        String appName = "";
        String entrance = "";

        // Only these three packages get a guide; entrance is the page name that is bolded inside
        // the guide.
        switch (targetPackage) {
            case "fennelor.kidspaint":
                appName = "孩子画画";
                entrance = "设置";
                break;
            case "com.zentalor":
                appName = "魔术画画";
                entrance = "";
                break;
            case "com.renriren.studymath":
                appName = "数学达人";
                entrance = "设置";
                break;
        }

        // An unknown package gets the plain, unhighlighted download line, with the empty appName
        // adding nothing between its two halves.
        if (appName.isEmpty()) {
            return new SpannableString("下载" + appName + "APP，开启属于你的游戏冒险吧");
        }

        // hostPackage fills the fifth placeholder, so the guide names the host package as the
        // place where the game is hidden.
        String message = formatGuideText(appName, entrance, hostPackage);

        // 高亮关键词
        SpannableString spannable = new SpannableString(message);
        // appName is bolded at each of its four occurrences in the formatted guide.
        highlightKeyword(spannable, message, appName);  // 游戏名称粗体
        highlightKeyword(spannable, message, entrance);  // 入口粗体

        return spannable;
    }

    //格式化操作指引文本：用于弹窗内容展示
    public static String formatGuideText(String appName, String entrance, String gamePackage) {
        // The six placeholders are filled in order: appName, appName, entrance, appName,
        // gamePackage, appName. Adding or reordering placeholders means changing this argument
        // list to match.
        return String.format(
                "喜欢解谜游戏吗？🎮✨  \n" +
                        "1. 下载%s：开启神秘之门！🔑  \n" +
                        "2. 探索%s：进入首页，找到%s页面的“隐藏的数字文案”。👀  \n" +
                        "3. 解谜：疯狂点击“数字文案10次”，回到首页，解谜完成！🎉  \n\n" +
                        "完成步骤，揭开隐藏在%s中的神秘游戏 %s！ 🎮🕵️‍♀️  \n\n" +
                        "还在等什么？去手机应用市场下载 %s，开始解谜吧！** 🚀✨",
                appName,
                appName, entrance,
                appName, gamePackage,
                appName
        );
    }

    /**
     * 启动游戏
     * @param currentActivity 当前Activity
     * @param targetPackage  要启动的游戏包名
     * @param targetActivity 要启动的Activity，格式为：type;Activity完整类名
     */
    public static void launchGame(Activity currentActivity, String targetPackage, String targetActivity, String hostPackage) {
        // Comparing the running package with targetPackage decides whether targetActivity names a
        // class inside this app or inside another installed one.
        if (currentActivity.getPackageName().equals(targetPackage)) {
            // 当前是游戏自己 → 启动目标 Activity（解析字符串）
            boolean success = startActivityByName(currentActivity, targetActivity);
            if (success) {
                // The caller is finished only after a successful start, so after a failure the
                // user stays on this screen and sees the helper's Toast.
                currentActivity.finish();
            }
        } else {
            // 当前是主应用 → 尝试启动游戏
            if (!isPackageInstalled(currentActivity, targetPackage)) {
                // A missing game leads to the download dialog instead of a launch attempt, and the
                // current activity stays open.
                showInstallDialog(currentActivity, targetPackage, hostPackage);
            } else {
                boolean success = launchInstalledApp(currentActivity, targetPackage, targetActivity);
                if (success) {
                    currentActivity.finish();
                }
            }
        }
    }

    /**
     * 检查包名是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws
            // NameNotFoundException matters.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 当前应用内部启动 Activity（格式 type;Activity）
     */
    public static boolean startActivityByName(Context context, String activityInfo) {
        // The string must split into exactly two parts. "3;a.b.MainActivity" gives type 3 and that
        // class, while "a.b.MainActivity" alone goes to the format-error Toast.
        String[] parts = activityInfo.split(";");
        if (parts.length == 2) {
            try {
                Intent intent = new Intent();
                // setClassName with a Context resolves the class inside the caller's own package.
                intent.setClassName(context, parts[1]); // parts[1] 是 Activity 全类名
                // Integer.valueOf throws NumberFormatException on a non-numeric type part. The
                // catch below turns that, like an unresolvable activity, into the "cannot start"
                // Toast and a false result.
                intent.putExtra("type", Integer.valueOf(parts[0]));
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(context, "无法启动应用", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "应用信息格式错误", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * 启动其他已安装应用的 Activity（格式 type;Activity）
     * @param context Context
     * @param targetPackage 目标包名
     * @param activityInfo 目标Activity参数，格式：type;完整Activity路径
     */
    public static boolean launchInstalledApp(Context context, String targetPackage, String activityInfo) {
        PackageManager pm = context.getPackageManager();
        // A null launch intent serves as the check that the package can be launched. That intent
        // is never started; only the explicit component intent built below is.
        Intent launchIntent = pm.getLaunchIntentForPackage(targetPackage);
        if (launchIntent != null) {
            String[] parts = activityInfo.split(";");
            if (parts.length == 2) {
                String type = parts[0];
                String targetActivity = parts[1];

                try {
                    Intent intent = new Intent();
                    // An explicit ComponentName targets a class in the other package. If
                    // startActivity throws for any reason, the catch shows the class name in a
                    // Toast.
                    ComponentName cn = new ComponentName(targetPackage, targetActivity);
                    intent.setComponent(cn);
                    intent.putExtra("type", Integer.valueOf(type)); // 必须传 type
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "无法找到目标Activity：" + targetActivity, Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(context, "参数格式错误", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(context, "无法启动应用：" + targetPackage, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    //显示分享对话框：检查微信是否注册，未注册则跳转通用分享，否则弹出分享底部弹窗。
    public static void showShareDialog(AppCompatActivity activity, RecommendData recommendData) {
        // registered holds the result of WeChatShare.register. When it is false, the WeChat sheet
        // is skipped and the system chooser is used, tracked as the "other share" event.
        if (!WeChatShare.registered) {
            TrackManager.track("0004", "游戏推广","其他分享");
            shareGame(activity, recommendData);
        } else {
            ShareDialogFragment dialog = ShareDialogFragment.newInstance();
            dialog.setData(recommendData);
            // The sheet gets the item through setData before show, because its buttons read that
            // field when they are clicked.
            dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
        }
    }

    // 分享游戏
    public static void shareGame(Context context, RecommendData recommendData) {
        // A null item stops here with a Toast, before any intent is built.
        if (recommendData == null) {
            Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("推荐一个好玩的%s游戏", recommendData.getTitle()));

        // The link is DEFAULT_URL plus "?name=" and the URL-encoded item name, the same shape
        // that sendWebpage builds.
        String shareText = String.format("快来下载更多经典好玩的益智游戏吧，切切切、推箱子、老鼠迷宫、水管工人等挑战你的大脑极限思维！点击这里：%s?name=%s",WeChatShare.DEFAULT_URL,Uri.encode(recommendData.getName()));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        // 打开系统分享面板
        context.startActivity(Intent.createChooser(shareIntent, "分享链接"));
    }

    /**
     * 显示安装提示对话框
     */
    public static void showInstallDialog(Context context, String targetPackage, String hostPackage) {

        // The message is built before the dialog, so an unknown package shows the plain one-line
        // prompt.
        SpannableString spannable = buildInstallPrompt(targetPackage, hostPackage);
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage(spannable)
                .setPositiveButton("立即下载", (dialog, which) -> {
                    try {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        // The market: scheme opens whichever store app handles it. With none
                        // present, startActivity throws and the catch shows the "cannot open
                        // market" Toast.
                        marketIntent.setData(Uri.parse("market://details?id=" + targetPackage));
                        context.startActivity(marketIntent);
                    } catch (Exception e) {
                        Toast.makeText(context, "无法打开应用市场", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 打开更多游戏页面
     */
    public static void openMoreGames(Context context) {
        // Opens MoreActivity from the more-games library with no extras.
        Intent intent = new Intent(context, MoreActivity.class);
        context.startActivity(intent);
    }
}
