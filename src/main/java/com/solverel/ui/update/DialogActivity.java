/*
 * Shows the app-update dialog from data held in the UpdateAppInfoEntity singleton. Tapping install
 * either hands the copied APK to the system package installer or, when the dialog was opened from
 * settings and no matching download exists, starts UpdateService to download it. Callers launch it
 * through open with a source tag, and a settings source also posts CloseServiceEvent first. For a
 * forced update the close button is hidden, and ExitAppEvent is posted when the screen is
 * destroyed.
 */
package com.solverel.ui.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.UpdateAppInfoEntity;
import com.solverel.common.entity.event.ExitAppEvent;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import solverel.statusbar.StatusBarHelper;

public class DialogActivity extends BasePresenterActivity{

	public static final String FROMMAINACTIVITY = "fromMainActivity";
	public static final String FROMSETTINGACTIVITY = "fromSettingActivity";
	public static final String FROMUPDATESERVICE = "fromUpdateService";
	@BindView(R.id.cancel)
	ImageView cancel;
	@BindView(R.id.version_name)
	TextView versionName;
	@BindView(R.id.update_version_name)
	TextView updateVersionName;
	@BindView(R.id.update_version_memo)
	TextView updateVersionMemo;
	@BindView(R.id.install_now)
	TextView installNow;
	/**
	 * Source tag read from the "from" extra. Of the three constants, only FROMSETTINGACTIVITY is
	 * compared against it.
	 */
	private String from;
	/**
	 * Path of the copied APK read from FastData; the installer intent points at this file.
	 */
	private String copyFile;

	public static void open(Context context, String from){
		Intent intent = new Intent(context,DialogActivity.class);
		intent.putExtra("from",from);
		// Required because the context may be a non-Activity, such as a service, and starting an
		// activity from there without a new task fails.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);

		ButterKnife.bind(this);
		copyFile = FastData.getCopyApkFilePath();

		from= getIntent().getStringExtra("from");
		if(FROMSETTINGACTIVITY.equals(from)){
			EventBus.getDefault().post(new CloseServiceEvent());
		}

		if(UpdateAppInfoEntity.getInstance().getIsForced()==1){
			cancel.setVisibility(View.GONE);
		}

		// In full-screen mode the close button is pushed down by the status bar's height so it is
		// not covered.
		if(StatusBarHelper.isFullScreen(getCurrentActivity())){
				cancel.setPadding(0,WindowsUtil.getWindowStateHeight(getCurrentActivity()),0,0);
		}

		updateVersionName.setText(UpdateAppInfoEntity.getInstance().getVersionName());
		updateVersionMemo.setText(UpdateAppInfoEntity.getInstance().getMemo());
		installNow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//8.0 及以上安装 REQUEST_INSTALL_PACKAGES 权限的判断
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					try {
						// When the grant is missing, the settings screen is opened, but execution
						// continues and the install intent below is also sent.
						if (!getPackageManager().canRequestPackageInstalls()) {
							startInstallPermissionSettingActivity();
						}
					} catch (Exception e) {
						// A failure of the permission check is only logged, and the install
						// attempt goes ahead.
						e.printStackTrace();
					}
				}

				if (FROMSETTINGACTIVITY.equals(from)) {
					// From settings, an install needs the copied APK to exist and the downloaded
					// version to match the server version. Otherwise a download with progress
					// starts, but only on wifi, or on mobile data when "updateIn4g" (default true)
					// is set. If neither network condition holds, the dialog stays open and
					// nothing happens.
					if (!new File(copyFile).exists()
							|| !isServerVersion(UpdateAppInfoEntity.getInstance().getServerVersion())) {
						// 如果在wifi网络或者手机开启更新开关的情况下，会弹窗更新
						if(WindowsUtil.isWifi(DialogActivity.this)
								|| (WindowsUtil.isMobile(DialogActivity.this)
								&& FastData.getBoolean("updateIn4g", true))){
							Intent intent = new Intent(DialogActivity.this, UpdateService.class);
							intent.putExtra("showProgress", true);
							startService(intent);
							finish();
						}
						return;
					}
				}
				MobclickAgent.onEvent(DialogActivity.this,"aa_store_install");
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri uriForFile ;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					uriForFile = FileProvider.getUriForFile(DialogActivity.this, "com.solverel.provider", new File(copyFile));
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				} else {
					uriForFile = Uri.fromFile(new File(copyFile));
				}
				// The APK MIME type routes the intent to the system package installer.
				intent.setDataAndType(uriForFile,"application/vnd.android.package-archive");
				startActivity(intent);
				finish();
			}
		});

		cancel.setOnClickListener(view -> finish());

	}

	//请求安装未知应用来源的权限
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void startInstallPermissionSettingActivity(){
		Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
		startActivityForResult(intent,10086);
	}


	@Override
	protected void onDestroy() {
		// Runs on every destruction of this activity, including the finish after starting the
		// installer or UpdateService.
		if(UpdateAppInfoEntity.getInstance().getIsForced()==1){
			EventBus.getDefault().post(new ExitAppEvent());
		}
		super.onDestroy();
	}

	/**
	 * 本地apk与服务器版本是否一致
	 *
	 * @param sname
	 *            服务器版本号
	 * */
	private boolean isServerVersion(String sname) {
		// An empty or missing version on either side counts as a mismatch. The test is plain
		// string equality, so "2.1" matches "2.1" but not "2.1.0".
		return !TextUtils.isEmpty(sname)
				&& !TextUtils.isEmpty(FastData.getDownloadApkVersion()) &&
				(FastData.getDownloadApkVersion().equals(sname));
	}


}
