/*
 * Runs an in-app upgrade: when the server's version code exceeds the installed one, it downloads
 * the package under a temp name in an internal files subdirectory, renames it on success and
 * offers to install it. Before any dialog the renamed file must pass isFileNullOrTemp and carry
 * exactly the installed app's signing set; a signature mismatch deletes it, and a file failing the
 * size or name check simply gets no dialog. Installation hands a FileProvider content URI to
 * ACTION_VIEW. Exceptions along the way are logged and swallowed.
 */
package com.galroria.hiviswans.utils;

import io.flutter.adapter.LogUtils;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.galroria.hiviswans.networks.ApiService;
import com.infitack.rxretorfit2library.DownloadListener;
import com.infitack.rxretorfit2library.RetrofitManager;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import io.flutter.adapter.LogUtils;

public class UpgradeUtils {
    public static final String TAG = "UpgradeUtils";


    /**
     * 检测是否升级版本和更新
     *
     * @param context
     */
    public static void checkToUpdate(final Context context, int latest_version_code, String url,final boolean isForceUpdate) {
        try {

            // 获取当前的版本
            int curVersionCode = getVersionCode(context, context.getPackageName());
            // 大于当前版本需要升级
            if ((latest_version_code > curVersionCode || curVersionCode == Integer.MAX_VALUE) && !TextUtils.isEmpty(url)) {
                    LogUtils.e(TAG,"a1");

                final File fileAllSnap = new File(context.getFilesDir().getAbsolutePath() + File.separator + "hivinetwork");
                if(!fileAllSnap.exists()){
                    fileAllSnap.mkdirs();
                }
                // The name is everything after the last '/', query string included: a url ending
                // in /app.apk?v=2 yields app.apk?v=2, and a url with no '/' is used whole.
                String gwPath = fileAllSnap.getAbsolutePath()+"/"+getFileNameFromUrl(url);
                final File apkFile = new File(gwPath);

                final File tempFile = new File(fileAllSnap.getAbsolutePath() + "/" + "temp" + getFileNameFromUrl(url));
                // Canonical paths catch names that escape the directory: a url ending in /..
                // resolves to the directory's parent, and one ending in / to the directory itself,
                // so neither has it as direct parent; an IOException lands in the outer catch.
                if (!isDirectChild(fileAllSnap, apkFile) || !isDirectChild(fileAllSnap, tempFile)) {
                    LogUtils.e(TAG, "invalid file name:" + url);
                    return;
                }
                // Leftovers from an earlier attempt are removed so each call downloads afresh,
                // leaving the exists check below true unless a delete failed.
                if(tempFile.exists()){
                    tempFile.delete();
                }
                if(apkFile.exists()){
                    apkFile.delete();
                }

                if (!apkFile.exists()) {

                    LogUtils.e(TAG, "a2:" + url + " parent:" + tempFile.getParent() + " file:" + tempFile.getName());

                    RetrofitManager.excuteDownloadAndSaveToPath(RetrofitManager.createGson(ApiService.class).download(url), tempFile, new DownloadListener() {
                        @Override
                        public void onDownloadComplete(File currentFile) {
                            // If the rename fails apkFile does not exist, its length reads 0,
                            // isFileNullOrTemp returns true and no dialog appears.
                            tempFile.renameTo(apkFile);

                            LogUtils.e("test", "onDownloadComplete:" + currentFile.getTotalSpace() + " tempLauncherFile:" + tempFile.getAbsolutePath() + " launcherFile:" + apkFile);

                            if (apkFile != null && !isFileNullOrTemp(apkFile)) {
                                // A mismatched or unreadable signature set deletes the download
                                // and ends the flow without prompting.
                                if (!hasSameSignatures(context, apkFile)) {
                                    LogUtils.e("test", "signature mismatch:" + apkFile);
                                    apkFile.delete();
                                    return;
                                }
                                LogUtils.e("test", "launcherFile != null && !(isFileNullOrTemp(launcherFile))");
                                showIfInstallNewApkDialog(context, apkFile, isForceUpdate);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            LogUtils.e("test", "error:" + error.toString());
                            // Only the temp file is cleaned up; the final name is never written on
                            // this path.
                            if (tempFile != null && tempFile.exists()) {
                                tempFile.delete();
                            }
                        }

                        @Override
                        public void onProgress(float progress) {
                            LogUtils.e(TAG, "progress:" + progress);
                        }
                    });

                }
            }
        } catch (Exception e) {
            LogUtils.e("test", "exception:" + e);
        }
    }

    /**
     * 检查文件下完整
     *
     * @param file
     * @return
     */
    public static boolean isFileNullOrTemp(File file) {
        // Treats as incomplete a missing file (length 0), anything under 244 bytes, and any name
        // starting with the "temp" download prefix.
        if (file == null) {
            return true;
        }
        if (file.length() < 244) {
            return true;
        }
        if (file.getName().startsWith("temp")) {
            return true;
        }
        return false;
    }

    /**
     * 根据下载连接获取文件名
     *
     * @param url
     * @return
     */
    public static String getFileNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 获取ＳＤ卡
     *
     * @return
     */
    public static String getSDPath(Context context) {
        // Returns the app-specific external directory, or internal files when external storage is
        // unavailable.
        File sdDir = context.getExternalFilesDir(null);
        if (sdDir == null) {
            sdDir = context.getFilesDir();//获取跟目录
        }
        return sdDir.toString();
    }

    /**
     * 获取应用安装版本号，获取失败时返回 Integer.MAX_VALUE
     *
     * @param context
     * @param packname
     * @return
     */
    public static int getVersionCode(Context context, String packname) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packname, 0);
            // The int versionCode field holds the low 32 bits of the long version code on newer
            // platforms.
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * ＂判断当前手机当前系统语言是否为简体中文。＂
     */
    public static boolean isZh(Context context) {
        // getDisplayCountry renders the name in the default locale, so true needs language zh,
        // country China and a Chinese display name; zh_TW or an English display setting gives
        // false.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getDisplayCountry();
        if (language.endsWith("zh") && "中国".equals(country)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Throws IOException when canonicalization fails; checkToUpdate treats that as failure through
     * its catch.
     */
    private static boolean isDirectChild(File dir, File file) throws IOException {
        File parent = file.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(dir.getCanonicalFile());
    }

    /**
     * Compares as sets, so certificate order and repeats are ignored: one cert A against A
     * matches, A plus B against A does not. Missing or empty archive signatures, missing installed
     * signatures or any exception return false.
     */
    private static boolean hasSameSignatures(Context context, File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo == null || installedInfo.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            LogUtils.e(TAG, "signature check error:" + e);
            return false;
        }
    }

    private static void showIfInstallNewApkDialog(final Context context, final File apkFile, boolean isForceUpdate) {
        try {
            LogUtils.e("test", "showIfInstallNewApkDialog" + "AlertDialog");
            // With only a positive button, a non-cancelable forced update can be dismissed only by
            // tapping it; showing needs an Activity context, and a failure is just logged.
            new AlertDialog.Builder(context)
                    .setTitle("新版本安装包已下载完成，请点击升级")
                    .setCancelable(!isForceUpdate)
                    .setPositiveButton("升級", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);

                            // setFlags replaces any earlier flags; the read grant lets the
                            // installer open the content URI.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // Same authority as MediaPickerFileHelper.getUriForFile; the
                            // provider's paths must cover the hivinetwork directory, or this
                            // throws inside the click handler, outside the surrounding try.
                            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                            context.startActivity(intent);
                        }
                    })
                    .create().show();
        } catch (Exception e) {
            LogUtils.e("test", "showIfInstallNewApkDialog" + "erro:" + e.getMessage());
        }
    }
}
