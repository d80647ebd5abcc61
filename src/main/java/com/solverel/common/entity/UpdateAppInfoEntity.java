/*
 * One shared instance is built eagerly when the class loads and is reached through getInstance.
 * Callers overwrite its flags and version fields through setters, and every reader sees the last
 * value set. The directory and the two APK paths are final instance fields, computed once while
 * that instance is constructed from the external storage root.
 */
package com.solverel.common.entity;

import android.os.Environment;

/**
 * The app-update state shared by the screens and UpdateService: what the server offers, whether to
 * update, and where the downloaded APK and its copy are kept.
 */
public class UpdateAppInfoEntity {
    /**
     * Built during class initialization, so the storage paths below are fixed at that moment and
     * are never recomputed.
     */
    private static final UpdateAppInfoEntity INSTANCE = new UpdateAppInfoEntity();

    /**
     * Ends with a slash, so the two file names below can be appended directly and both files land
     * in the same directory.
     */
    public final String ARK_SAVE_DIR = Environment.getExternalStorageDirectory().getPath() + "/solverel/";
    public final String ORIGINAL_APK_FILE_PATH = ARK_SAVE_DIR + "solverel.apk";
    public final String COPY_APK_FILE_PATH = ARK_SAVE_DIR + "solverel_copy.apk";

    /**
     * The two flags are independent, and setting one never changes the other, so callers must set
     * each as needed.
     */
    private boolean needUpdate;
    private boolean needUpdateNotice;
    private String serverVersion;
    private String[] serverVersionArrary;
    private String versionName;
    private String downloadURL;
    private String memo;
    /**
     * Stored as an int rather than a boolean, and it defaults to 0 until setIsForced is called.
     */
    private int isForced;

    public static UpdateAppInfoEntity getInstance() {
        return INSTANCE;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean isNeedUpdateNotice() {
        return needUpdateNotice;
    }

    public void setNeedUpdateNotice(boolean needUpdateNotice) {
        this.needUpdateNotice = needUpdateNotice;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public void setServerVersionArrary(String[] serverVersionArrary) {
        this.serverVersionArrary = serverVersionArrary;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getIsForced() {
        return isForced;
    }

    public void setIsForced(int isForced) {
        this.isForced = isForced;
    }
}
