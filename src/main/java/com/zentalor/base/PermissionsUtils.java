/*
 * Shared, lazily created helper for runtime permission requests. requestPermissions stores the
 * callback, the explain message and the settings-dialog choice, then checks each permission. If
 * all are held it calls onPermissionGranted at once; otherwise it starts a system request with
 * code 100. The host activity must forward onRequestPermissionsResult to handlePermissionResult,
 * which reads those stored values. On any denial, handlePermissionResult either shows a
 * non-cancelable dialog that offers the app settings page or reports onPermissionDenied. The
 * callback and options are kept on one instance, and showSettingsDialog on the class, so a second
 * request made before the first result arrives replaces the first request's settings.
 */
package com.zentalor.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {

    /**
     * Set on the first getInstance call and returned by every later call.
     */
    public static PermissionsUtils instance;
    /**
     * handlePermissionResult ignores results that carry any other code, so an activity can forward
     * all its results here.
     */
    public final int permissionRequestCode = 100; //权限请求code
    /**
     * Replaced by every requestPermissions call, and used when the result arrives or when the
     * dialog's negative button is pressed.
     */
    public IPermissionsResult resultCallback;
    public int explainMessageRes = R.string.base_permission_common_explain; // 说明信息
    /**
     * Static, so the value from the latest requestPermissions applies to every instance.
     */
    public static boolean showSettingsDialog = true; // 是否显示去设置弹窗
    /**
     * Built lazily by showGoToSettingsDialog and reused until dismissExplainDialog clears it.
     */
    public AlertDialog explainDialog; // 说明弹窗

    public interface IPermissionsResult {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static PermissionsUtils getInstance() {
        if (null == instance) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    public final void dismissExplainDialog() {
        if (null != explainDialog) {
            // Nulling the field makes the next showGoToSettingsDialog build a new dialog for the
            // activity it is given.
            explainDialog.cancel();
            explainDialog = null;
        }
    }

    /**
     * 调用权限前调用一次该方法，如果权限全部获取，则也会返回true
     *
     * @param activity
     * @param permissions        权限
     * @param explainMessageRes  说明信息
     * @param showSettingsDialog 是否显示去设置弹窗
     * @param resultCallback     回调结果
     * @return 是否已经获取了所有的权限
     */
    public boolean requestPermissions(Activity activity, String[] permissions, int explainMessageRes, boolean showSettingsDialog, @NonNull IPermissionsResult resultCallback) {
        this.resultCallback = resultCallback;
        this.explainMessageRes = explainMessageRes;
        PermissionsUtils.showSettingsDialog = showSettingsDialog;

        List<String> needRequestPermissionList = new ArrayList<>();
        for (int i = 0, size = permissions.length; i < size; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(permissions[i]);
            }
        }

        if (needRequestPermissionList.size() > 0) {
            // The answer arrives later through handlePermissionResult, so false here means the
            // request is pending, not denied.
            ActivityCompat.requestPermissions(activity, permissions, permissionRequestCode);
            return false;
        }

        // 已经获取了所有权限
        resultCallback.onPermissionGranted();
        return true;
    }

    // 需要在Activity里复写onRequestPermissionsResult，去调此方法
    public void handlePermissionResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionRequestCode == requestCode) {
            boolean hasDenyPermission = false;
            // A single PERMISSION_DENIED marks the whole request as denied. For example, {GRANTED,
            // DENIED} takes the denied branch, while an empty array leaves the flag false and
            // reports granted.
            for (int i = 0, size = grantResults.length; i < size; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasDenyPermission = true;
                }
            }

            if (hasDenyPermission) {
                if (PermissionsUtils.showSettingsDialog) {
                    showGoToSettingsDialog(activity);
                } else {
                    resultCallback.onPermissionDenied();
                }
            } else {
                resultCallback.onPermissionGranted();
            }
        }
    }

    public final void showGoToSettingsDialog(Activity activity) {
        String packageName = activity.getPackageName();
        // A dialog built earlier is reused as it is, keeping the message and the activity captured
        // when it was built.
        if (null == explainDialog) {
            explainDialog = new AlertDialog.Builder(activity)
                    .setMessage(explainMessageRes)
                    .setPositiveButton("设置", (dialog, which) -> {
                        dismissExplainDialog();
                        // 打开设置页
                        Uri packageURI = Uri.parse("package:" + packageName);
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        activity.startActivity(intent);
                        // The activity finishes after launching settings, and neither callback is
                        // invoked on this path.
                        activity.finish();
                    })
                    .setNegativeButton("确定", (dialog, which) -> {
                        dismissExplainDialog();
                        // With setCancelable(false), back press and outside taps cannot dismiss
                        // the dialog, so one of the two buttons must be chosen; only this one
                        // reports denial.
                        resultCallback.onPermissionDenied();
                    })
                    .setCancelable(false)
                    .create();
        }
        explainDialog.show();
    }

}
