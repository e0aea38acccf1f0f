/*
 * Shows the launch screen, makes sure the camera and storage permissions are held, then starts the
 * sound service and routes the user after a one-second delay. initViews either asks for all three
 * permissions or goes straight to goNextPage. When it asks, the system result comes back through
 * onRequestPermissionsResult into EasyPermissions, which calls onPermissionsGranted or
 * onPermissionsDenied. Routing checks the first-open flag before the stored token, so a first
 * start goes to the guide even when a token exists.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.ui.service.PlaySoundService;
import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 闪屏启动页
 */
@Layout(layoutId = R.layout.activity_splash)
public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Read from "FIRST_OPEN" with a default of true; a first start shows the guide.
     */
    private boolean isFirstOpen;
    /**
     * Set by needsLogin(): true when no TOKEN is stored, which sends the user to LoginActivity.
     */
    private boolean loginNeeded;
    /**
     * The three permissions checked on start and asked for again after a denial; filled in
     * initViews before either permission callback can read it.
     */
    private String[] permission;
    /**
     * Request code passed with every permission request here; neither callback checks it.
     */
    private static final int REQUEST_PERMISSION = 1000;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Drops the cached bank city JSON on every launch, so no bank city data stored by an
        // earlier run survives this start.
        SharedUtil.clear(ResourceProvider.SP_APP_BANK_CITY_JSON);
        isFirstOpen = SharedUtil.read("FIRST_OPEN", true);
        permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // hasPermissions is true only if all three are held, so one missing permission asks for
        // the whole set again.
        if (!EasyPermissions.hasPermissions(this, permission)) {
            EasyPermissions.requestPermissions(this, "光速服务运行需要权限", REQUEST_PERMISSION, permission);
        } else {
            goNextPage();
        }
    }

    @Override
    protected void loadData() {

    }

    private void startAction() {
        // Routing runs one second later on the shared handler, and each branch finishes the splash
        // so Back does not return to it.
        Eleves.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirstOpen) {
                    forward(WelcomeGuideActivity.class);
                    finish();
                } else if (!needsLogin()) {
                    forward(MainTabActivity.class);
                    finish();
                } else {
                    forward(LoginActivity.class);
                    finish();
                }
            }
        }, 1000);
    }

    /**
     * Public, and re-reads TOKEN on each call; an empty or absent token counts as logged out.
     */
    public boolean needsLogin() {
        loginNeeded = TextUtils.isEmpty(SharedUtil.read("TOKEN", ""));
        return loginNeeded;
    }

    /**
     * The sound service is started only on this path, so it never starts while a permission is
     * still missing.
     */
    private void goNextPage() {
        startService(new Intent(this, PlaySoundService.class));
        startAction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The granted list can hold only part of the set, so all three are checked again; a
        // partial grant stops here and the denied callback handles the rest.
        if (EasyPermissions.hasPermissions(this, permission)) {
            goNextPage();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // If any denied permission was set to never ask again, the splash closes; otherwise the
        // same request repeats until every permission is granted or one is permanently denied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            finish();
            return;
        }
        EasyPermissions.requestPermissions(this, "光速服务运行需要权限", REQUEST_PERMISSION, permission);
    }
}
