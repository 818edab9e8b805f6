/*
 * Queues one file download with the Android system DownloadManager when run. The constructor
 * stores the URL, file name, user id and context, and run() passes the user id as the folder
 * segment of the target path. download() builds the request and deletes any earlier file at the
 * target path. It enqueues the request only when the system downloads package is enabled.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import de.selvivo.android.utils.FileUtils;

import java.io.File;

public class FileDownloadConsumer implements Runnable {
    protected static final String LOG_TAG = "FileDownloadConsumer";
    private String downloadUrl;
    private String fileName;
    Context context;
    private String userId;

    DownloadManager manager;

    public FileDownloadConsumer(String downloadUrl, String fileName, String userId, Context context) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.userId = userId;
        this.context = context;
    }

    /**
     * Returns the queue id from enqueue, or 0 when the download manager is disabled or any step
     * throws; run() discards the value.
     */
    private Long download(String url, String filename, String folder, Context context) {
        Long downloadQueueId = 0L;
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The download may use Wi-Fi or mobile data but never runs while roaming, and the
            // system notification is hidden.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle(filename);
            request.setDescription(filename).setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            Log.d("http", "Destination FileUtils.isExternalStorageWritable():" + FileUtils.isExternalStorageWritable());
            // When external storage is not writable, this block is skipped and the request carries
            // no destination of its own.
            if (FileUtils.isExternalStorageWritable()) {
                // For folder "u1" and file "a.pdf" the target is <external files
                // dir>/selvivo-final-downloads/u1/learning-materials/a.pdf.
                final String destinationInExternalFilesDir = String.format("%s%s%s%s%s", "selvivo-final-downloads", File.separator, folder, File.separator, "learning-materials");
                File file = context.getExternalFilesDir(destinationInExternalFilesDir);
                // getExternalFilesDir can return null. In that case no deletion happens, but the
                // destination is still set on the next line.
                if(file != null){
                    File fullPath = new File(file.getAbsolutePath()+ File.separator+filename);
                    if(fullPath.exists()){
                        fullPath.delete();
                    }
                }
                request.setDestinationInExternalFilesDir(context, destinationInExternalFilesDir, filename);
            }

            if (isDownloadManagerEnabled()) {
                manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadQueueId = manager.enqueue(request);
            } else {
                Log.e(LOG_TAG, "Download manager disabled.");
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not download", e);
        }
        return downloadQueueId;
    }

    /**
     * Looks up the system downloads provider package. A missing package is logged and counts as
     * disabled, as does a package that has been turned off.
     */
    public boolean isDownloadManagerEnabled() {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo("com.android.providers.downloads", 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "", e);
        }
        return appInfo != null && appInfo.enabled;
    }

    @Override
    public void run() {
        download(downloadUrl, fileName, userId, context);
    }
}
