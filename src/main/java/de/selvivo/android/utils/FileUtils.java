package de.selvivo.android.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import de.selvivo.android.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Static helpers for copying, deleting and locating files, and for loading, scaling and encoding
 * images.
 */
public class FileUtils {

    private static final String LOG_TAG = "FileUtils";

    public static final String FILE_PATH_PREFIX = "file:///";

    /**
     * Used to derive megabytes: 1024 * 1024 = 1,048,576 bytes.
     */
    private static final long SIZE_KB = 1024L;

    /**
     * Base64.DEFAULT inserts line breaks, so the result contains newline characters. For example,
     * 3 bytes become 4 characters plus a newline.
     */
    public static String base64encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Copies the source file into the destination file and deletes the source afterwards.
     *
     * @param src the file to copy from
     * @param dst the file to copy to
     * @throws IOException
     */
    public static void copy(File src, File dst) throws IOException {
        // If reading or writing throws, the source is not deleted and the exception propagates.
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
        // The result of delete is not checked, so a failed delete goes unreported.
        src.delete();
    }

    /**
     * Create a path where we will place our private file on external
     * storage. This file will be removed if the app is unistalled.
     *
     * @param context
     * @return return the created image file
     * @throws IOException
     */
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // This may be null when external storage is unavailable. createTempFile then falls back to
        // the default temporary directory.
        final File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts random digits between prefix and suffix, giving names like
        // JPEG_yyyyMMdd_HHmmss_<digits>.jpg. Two calls in the same second therefore still get
        // different names.
        final File image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir
        );

        return image;
    }

    public static Uri createImageFileAndGetUri(Context context) {
        File imageFile = null;
        try {
            imageFile = FileUtils.createImageFile(context);
        } catch (IOException e) {
            Log.e(FileUtils.LOG_TAG, "Can't create an image file.", e);
        }

        // Returns null when the file could not be created. The file must lie under a path
        // configured for this provider authority, or getUriForFile throws
        // IllegalArgumentException.
        return (imageFile != null)
                ? FileProvider.getUriForFile(context, "de.selvivo.android.SelvivoMed.fileprovider", imageFile)
                : null;
    }

    /**
     * Recursively deletes the contents and then the directory itself. A plain file is deleted too,
     * because its listFiles is null. Always returns true, whatever the deletes did.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    if (file.isDirectory()) {
                        deleteDirectory(file);
                    } else {
                        file.delete();
                    }
                }
            }
        }
        dir.delete();
        return true;
    }

    public static void deletePhoto(Context context, Uri sourceUri) {
        // The number of deleted rows is discarded, so a Uri that matched nothing passes silently.
        context.getContentResolver().delete(sourceUri, null, null);
    }

    /**
     * Go through the direct children of the given directory and delete those that have no content.
     *
     * @param parentFile The top level directory in which we will be trying to remove subdirectories.
     */
    public static void deleteEmptyDirectoriesIn(File parentFile) {
        // Only direct children are checked. Plain files are kept; only empty subdirectories go.
        Objects.requireNonNull(parentFile, "The directory can not be null");
        // If the parent directory doesn't exist, do nothing.
        if (!parentFile.exists()) {
            return;
        }
        File[] childList = parentFile.listFiles();
        // If this doesn't have any subdirectories, do nothing.
        if (childList != null) {
            for (File aChildList : childList) {
                // If the passed directory is empty, remove it immediately.
                if (aChildList.isDirectory() && (aChildList.listFiles() == null || aChildList.listFiles().length == 0)) {
                    aChildList.delete();
                }
            }
        }
    }

    /**
     * Measures external storage when it is mounted, otherwise the data partition.
     */
    public static Long getAvailableSpaceInMB() {
        final long SIZE_MB = SIZE_KB * SIZE_KB;
        StatFs stat;
        if (FileUtils.isExternalStorageWritable()) {
            stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        } else {
            stat = new StatFs(Environment.getDataDirectory().getPath());
        }

        // Both factors are long, so the product does not overflow on large partitions.
        long availableSpace = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();

        // Integer division truncates. For example, 1,572,864 bytes gives 1 MB.
        return availableSpace / SIZE_MB;
    }

    public static Bitmap getBitmapFromUri(Context context, Uri selectedImageUri) {

        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Returns null on any I/O failure, including HTTP error responses, where getInputStream
     * throws. The whole body is held in memory.
     */
    public static byte[] getByteArrayImage(String urlString) {
        // declare resources which can be closed
        HttpURLConnection urlConnection = null;
        byte[] data = null;

        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int read;
            while ((read = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            data = buffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return data;
    }

    public static File getDownloadedLearningMaterial(Context mContext, String folderName, String fileName) {
        // Builds <downloads root><folderName>/learning-materials. getFilePath already ends with a
        // separator. If it returns null, the text "null" becomes the path prefix.
        String dir = String.format("%s%s%s%s",
                getFilePath(mContext, "selvivo-final-downloads"),
                folderName, File.separator,
                "learning-materials");

        Log.d(LOG_TAG, "dir:" + dir);

        File dirFile = new File(dir);

        if (!dirFile.exists()) {
            // The directories are created as a side effect even when only the path is wanted. The
            // result of mkdirs is not checked.
            dirFile.mkdirs();
        }

        String file = String.format("%s%s%s",
                dirFile.getAbsoluteFile(),
                File.separator,
                fileName);

        // Only the path is built. The file itself may not exist.
        File downloadedFile = new File(file);

        Log.d(LOG_TAG, downloadedFile.getAbsolutePath());

        return downloadedFile;
    }

    public static File getDownloadedLectureFile(Context mContext, String cmsContentId, String externalId, String fileName) {
        // Builds <downloads root><cmsContentId>/<externalId>, the same folder that subtitles use.
        String dir = String.format("%s%s%s%s",
                getFilePath(mContext, "selvivo-final-downloads"),
                cmsContentId, File.separator, externalId);

        File dirFile = new File(dir);

        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        String file = String.format("%s%s%s",
                dirFile.getAbsoluteFile(),
                File.separator,
                fileName);

        File downloadedFile = new File(file);

        Log.d(LOG_TAG, downloadedFile.getAbsolutePath());

        return downloadedFile;
    }

    public static String getDownloadedSubtitleFilePath(Context mContext, String cmsContentId, String externalId, String subtitleLanguageType) {
        String dir = String.format("%s%s%s%s",
                getFilePath(mContext, "selvivo-final-downloads"),
                cmsContentId, File.separator, externalId);

        File dirFile = new File(dir);

        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        // For example, externalId "abc" and language "en" give "abc-en.vtt".
        String subtitleFileName = externalId + "-" + subtitleLanguageType + ".vtt";

        String filePath = String.format("%s%s%s",
                dirFile.getAbsoluteFile(),
                File.separator,
                subtitleFileName);

        return filePath;
    }

    /**
     * Returns the text from the last dot, including the dot. "a.b.pdf" gives ".pdf" and a name
     * without a dot gives "". A query counts as well: "x.png?s=1" gives ".png?s=1".
     */
    public static String getFileExtension(String fileName) {
        String extension = "";

        int i = fileName.lastIndexOf('.');

        if (i >= 0) {
            extension = fileName.substring(i);
        }

        return extension;
    }

    /**
     * Builds the path of a downloaded file inside the internal downloads folder.
     *
     * @param context      Current context
     * @param cmsContentId The content folder name
     * @param externalId   The lecture folder name
     * @param fileName     The name of the file
     * @return the file at the built path
     */
    public static File getFileIfExistsOnInternalStorage(Context context, String cmsContentId, String externalId, String fileName) {
        // Always builds /data/data/<package>/selvivo-final-downloads/ under the data directory.
        // Nothing here checks whether the file exists.
        String internalDir = String.format("%s%sdata%s%s%s%s%s",
                Environment.getDataDirectory(),
                File.separator, File.separator,
                context.getPackageName(), File.separator,
                "selvivo-final-downloads",
                File.separator);

        String file = String.format("%s%s%s%s%s%s",
                internalDir,
                cmsContentId, File.separator,
                externalId, File.separator,
                fileName);

        return new File(file);
    }

    /**
     * Builds a path to a folder, based on conditions.
     * <p>
     * If external storage is available, the folder is created into the private external storage folder.
     * If External storage is not available, it builds an internal location. If the context is null or the
     * external folder can't be obtained, then the path will be 'null'.
     *
     * @param context    Current context
     * @param folderName The name of the directory inside the thread will need to create.
     * @return the folder path ending with a separator, or null
     */
    public static String getFilePath(Context context, String folderName) {

        // Stays null when the context is null or the external folder cannot be obtained.
        String path = null;

        if (context != null) {

            if (isExternalStorageWritable()) {

                // Returns null when external storage is not ready.
                File externalFilesDir = context.getExternalFilesDir(folderName);
                if (externalFilesDir != null) {
                    path = String.format("%s%s",
                            externalFilesDir.getAbsolutePath(),
                            File.separator);
                }
            } else {

                // This is the same root that getFileIfExistsOnInternalStorage uses when folderName
                // is "selvivo-final-downloads".
                path = String.format("%s%sdata%s%s%s%s%s",
                        Environment.getDataDirectory(),
                        File.separator, File.separator,
                        context.getPackageName(), File.separator,
                        folderName,
                        File.separator);
            }
        }
        return path;
    }

    /**
     * Builds image file name based on externalId
     *
     * @param externalId
     * @param imageUrl
     * @return
     */
    public static String getImageFileName(String externalId, String imageUrl) {
        // For example, "42" and ".../img.png" give "42.png".
        return String.format("%s%s",
                externalId,
                FileUtils.getFileExtension(imageUrl));
    }

    /**
     * Builds image file path based on externalId
     *
     * @param context
     * @param externalId
     * @param imageUrl
     * @return
     */
    public static String getImageLocalFileName(Context context, String externalId, String imageUrl) {
        // getFilePath may return null, and concat then throws NullPointerException.
        return FileUtils.getFilePath(context, "selvivo-images")
                .concat(FileUtils.getImageFileName(externalId, imageUrl));
    }

    public static String getPhotoAsStringFromUri(Context context, Uri selectedImageUri) {
        String base64encodedImage = null;

        Bitmap bitmap = getBitmapFromUri(context, selectedImageUri);

        if (bitmap != null) {
            // The image is first rescaled to a fixed size and re-encoded as JPEG.
            base64encodedImage = FileUtils.base64encode(resizeBitmapAndGetByteArray(bitmap));
        }
        return base64encodedImage;
    }

    public static Uri getUriFromFile(Context context, File file) {
        return file != null
                ? FileProvider.getUriForFile(context, "de.selvivo.android.SelvivoMed.fileprovider", file)
                : null;
    }

    /**
     * Checks if external storage is available for read and write
     *
     * @return true if external storage is available or false otherwise
     */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts. A read-only mount is reported as not writable.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Open a document (UploadFile) from current available application through ContentProvider's FileProvider and Intent
     *
     * @param activity the activity where the file is open from
     * @param file     the file to be open
     */
    public static void openDocument(Activity activity, File file) {

        Log.d(LOG_TAG, "begin file open");

        // The file must lie under a path configured for this authority, otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri apkURI = FileProvider.getUriForFile(
                activity,
                "de.selvivo.android.SelvivoMed.fileprovider", file);

        Log.d(LOG_TAG, " file open uri " + apkURI.toString());

        // ShareCompat adds the stream extra. The action and data are then replaced so that the
        // intent views a PDF.
        Intent intentUrl = ShareCompat.IntentBuilder.from(activity).setStream(apkURI).getIntent();
        intentUrl.setAction(Intent.ACTION_VIEW);
        intentUrl.setDataAndType(apkURI, "application/pdf");
        // Without this grant, the viewing app cannot read the content URI.
        intentUrl.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Queries the activities that have a matching intent
        boolean isIntentSafe = activity.getPackageManager()
                .queryIntentActivities(intentUrl, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;

        Log.d(LOG_TAG, " file intent safe " + String.valueOf(isIntentSafe));

        // Checking first avoids the exception in the common case, and the catch still covers a
        // start that fails anyway. Both paths show the same toast.
        if (isIntentSafe) {
            try {
                activity.startActivity(intentUrl);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, activity.getString(R.string.message_no_apps_available), Toast.LENGTH_SHORT).show();
                Log.e(FileUtils.LOG_TAG, "", e);
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.message_no_apps_available), Toast.LENGTH_SHORT).show();
        }
    }

    public static byte[] resizeBitmapAndGetByteArray(Bitmap bm) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int x;
        int y;
        // landscape (or unknown) images become 1024x768, portrait images 768x1024
        if (bm == null || bm.getWidth() >= bm.getHeight()) {
            x = 1024;
            y = 768;
        } else {
            x = 768;
            y = 1024;
        }
        // Scaling ignores the aspect ratio. A 4000x3000 photo becomes 1024x768, but a 1000x1000
        // one is stretched to 1024x768.
        bm = Bitmap.createScaledBitmap(bm, x, y, false);
        bm.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        return bytes.toByteArray();
    }

    /**
     * Rotates the bitmap stored at the given file path according to its EXIF orientation
     * <p>
     * This is usually needed whenever taking photos with the native camera.
     *
     * @param uri      The image's uri
     * @param filePath The image's file path
     * @return
     */
    public static Bitmap rotateBitmap(Uri uri, String filePath) {
        try {
            final File file = new File(filePath);
            final ExifInterface ei = new ExifInterface(file.getPath());
            // A missing tag defaults to normal. Flip and transpose orientations also fall through
            // to a rotation of 0.
            final int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int rotationAngle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationAngle = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationAngle = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationAngle = 270;
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);

            final Bitmap sourceBitmap;
            try (FileInputStream fis = new FileInputStream(file)) {
                sourceBitmap = BitmapFactory.decodeStream(fis, null, null);
            }

            if (sourceBitmap != null) {
                // Filtering smooths the rotated pixels. For 90 and 270 degrees, width and height
                // swap.
                return Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
            }
        } catch (IOException e) {
            Log.w("TAG", "-- Error in setting image");
        } catch (OutOfMemoryError oom) {
            Log.w("TAG", "-- OOM Error in setting image");
        }
        // Returns null when the file cannot be read or decoded, or when memory runs out.
        return null;
    }

    public static void saveBitmap(String filePath, Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(filePath);
                // PNG is lossless, so the quality value of 100 has no effect. Any failure is
                // printed, not rethrown, and the caller cannot tell whether the save worked.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
