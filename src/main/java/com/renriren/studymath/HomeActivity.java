/*
 * Builds the home screen of a set of math and puzzle games and sends each menu tap to the matching
 * game screen. onCreate inflates the layout, wires the promo views and the game buttons, and loads
 * one shared animation. onResume re-reads the unlock state from GameUnlock each time the screen
 * returns; that state shows or hides the check layouts, the promo row and its overlay. Tapping the
 * overlay image opens the other app named by COLORTIME_PACKAGE when it is installed, or an app
 * store page for it otherwise. Nearly every tap is logged through TrackManager.track with the same
 * first two arguments and a per-button label.
 */
package com.renriren.studymath;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import flags.FlagRecorder;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.biz.ConfigGameActivity;
import com.renriren.studymath.biz.GameMenuActivity;
import com.renriren.studymath.biz.GameSettingsActivity;
import com.renriren.studymath.biz.Levels2Activity;
import com.renriren.studymath.biz.LevelsActivity;
import com.renriren.studymath.biz.MultiplayerActivity;
import com.renriren.studymath.biz.MyCupsActivity;
import com.renriren.studymath.biz.blockdoku.BlockdokuMenuActivity;
import com.renriren.studymath.biz.exercises.ExerciseMainActivity;
import com.renriren.studymath.biz.fifteen.Levels15Activity;
import com.renriren.studymath.biz.numbermatch.NumberMatchMenuActivity;
import com.renriren.studymath.biz.numbers2048.Menu2048Activity;
import com.renriren.studymath.biz.pyramid.PyramidLevelsActivity;
import com.renriren.studymath.biz.segment.SegmentLevelActivity;
import com.renriren.studymath.biz.sudoku.SudokuLevelsActivity;
import com.renriren.studymath.biz.sumtable.SumTableLevelsActivity;
import com.renriren.studymath.biz.symmetry.SymmetryMenuActivity;

import java.util.List;

import g5.DebugLog;

import app.share.GameUnlock;

import app.stats.TrackManager;

import app.share.WeChatShare;

import services.AppServices;

import j5.SafeClickListener;

/**
 * Home activity with game menu.
 */

public class HomeActivity extends BaseFullScreenActivity {

  /**
   * Package name of the promoted app, used both to look up and launch the installed app and to
   * build every store URI in openMarketDetails.
   */
  public static final String COLORTIME_PACKAGE = "com.renriren.colortime";

  /**
   * Filled by initPromoViews; each stays null when the layout has no view with that id, which is
   * why every promo method checks for null first.
   */
  public View colortimePromoRow;
  public View promoOverlay;
  public ImageView promoFullImage;
  public View promoCloseButton;
  /**
   * A single Animation instance loaded in onCreate and started on several views in onResume and
   * updatePromoRow.
   */
  public Animation playAnimation;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before initPromoViews and initGameButtons, because both look up their views in this
    // layout.
    setContentView(R.layout.home_activity);

    initPromoViews();
    // Loaded before the first onResume, which always follows onCreate and starts this animation on
    // views.
    playAnimation = AnimationUtils.loadAnimation(this, R.anim.play);

    initGameButtons();
    WeChatShare.register(this, "YOUR_APP_ID");

    //event
    TrackManager.track("0000", "首页", "开始");
  }

  @Override
  public void onResume() {
    super.onResume();
    // Read once and passed to updatePromoRow below; the unlock state is also checked again at the
    // other two branches in this method.
    boolean paidUnlocked = GameUnlock.isUnlocked(HomeActivity.this);
    findViewById(R.id.connectImg).startAnimation(playAnimation);
    findViewById(R.id.symmetryblockImg).startAnimation(playAnimation);
    findViewById(R.id.playconfigImg).startAnimation(playAnimation);
    findViewById(R.id.whichnewImg).startAnimation(playAnimation);

    // The check layouts, and the 2048 and blockdoku animations, appear only while unlocked; the
    // check layouts are set back to GONE on any resume where the lock is in place again.
    if(!GameUnlock.isUnlocked(HomeActivity.this)){
      findViewById(R.id.checkLayout1).setVisibility(View.GONE);
      findViewById(R.id.checkLayout2).setVisibility(View.GONE);
      findViewById(R.id.checkLayout3).setVisibility(View.GONE);
      findViewById(R.id.checkLayout4).setVisibility(View.GONE);

    }else{
      findViewById(R.id.checkLayout1).setVisibility(View.VISIBLE);
      findViewById(R.id.checkLayout2).setVisibility(View.VISIBLE);
      findViewById(R.id.checkLayout3).setVisibility(View.VISIBLE);
      findViewById(R.id.checkLayout4).setVisibility(View.VISIBLE);

      findViewById(R.id.play2048Img).startAnimation(playAnimation);
      findViewById(R.id.blockdokuTxt).startAnimation(playAnimation);
    }
    // When locked, this also closes an open overlay, so a preview cannot stay on screen after the
    // state changes.
    updatePromoRow(paidUnlocked);
    //event
    TrackManager.flushPending();

    // Runs on every resume while unlocked, not once per launch, so FlagRecorder.recordFlag and
    // AppServices.init are called again each time the screen returns.
    if (GameUnlock.isUnlocked(this)) {
      FlagRecorder.recordFlag("studymath", 0);
      AppServices.init(this);
    }
  }

  /**
   * Looks up the four promo views and attaches their listeners; any missing view is skipped rather
   * than failing.
   */
  public final void initPromoViews() {
    colortimePromoRow = findViewById(R.id.colortimePromoRow);
    promoOverlay = findViewById(R.id.promoOverlay);
    promoFullImage = (ImageView) findViewById(R.id.ivPromoFull);
    promoCloseButton = findViewById(R.id.btnPromoClose);

    if (promoOverlay != null) {
      // Any click listener, even the empty onOverlayClick, makes the overlay clickable, so it
      // consumes taps on its own area.
      promoOverlay.setOnClickListener(HomeActivity::onOverlayClick);
    }
    if (promoCloseButton != null) {
      promoCloseButton.setOnClickListener(this::onPromoCloseClick);
    }
    if (promoFullImage != null) {
      promoFullImage.setOnClickListener(this::onPromoImageClick);
    }
    // The early return skips only the row listener; the overlay, close button and image listeners
    // are already set by this point.
    if (colortimePromoRow == null) {
      return;
    }
    colortimePromoRow.setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        // Unlock is checked again at click time, so the row opens the overlay only while unlocked,
        // even if it is still visible.
        if (!GameUnlock.isUnlocked(HomeActivity.this)) {
          return;
        }
        TrackManager.track("0000", "首页", "涂色时光/预览");
        showPromoOverlay();
      }
    });
  }

  /**
   * For isUnlocked false the row becomes GONE, the overlay is hidden and no animation starts; for
   * true the row becomes VISIBLE and the shared animation restarts on it.
   */
  public final void updatePromoRow(boolean isUnlocked) {
    if (colortimePromoRow != null) {
      colortimePromoRow.setVisibility(isUnlocked ? View.VISIBLE : View.GONE);
    }
    if (!isUnlocked) {
      hidePromoOverlay();
      return;
    }
    colortimePromoRow.startAnimation(playAnimation);
  }

  /**
   * Does nothing when the layout has no overlay.
   */
  public final void showPromoOverlay() {
    if (promoOverlay == null) {
      return;
    }
    promoOverlay.setVisibility(View.VISIBLE);
  }

  /**
   * Does nothing when the layout has no overlay; also called from updatePromoRow and
   * onBackPressed.
   */
  public final void hidePromoOverlay() {
    if (promoOverlay == null) {
      return;
    }
    promoOverlay.setVisibility(View.GONE);
  }

  /**
   * Static, so it is attached by method reference without capturing this activity.
   */
  public static void onOverlayClick(View view) {
    // Block touches from reaching the background.
  }

  /**
   * Logs the close before hiding, so the event is recorded even if the overlay was already hidden.
   */
  public final void onPromoCloseClick(View view) {
    TrackManager.track("0000", "首页", "涂色时光/预览关闭");
    hidePromoOverlay();
  }

  /**
   * The overlay is hidden before the launch, so it is gone when the user comes back to this
   * screen.
   */
  public final void onPromoImageClick(View view) {
    hidePromoOverlay();
    openColortimeApp();
  }

  /**
   * Reaches the store in two ways, both logged with the same label: launchInstalledApp returns
   * false, or it throws, for example when the package is not installed or has no launcher
   * activity.
   */
  public final void openColortimeApp() {
    try {
      if (launchInstalledApp(this, COLORTIME_PACKAGE)) {
        TrackManager.track("0000", "首页", "涂色时光/打开");
      } else {
        TrackManager.track("0000", "首页", "涂色时光/去市场");
        openMarketDetails(this, COLORTIME_PACKAGE);
      }
    } catch (Exception ex) {
      TrackManager.track("0000", "首页", "涂色时光/去市场");
      openMarketDetails(this, COLORTIME_PACKAGE);
    }
  }

  /**
   * Resolves the launcher activity of pkg and starts it explicitly, returning true once
   * startActivity has been called; any failure is thrown to the caller instead of being handled
   * here.
   */
  public static boolean launchInstalledApp(Context context, String pkg) throws Exception {
    // PackageManager.getPackageInfo throws NameNotFoundException when pkg is not installed, which
    // ends this method at once.
    PackageInfo manager = context.getPackageManager().getPackageInfo(pkg, 0);

    Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
    resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    resolveIntent.setPackage(manager.packageName);

    PackageManager pManager = context.getPackageManager();
    List<ResolveInfo> apps = pManager.queryIntentActivities(resolveIntent, 0);

    // Takes the first launcher activity found; on an empty list, next() throws
    // NoSuchElementException, which propagates to openColortimeApp.
    ResolveInfo ri = apps.iterator().next();
    if (ri != null) {
      String className = ri.activityInfo.name;

      // build the Intent and launch the app
      Intent intent = new Intent(Intent.ACTION_MAIN);
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      ComponentName cn = new ComponentName(pkg, className);
      // Extra passed to the launched app under the key "from".
      intent.putExtra("from", "babydraw");

      intent.setComponent(cn);
      // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only an Activity, and opens
      // the other app in its own task.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);

      return true;
    }
    return false;
  }

  /**
   * Each attempt calls startActivity with an ACTION_VIEW intent; when it throws, for example
   * ActivityNotFoundException because no installed app handles the URI, the next attempt runs.
   */
  public static void openMarketDetails(Context context, String pkg) {
    try {
      //先尝试本机应用市场
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("market://details?id=" + pkg));
      context.startActivity(intent);
    } catch (Exception e) {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + pkg));
        context.startActivity(intent);
      } catch (Exception e2) {
        try {
          //再尝试腾讯应用宝
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_VIEW);
          // This http URI can be handled by a browser, so it usually works even on devices without
          // a store app.
          intent.setData(Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=" + pkg));
          context.startActivity(intent);
        } catch (Exception e3) {
          // Shown only after every startActivity attempt above has thrown.
          Toast.makeText(context, "去应用市场搜索涂色时光哦～", Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    // While the overlay is visible, Back only closes it; a second Back then reaches the normal
    // handling and leaves the screen.
    if (promoOverlay != null && promoOverlay.getVisibility() == View.VISIBLE) {
      hidePromoOverlay();
      return;
    }
    super.onBackPressed();
  }

  /**
   * Wires each home button to one of five targets: LoadingActivity with a "type" extra,
   * LevelsActivity, Levels2Activity, GameMenuActivity, or a dedicated screen. Every id here must
   * exist in home_activity, because each findViewById result is used without a null check.
   */
  public final void initGameButtons() {
    /*
     * start games
     */

    //水管工人
    findViewById(R.id.plumber).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "水管工人");
        // The three LoadingActivity buttons use type values 2, 0 and 1, one value per button.
        Intent intent = new Intent(HomeActivity.this, LoadingActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
      }
    });
    //爱心消消乐
    findViewById(R.id.bubble).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "爱心消消乐");
        Intent intent = new Intent(HomeActivity.this, LoadingActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
      }
    });
    //七巧板
    findViewById(R.id.tangram).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "七巧板");
        Intent intent = new Intent(HomeActivity.this, LoadingActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
      }
    });

    //基础训练 - launchLevels
    findViewById(R.id.traintimeless).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "基础训练");
        // Across this method launchLevels receives each id from 0 to 11 exactly once: 2, 0, 1, 3,
        // 4, 10, 9, 8, 7, 6, 11 and 5.
        launchLevels(HomeActivity.this, 2);
      }
    });

    //10秒挑战 - launchLevels
    findViewById(R.id.longgame).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "10秒挑战");
        launchLevels(HomeActivity.this, 0);
      }
    });

    //30秒练习 - launchLevels
    findViewById(R.id.firstgame).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "30秒练习");
        launchLevels(HomeActivity.this, 1);
      }
    });

    //连接数字 - launchLevels
    findViewById(R.id.connect).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "连接数字");
        launchLevels(HomeActivity.this, 3);
      }
    });

    //填空题 - launchLevels
    findViewById(R.id.puzzle).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "填空题");
        launchLevels(HomeActivity.this, 4);
      }
    });

    //组合练习 - launchLevels
    findViewById(R.id.hurdquestion).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "组合练习");
        launchLevels(HomeActivity.this, 10);
      }
    });

    //大小比较 - launchLevels
    findViewById(R.id.moreless).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "大小比较");
        launchLevels(HomeActivity.this, 9);
      }
    });

    //对和错 - launchLevels
    findViewById(R.id.truefalse).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "对和错");
        launchLevels(HomeActivity.this, 8);
      }
    });

    //找符号 - launchLevels
    findViewById(R.id.signspuzzle).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "找符号");
        launchLevels(HomeActivity.this, 7);
      }
    });

    //2048
    findViewById(R.id.play2048).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "2048");
        // Games from here on open their own menu or level screen directly, with no extras.
        startActivity(new Intent(HomeActivity.this, Menu2048Activity.class));
      }
    });

    //数字15
    findViewById(R.id.play15).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "数字15");
        startActivity(new Intent(HomeActivity.this, Levels15Activity.class));
      }
    });

    //数字匹配
    findViewById(R.id.numbermatch).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "数字匹配");
        startActivity(new Intent(HomeActivity.this, NumberMatchMenuActivity.class));
      }
    });

    //数独
    findViewById(R.id.playsudoku).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "数独");
        startActivity(new Intent(HomeActivity.this, SudokuLevelsActivity.class));
      }
    });

    //数字求和
    findViewById(R.id.sumtable).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "数字求和");
        startActivity(new Intent(HomeActivity.this, SumTableLevelsActivity.class));
      }
    });

    //方块数独
    findViewById(R.id.blockdoku).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "方块数独");
        startActivity(new Intent(HomeActivity.this, BlockdokuMenuActivity.class));
      }
    });

    //火柴数字
    findViewById(R.id.playsegment).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "火柴数字");
        startActivity(new Intent(HomeActivity.this, SegmentLevelActivity.class));
      }
    });

    //排列数字
    findViewById(R.id.exercise).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "排列数字");
        startActivity(new Intent(HomeActivity.this, ExerciseMainActivity.class));
      }
    });

    //双人对战
    findViewById(R.id.multiplayer).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "双人对战");
        startActivity(new Intent(HomeActivity.this, MultiplayerActivity.class));
      }
    });

    //解方程 - launchLevels2
    findViewById(R.id.equation).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "解方程");
        // launchLevels2 ids form a separate numbering for Levels2Activity, so 5, 9 and 10 here do
        // not clash with the same numbers sent to LevelsActivity.
        launchLevels2(HomeActivity.this, 9);
      }
    });

    //记忆计算 - launchLevels2
    findViewById(R.id.mental).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "记忆计算");
        launchLevels2(HomeActivity.this, 5);
      }
    });

    //记忆顺序 - launchLevels2
    findViewById(R.id.chain).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "记忆顺序");
        launchLevels2(HomeActivity.this, 10);
      }
    });

    //算式记忆 - launchLevels
    findViewById(R.id.blockmemory).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "算式记忆");
        launchLevels(HomeActivity.this, 6);
      }
    });

    //填空练习 - launchLevels
    findViewById(R.id.formula).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "填空练习");
        launchLevels(HomeActivity.this, 11);
      }
    });

    //对称方块
    findViewById(R.id.symmetryblock).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "对称方块");
        startActivity(new Intent(HomeActivity.this, SymmetryMenuActivity.class));
      }
    });

    //找方块 - launchGameMenu
    findViewById(R.id.memoryblock).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "找方块");
        // GameMenuActivity receives indexes 2, 0 and 1 from the three block buttons below.
        launchGameMenu(HomeActivity.this, 2);
      }
    });

    //最新方块 - launchGameMenu
    findViewById(R.id.whichnew).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "最新方块");
        launchGameMenu(HomeActivity.this, 0);
      }
    });

    //旋转方块 - launchGameMenu
    findViewById(R.id.rotateblock).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "旋转方块");
        launchGameMenu(HomeActivity.this, 1);
      }
    });

    //数字排序 - launchLevels
    findViewById(R.id.playsort).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "数字排序");
        launchLevels(HomeActivity.this, 5);
      }
    });

    //定制训练
    findViewById(R.id.playconfig).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "定制训练");
        startActivity(new Intent(HomeActivity.this, ConfigGameActivity.class));
      }
    });

    //金字塔
    findViewById(R.id.pyramid).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "金字塔");
        startActivity(new Intent(HomeActivity.this, PyramidLevelsActivity.class));
      }
    });

    //设置
    findViewById(R.id.tsetting).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "设置");
        startActivity(new Intent(HomeActivity.this, GameSettingsActivity.class));
      }
    });
    //我的奖杯
    findViewById(R.id.tcups).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "成绩");
        startActivity(new Intent(HomeActivity.this, MyCupsActivity.class));
      }
    });

    //评价
    findViewById(R.id.trate).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        TrackManager.track("0000", "首页", "评价");
        //到市场评价
        //弹出提示框
        final Dialog dialog = new Dialog(HomeActivity.this, R.style.CustomDialog);
        dialog.setContentView(R.layout.common_dialog);
        // Cancelable, so the Back key also closes the dialog without logging a store visit.
        dialog.setCancelable(true);
        // Called after setContentView, once the dialog has a window to position.
        dialog.getWindow().setGravity(Gravity.CENTER);
        ((TextView) dialog.findViewById(R.id.mtitle)).setText(getString(R.string.rate_tip));
        ((TextView) dialog.findViewById(R.id.confirmTxt)).setText(getString(R.string.go_rate));

        // Logs the choice, opens the store page for this app's own package through
        // DebugLog.openStore, then closes the dialog.
        dialog.findViewById(R.id.tconfirm).setOnClickListener(new SafeClickListener(HomeActivity.this) {
          @Override
          public void onSafeClick(View clickView) {
            TrackManager.track("0000", "首页", "评价/去市场");
            DebugLog.openStore(HomeActivity.this, getPackageName());
            // The isShowing check makes dismiss run only while the dialog is still on screen.
            if (dialog.isShowing()) {
              dialog.dismiss();
            }
          }
        });

        dialog.findViewById(R.id.tcancel).setOnClickListener(new SafeClickListener(HomeActivity.this) {
          @Override
          public void onSafeClick(View v) {
            if (dialog.isShowing()) {
              dialog.dismiss();
            }
          }
        });

        dialog.show();
      }
    });
    //分享
    findViewById(R.id.tshare).setOnClickListener(new SafeClickListener(this) {
      @Override
      public void onSafeClick(View v) {
        // Unlike the other buttons, sharing logs no TrackManager event.
        shareApp(HomeActivity.this);
      }
    });
  }

  /**
   * The three static launchers only forward gameId to the matching instance method on act.
   */
  public static void launchLevels(HomeActivity act, int gameId) {
    act.startLevelsActivity(gameId);
  }

  public static void launchLevels2(HomeActivity act, int gameId) {
    act.startLevels2Activity(gameId);
  }

  public static void launchGameMenu(HomeActivity act, int gameId) {
    act.startGameMenuActivity(gameId);
  }

  /**
   * The game index travels under the key "index", unlike the "GAME" key used by both level
   * screens.
   */
  public final void startGameMenuActivity(int gameId) {
    Intent intent = new Intent();
    intent.putExtra("index", gameId);
    intent.setClass(HomeActivity.this, GameMenuActivity.class);
    startActivity(intent);
  }

  /**
   * Puts gameId under "GAME" and opens Levels2Activity.
   */
  public final void startLevels2Activity(int gameId) {
    Intent intent = new Intent();
    intent.putExtra("GAME", gameId);
    intent.setClass(HomeActivity.this, Levels2Activity.class);
    startActivity(intent);
  }

  /**
   * Puts gameId under "GAME" and opens LevelsActivity.
   */
  public final void startLevelsActivity(int gameId) {
    Intent intent = new Intent();
    intent.putExtra("GAME", gameId);
    intent.setClass(HomeActivity.this, LevelsActivity.class);
    startActivity(intent);
  }

  /**
   * Sends the share_tip string as plain text; Intent.createChooser makes the system show its app
   * picker every time instead of using a saved default.
   */
  public static void shareApp(Activity act) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, act.getString(R.string.share_tip));
    intent.setType("text/plain"); // 纯文本
    act.startActivity(Intent.createChooser(intent, "分享到"));
  }

  /**
   * Instance form of shareApp for this activity; it logs no TrackManager event either.
   */
  public final void showShareChooser() {
    shareApp(this);
  }
}
