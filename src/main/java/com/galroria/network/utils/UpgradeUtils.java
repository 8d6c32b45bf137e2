/*
 * Compares a server-supplied version code with the installed app's own and, when the server's is
 * newer, gets an APK to the user for installation. checkToUpdate downloads at once through
 * RetrofitManager and then asks to install, while checkToUpdate2 only shows a prompt with release
 * notes and startApkDownload performs a PRDownloader download with percent progress shown in a
 * BaseActivity loading dialog. Both download paths write to a "temp"-prefixed file, rename it on
 * completion, accept it only if isFileNullOrTemp rejects nothing, and hand it to the package
 * installer through a FileProvider content URI.
 */
package com.galroria.network.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.galroria.hiviswans.fragments.ConfirmClickListener;
import com.galroria.hiviswans.networks.ApiService;
import com.galroria.network.R;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.customViews.MultiTargetClickListener;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.DownloadListener;
import com.infitack.rxretorfit2library.RetrofitManager;
import io.flutter.adapter.LogUtils;

import java.io.File;

public class UpgradeUtils {

    public static final String TAG = "UpgradeUtils";

    /**
     * force is compared as the remote version code: with force 12 and installed code 11 the
     * download starts, with 11 and 11 nothing happens. Because getVersionCode returns -1 on
     * failure, any non-negative remote code also triggers it. isForce only decides whether the
     * install dialog can be dismissed.
     */
    public static void checkToUpdate(Context context, int force, String url, boolean isForce) {
        try {
            int webVerCode = force;

            int localVerCode = getVersionCode(context, context.getPackageName());
            if ((webVerCode > localVerCode || (localVerCode == Integer.MAX_VALUE))) {
                if (!TextUtils.isEmpty(url)) {
                    LogUtils.e(TAG, "a1");

                    File launcherFile = null;
                    File tempLauncherFile = null;

                    // Downloads live in the app-private files directory under "hivinetwork",
                    // created on first use.
                    File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + "hivinetwork");
                    if (!file.exists()) {
                        file.mkdirs();
                    }


                    // Final and temp paths share the URL's last segment; the "temp" prefix keeps
                    // isFileNullOrTemp rejecting the file until it is renamed.
                    launcherFile = new File(file.getAbsolutePath() + "/" + getFileNameFromUrl(url));
                    tempLauncherFile = new File(file.getAbsolutePath() + "/" + "temp" + getFileNameFromUrl(url));

                    // Leftovers from an earlier attempt are removed, so every call starts a fresh
                    // download instead of reusing an old APK.
                    if (tempLauncherFile != null && tempLauncherFile.exists()) {
                        tempLauncherFile.delete();
                    }

                    if (launcherFile != null && launcherFile.exists()) {
                        launcherFile.delete();
                    }

                    if (!launcherFile.exists()) {
                        File finalLauncherFile = launcherFile;
                        File finalTempLauncherFile = tempLauncherFile;


                        LogUtils.e(TAG, "a2:" + url + " parent:" + finalTempLauncherFile.getParent() + " file:" + finalTempLauncherFile.getName());

                        // The temp file is the download target; the listener below decides what
                        // happens once bytes are written or the transfer fails.
                        RetrofitManager.excuteDownloadAndSaveToPath(RetrofitManager.createGson(ApiService.class).download(url),
                                finalTempLauncherFile, new DownloadListener() {
                                    @Override
                                    public void onDownloadComplete(File result) {
                                        // If the rename fails, the final file does not exist, its
                                        // length reads as 0, the check below rejects it and no
                                        // dialog appears.
                                        finalTempLauncherFile.renameTo(finalLauncherFile);

                                        if (finalLauncherFile != null && !UpgradeUtils.isFileNullOrTemp(finalLauncherFile)) {
                                            showInstallDialog(context, finalLauncherFile, isForce);
                                        }
                                    }

                                    @Override
                                    public void onError(String errorInfo) {
                                        // A partial temp file is deleted so it cannot be mistaken
                                        // for a finished download later.
                                        if (finalTempLauncherFile != null && finalTempLauncherFile.exists()) {
                                            finalTempLauncherFile.delete();
                                        }

                                    }

                                    @Override
                                    public void onProgress(float progress) {
                                        LogUtils.e(TAG, "progress:" + progress);
                                    }
                                });

                    }

                }
            }

        } catch (Exception e) {
            // Any failure during the check or download setup is logged and swallowed; the caller
            // gets no signal.
            LogUtils.e("test", "exception:" + e);
        }
    }

    /**
     * Applies the same version test as checkToUpdate but starts no download; it only shows the
     * prompt carrying notic as its message, and what the update button does is left to
     * ConfirmClickListener.
     */
    public static void checkToUpdate2(Context context, int force, String url, boolean isForce, String notic) {
        try {
            int webVerCode = force;


            int localVerCode = getVersionCode(context, context.getPackageName());
            if ((webVerCode > localVerCode || (localVerCode == Integer.MAX_VALUE))) {
                if (!TextUtils.isEmpty(url)) {
                    LogUtils.e(TAG, "a1");
                    showIfInstallNewApkDialog2(context, url, isForce, notic);
                }
            }

        } catch (Exception e) {
            LogUtils.e("test", "exception:" + e);
        }
    }

    public static void showInstallDialog(Context context, File launcherFile, boolean isForce) {
        showIfInstallNewApkDialog(context, launcherFile, isForce);
    }

    /**
     * Takes everything after the last slash, so "files/app/v2.apk" gives "v2.apk"; with no slash
     * lastIndexOf returns -1, the start index becomes 0 and the whole string is returned.
     */
    public static String getFileNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }


    /**
     * With isForce set, back and outside touches cannot close the dialog and the only button is
     * the upgrade one. context must be able to host an AlertDialog, such as an Activity.
     */
    private static void showIfInstallNewApkDialog(Context context, File apkFile, boolean isForce) {
        try {
            AlertDialog installDialog = new AlertDialog.Builder(context)
                    .setTitle("新版本安装包已下载完成，请点击升级")
                    .setCancelable(!isForce)
                    .setPositiveButton("升級", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // ACTION_VIEW with the APK MIME type opens the package installer; the
                            // read-grant flag lets it open the content URI. getUriForFile throws
                            // IllegalArgumentException unless a provider with authority
                            // "<package>.fileprovider" covers the files directory. This runs on
                            // click, outside the surrounding try.
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri content_url = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
                            intent.setDataAndType(content_url, "application/vnd.android.package-archive");
                            context.startActivity(intent);

                        }
                    })
                    .create();
            installDialog.show();

        } catch (Exception e) {
            LogUtils.e("test", "showIfInstallNewApkDialogerro:" + e);
        }

    }

    /**
     * This prompt is never cancelable by back or outside touch; isForce additionally hides the
     * close image, leaving the update control as the only way out.
     */
    private static void showIfInstallNewApkDialog2(Context context, String url, boolean isForce, String notic) {
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_apk, null);
            TextView update = view.findViewById(R.id.update_img);
            ImageView close = view.findViewById(R.id.close_img);
            TextView msg = view.findViewById(R.id.msg_tv);
            // The movement method lets long notice text scroll inside the TextView instead of
            // being cut off.
            msg.setMovementMethod(ScrollingMovementMethod.getInstance());
            msg.setText(notic);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // The window is adjusted after show(), and its background is replaced by the
            // dialog_tran_bg drawable.
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(context.getDrawable(R.drawable.dialog_tran_bg));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Width is the screen width minus 80dp converted by dip2px: on a 1080px-wide screen
            // where that conversion gives 240, the dialog is 840px wide.
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - DeviceUtil.dip2px(context, 80);
            window.setAttributes(layoutParams);
            close.setVisibility(isForce ? View.GONE : View.VISIBLE);
            close.setOnClickListener(new MultiTargetClickListener(dialog, 1));
            update.setOnClickListener(new ConfirmClickListener(context, url, dialog, 1));


        } catch (Exception e) {
            LogUtils.e("test", "showIfInstallNewApkDialogerro:" + e);
        }

    }

    /**
     * Returns null when external storage is not in the mounted state, so callers must handle a
     * missing path.
     */
    public static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir == null ? null : sdDir.toString();
    }

    /**
     * On API 28 and above the long version code is narrowed with Math.toIntExact, which throws
     * ArithmeticException for values outside the int range; that exception, like a missing
     * package, is caught and -1 is returned.
     */
    public static int getVersionCode(Context context, String packageName) {
        int versionCode = -1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                long longversionCode = packageInfo.getLongVersionCode();
                versionCode = Math.toIntExact(longversionCode);
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns "" when the package lookup fails.
     */
    public static String getVersionName(Context context, String packageName) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    // Missing, too small or still temporary downloads are not installable
    public static boolean isFileNullOrTemp(File file) {
        if (file == null) {
            return true;
        }

        // A file that does not exist reports length 0, so it is also rejected here; any file under
        // 244 bytes is treated as not installable.
        if (file.length() < 244) {
            return true;
        }

        if (file.getName().startsWith("temp")) {
            return true;
        }

        return false;
    }


    /**
     * context must be a BaseActivity, since its loading dialog shows progress. The given dialog is
     * dismissed only after the installer has been launched, so on failure it stays open for
     * another try. Files go under "hivi-network" in the app-private files directory.
     */
    public static void startApkDownload(Context context, String url, AlertDialog dialog, View viewId) {
        ((BaseActivity) context).showLoadingDialog(context.getString(R.string.downloading_apk));

        File launcherFile = null;
        File tempLauncherFile = null;

        File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + "hivi-network");
        if (!file.exists()) {
            file.mkdirs();
        }

        launcherFile = new File(file.getAbsolutePath() + "/" + getFileNameFromUrl(url));
        tempLauncherFile = new File(file.getAbsolutePath() + "/" + "temp" + getFileNameFromUrl(url));

        // Stale temp and final files are cleared so PRDownloader always writes a complete new
        // file.
        if (tempLauncherFile != null && tempLauncherFile.exists()) {
            tempLauncherFile.delete();
        }

        if (launcherFile != null && launcherFile.exists()) {
            boolean hasdelete = launcherFile.delete();
            LogUtils.e(TAG, "hasdelete:" + hasdelete + " isfile:" + launcherFile.isFile() + " path:" + launcherFile.getAbsolutePath());
        }

        if (!launcherFile.exists()) {
            File finalLauncherFile = launcherFile;
            File finalTempLauncherFile = tempLauncherFile;

            LogUtils.e(TAG, "a2:" + url + " parent:" + finalTempLauncherFile.getParent() + " file:" + finalTempLauncherFile.getName());

            // PRDownloader takes the directory and the file name separately, so the temp path is
            // split into parent and name.
            PRDownloader.download(url, finalTempLauncherFile.getParent(), finalTempLauncherFile.getName())
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {

                        }
                    })
                    .setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {

                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    })
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {
                            // The multiplication comes before the division so integer math keeps
                            // the percentage: 512000 of 2048000 bytes gives 51200000 / 2048000 =
                            // 25, shown as "25%".
                            long per = progress.currentBytes * 100 / progress.totalBytes;
                            BaseActivity baseActivity = ((BaseActivity) context);
                            baseActivity.changeCustomDialogTitle(per + "%");
                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // The loading dialog is hidden whether or not the renamed file passes
                            // the check; only a file that passes launches the installer and closes
                            // the prompt.
                            BaseActivity baseActivity = ((BaseActivity) context);
                            baseActivity.changeCustomDialogTitle("100%");
                            finalTempLauncherFile.renameTo(finalLauncherFile);
                            baseActivity.hideLoadingDialog();

                            if (finalLauncherFile != null && !UpgradeUtils.isFileNullOrTemp(finalLauncherFile)) {
                                LogUtils.e("test", "launcherFile != null && !(isFileNullOrTemp(launcherFile))");
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.addCategory("android.intent.category.DEFAULT");
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri content_url = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", finalLauncherFile);
                                intent.setDataAndType(content_url, "application/vnd.android.package-archive");
                                context.startActivity(intent);

                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // On failure the loading dialog is closed and the partial temp file is
                            // removed, leaving the prompt dialog open.
                            LogUtils.e("test", "error:" + error.toString());
                            ((BaseActivity) context).hideLoadingDialog();
                            if (finalTempLauncherFile != null && finalTempLauncherFile.exists()) {
                                finalTempLauncherFile.delete();
                            }

                        }
                    });

        } else {
            // Reached only when deleting the earlier final file failed, in which case no download
            // starts.
            LogUtils.e(TAG, "launcherFile.exists()");
        }
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }


}
