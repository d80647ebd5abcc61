/*
 * Downloads an update package in the background, saves it under external storage and copies it to
 * a second path, then either quietly records it for a later prompt or posts a tap-to-install
 * notification. onStartCommand reads the start extras, optionally posts a progress notification,
 * and subscribes to the download. saveFile writes the body on an I/O thread and pushes progress
 * through MyHandler to Message. The shared builder and the notification fields carry the
 * notification's state between these steps. A CloseServiceEvent or stopSelf ends the service, and
 * onDestroy then cancels the download subscription.
 */
package com.solverel.ui.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.entity.UpdateAppInfoEntity;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.MainActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更新apk服务类
 */

public class UpdateService extends Service {
    /**
     * Opens MainActivity as single-top when the progress notification is tapped before the
     * download ends.
     */
    private Intent updateIntent = null;
    /**
     * Also picks how the download ends: false saves quietly and may open a dialog, true posts an
     * install notification.
     */
    private boolean showProgress = false;//是否显示下载进度
    /**
     * Saved through FastData with the package path once the copy exists.
     */
    private String serverVersionName="";

    /**
     * Bound clients get the running service instance through this binder, which onBind creates on
     * each bind.
     */
    public class UpdateBinder extends Binder {
        public UpdateService getService() {
            return UpdateService.this;
        }
    }

    /**
     * Holds the service only weakly, so queued progress messages do not keep a finished service
     * alive; a message that arrives after collection is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<UpdateService> mContext;

        public MyHandler(UpdateService updateService) {
            mContext = new WeakReference<>(updateService);
        }

        @Override
        public void handleMessage(Message msg) {
            UpdateService updateService = mContext.get();
            if (mContext != null && updateService != null)
                updateService.Message(msg.what);
        }
    }

    /**
     * Both stay null if external storage was not mounted when onStartCommand ran, and saveFile
     * dereferences them.
     */
    private File saveDirect;
    private File saveName;

    /**
     * One builder is shared by the start, progress, completion and failure notifications, so each
     * change edits the last text set.
     */
    private Notification.Builder builder;
    // 通知管理器
    private NotificationManager updateNotificationManager = null;
    // 通知显示
    private Notification updateNotification = null;
    // 通知栏跳转Intent
    private PendingIntent updatePendingIntent = null;
    // 自定Handler
    private Handler mHander = new MyHandler(this);

    /**
     * 刷新通知栏
     */
    public void Message(final int msgId) {
        // msgId is ignored. The latest built notification is reposted under id 0, the same id
        // every notification here uses, so it replaces the one before.
        updateNotificationManager.notify(0, updateNotification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new UpdateBinder();
    }

    /**
     * The download subscription, kept so onDestroy can cancel it.
     */
    private Disposable disposable;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseServiceEvent event) {
        // Runs on the main thread. Stopping leads to onDestroy, which disposes the download.
        UpdateService.this.stopSelf();
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     */
    public void copySdcardFile(String oldPath, String newPath) {
        // Copies in 1 KB chunks until read reports end of stream.
        try {
            int byteread = 0;
            InputStream inStream = new FileInputStream(oldPath); //读入原文件
            FileOutputStream fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            while ((byteread = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteread);
            }
            inStream.close();
            fs.close();
        } catch (Exception e) {
            // A copy broken off midway is removed, so that it is not offered for install.
            new File(newPath).delete();
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("showProgress", "onStartCommand");
        // 获取SDCard状态，可能有检测不到的情况
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Both paths come from the UpdateAppInfoEntity singleton.
            saveDirect = new File(UpdateAppInfoEntity.getInstance().ARK_SAVE_DIR);
            // 设置新建APK存放路径
            saveName = new File(UpdateAppInfoEntity.getInstance().ORIGINAL_APK_FILE_PATH);
        }
        try {
            // After a sticky restart the intent can be null; the exception is caught, and
            // showProgress keeps its field value, false on a fresh instance.
            showProgress = intent.getBooleanExtra("showProgress", false);
            serverVersionName=intent.getStringExtra("downloadServerVersionName");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Built on every start but used only when progress is shown.
        updateIntent = new Intent(UpdateService.this, MainActivity.class);
        updateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (showProgress) {
            updatePendingIntent = PendingIntent.getActivity(UpdateService.this, 0, updateIntent, 0);

            updateNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android O a notification must name a channel. Creating a channel that already
            // exists with this id is allowed, so repeated starts are fine.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(

                        "channel_1", "channel_name_1", NotificationManager.IMPORTANCE_HIGH);

                updateNotificationManager.createNotificationChannel(notificationChannel);
                // Shows 5% before any bytes have arrived.
                builder = new Notification.Builder(this, "channel_1")
                        .setAutoCancel(true)
                        .setTicker("开始下载")
                        .setSmallIcon(R.mipmap.pushlogo)
                        .setContentTitle("天天爱车门店版下载进度")
                        .setContentText("5%")
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(updatePendingIntent); // 设置PendingIntent

                updateNotification = builder.build(); // 构建通知对象
            } else {
                builder = new Notification.Builder(UpdateService.this)
                        .setAutoCancel(true)
                        .setTicker("开始下载")
                        .setSmallIcon(R.mipmap.pushlogo)
                        .setContentTitle("天天爱车门店版下载进度")
                        .setContentText("5%")
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(updatePendingIntent); // 设置PendingIntent
                updateNotification = builder.build(); // 构建通知对象
            }

            updateNotificationManager.notify(0, updateNotification);
        }

        // 从服务器下载服务器的apk
        UpdateService service = UpdateService.this;
        // Analytics event sent before the download starts.
        MobclickAgent.onEvent(service, "aa_store_noInstall");
        try {
            // The body is written and copied inside doOnEach on an I/O thread, so file work stays
            // off the main thread. Only the final check and the notifications run on the main
            // thread.
            disposable = Api.getApiServiceInstance().downloadAPK(UpdateAppInfoEntity.getInstance().getDownloadURL())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnEach(notification -> {
                        if (notification.isOnNext()) {
                            // saveFile returns 0 when the read breaks off, or when the file cannot
                            // be opened because nothing has been counted yet. Only a positive
                            // count leads to the copy.
                            if (saveFile(notification.getValue()) > 0) {
                                //下载成功后复制apk
                                File copyFile = new File(UpdateAppInfoEntity.getInstance().COPY_APK_FILE_PATH);
                                service.copySdcardFile(service.saveName.getPath(), copyFile.getPath());
                            }
                        } else {
                            // Handles both the error and the completion signals that doOnEach
                            // delivers.
                            Log.e("TAG", "", notification.getError());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(body -> {
                        // Success is judged by the copy existing, since copySdcardFile deletes a
                        // partial target.
                        File copyFile = new File(UpdateAppInfoEntity.getInstance().COPY_APK_FILE_PATH);
                        if (copyFile.exists()) {
                            Log.d("showProgress",showProgress+copyFile.getPath());
                            if (!showProgress) {
                                // The reply is stored in SolveRelApp.updater, and a result of "0"
                                // opens DialogActivity. This request is not held in disposable, so
                                // stopSelf below does not cancel it.
                                Api.getApiServiceInstance().bugly()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(resp -> {
                                            if (resp.isSuccess()) {
                                                SolveRelApp.updater = resp.getResult();
                                                if (resp.getResult().equals("0")) {
                                                    DialogActivity.open(service, "fromUpdateService");//下载更新
                                                }
                                            }
                                        }, e -> Log.d("TAG", "", e));

                                // Recording the path and version lets later code offer this
                                // package without downloading it again.
                                FastData.setCopyApkFilePath(copyFile.getPath());
                                FastData.setDownloadApkVersion(serverVersionName);
                                UpdateService.this.stopSelf();

                            } else {
                                MobclickAgent.onEvent(service, "aa_store_install");
                                // 安装APK文件
                                Intent installIntent = new Intent(Intent.ACTION_VIEW);

                                // Starting an activity from a service context needs a new task.
                                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri apkUri;
                                // From Android N, exposing a file URI to another app throws, so
                                // the file is shared through FileProvider. The authority must
                                // match the app's declared provider.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                                    apkUri = FileProvider.getUriForFile(service, "com.solverel.provider", copyFile);
                                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } else {
                                    apkUri = Uri.fromFile(copyFile);
                                }

                                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                // Tapping the notification now opens the package installer instead
                                // of MainActivity.
                                updatePendingIntent = PendingIntent.getActivity(service, 0, installIntent, 0);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    NotificationChannel notificationChannel = new NotificationChannel(

                                            "channel_1", "channel_name_1", NotificationManager.IMPORTANCE_HIGH);

                                    updateNotificationManager.createNotificationChannel(notificationChannel);
                                    builder = new Notification.Builder(service, "channel_1")
                                            .setSmallIcon(R.mipmap.pushlogo)
                                            .setAutoCancel(true)
                                            .setWhen(System.currentTimeMillis())
                                            .setContentTitle("天天爱车门店版")
                                            .setContentText("下载完成,点击安装")
                                            .setContentIntent(service.updatePendingIntent);
                                } else {
                                    builder = new Notification.Builder(service)
                                            .setSmallIcon(R.mipmap.pushlogo)
                                            .setAutoCancel(true)
                                            .setWhen(System.currentTimeMillis())
                                            .setContentTitle("天天爱车门店版")
                                            .setContentText("下载完成,点击安装")
                                            .setContentIntent(service.updatePendingIntent);
                                }
                                service.updateNotification = builder.build();
                                // Replaces the progress notification, since it uses the same id 0.
                                updateNotificationManager.notify(0, updateNotification);
                                FastData.setCopyApkFilePath(copyFile.getPath());
                                FastData.setDownloadApkVersion(serverVersionName);

                                // 发送退出广播
                                sendBroadcast(new Intent("action.exit"));
                            }
                        }
                    }, e -> {
                        // Failure is shown only when a progress notification exists, by changing
                        // the shared builder's text to "download failed".
                        if (showProgress) {
                            builder.setContentText("下载失败");
                            updateNotificationManager.notify(0, builder.build());
                        }
                    });
        } catch (Error | Exception e) {
        }

        // The platform default is START_STICKY for current targets, which is why the intent can
        // come back null.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("showProgress", "onCreate");
        // Registered once per instance here and unregistered in onDestroy. onStartCommand may run
        // many times in between.
        EventBus.getDefault().register(this);
    }


    /**
     * 保存文件
     *
     * @param body 下载响应体
     * @return 字节数，下载中断时为 0
     */
    public long saveFile(ResponseBody body) {
        // Reads the body in 2 KB chunks into saveName and counts the bytes written.
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        InputStream is = null;
        long dowload_count = 0;
        int old_precent = 0;
        int current_precent = 0;
        try {

            is = body.byteStream();
            // This total is the divisor for the progress percentage.
            final long total = body.contentLength();
            dowload_count = 0;

            if (!saveDirect.exists()) {
                saveDirect.mkdirs();
            }
            if (!saveName.exists()) {
                saveName.createNewFile();
            }

            fos = new FileOutputStream(saveName);

            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                dowload_count += len;
                if (showProgress) {
                    // For example, total 1,000,000 and 60,000 written gives 6.
                    current_precent = (int) ((100 * dowload_count) / total);
                    // 只有百分比变化了才写进度条
                    if (old_precent == 0 || current_precent - 5 > old_precent) {
                        old_precent += 5;
                        // 更新进度条
                        builder.setContentText(current_precent + "%")
                                .setContentTitle("正在下载");

                        // Built here on the I/O thread. The handler then posts it from the thread
                        // that created the service.
                        updateNotification = builder.build();
                        // 发出通知
                        mHander.sendEmptyMessage(1);
                    }
                }

            }
            // Flushes before returning, so the copy step reads complete content.
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // A download cut off partway counts as none, so no part of a package is installed.
            dowload_count = 0;
        } finally {
            // Both streams are closed whether the write succeeded or not. A failure to close is
            // only logged.
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                Log.e("saveFile", e.getMessage());
            }
        }
        // The byte count after a full read, or 0 for an interrupted one.
        return dowload_count;
    }

    @Override
    public void onDestroy() {
        Log.d("showProgress", "service finish");
        // Null if no start ever reached the subscribe call.
        if (disposable != null) {
            disposable.dispose();
            Log.d("showProgress", "dispose" + disposable.isDisposed());
        }
        // Pairs with the register call in onCreate, so no events reach a destroyed service.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {
        // Only forwards to the platform. All start work is done in onStartCommand.
        super.onStart(intent, startId);

    }
}
