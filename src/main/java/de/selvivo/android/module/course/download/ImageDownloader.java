/*
 * Fetches an image over HTTP, decodes it into a Bitmap and writes it to a file in a directory
 * resolved at construction. execute() moves the whole fetch-and-save onto a background thread
 * through ThreadInitializer. getBitmapFromURL returns null when offline or on failure, and saving
 * is skipped in that case. The output format follows the file name's extension, and the image is
 * re-encoded rather than copied byte for byte.
 */
package de.selvivo.android.module.course.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.ThreadInitializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {
  private static final String LOG_TAG = "ImageDownloader";
  private final String dirDestination;
  private final String fileName;
  private final String imageUrl;
  private FileOutputStream fileOutputStream;


  public ImageDownloader(String imageUrl, String dirDestination, String fileName, Context context) {
    this.imageUrl = imageUrl;
    this.dirDestination = FileUtils.getFilePath(context, dirDestination);
    this.fileName = fileName;
  }


  /**
   * Matches the extension string exactly as returned, dot included. "photo.jpeg" gives JPEG,
   * "icon.png" gives PNG, and any other dotted extension, such as ".gif", is written as WEBP.
   */
  private Bitmap.CompressFormat getCompressFormat(String filename) {
    Bitmap.CompressFormat format;
    switch (FileUtils.getFileExtension(filename)) {
      case ".jpg":
      case ".jpeg":
        format = Bitmap.CompressFormat.JPEG;
        break;
      case ".png":
        format = Bitmap.CompressFormat.PNG;
        break;
      default:
        format = Bitmap.CompressFormat.WEBP;
        break;
    }

    return format;
  }

  private void saveImage(Bitmap bitmap, String path, String filename) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    FileUtils.getFileExtension(filename);
    // The image is encoded into memory first at quality 100; PNG ignores the quality value.
    bitmap.compress(getCompressFormat(filename), 100, bytes);
    if (path != null) {
      File imageFile = new File(path);
      if (!imageFile.exists()) {
        imageFile.mkdirs();
      }
      // The name is appended with no separator added. "/x/img/" plus "a.png" gives "/x/img/a.png",
      // but "/x/img" would give "/x/imga.png", so the path must end in a separator.
      imageFile = new File(path.concat(filename));
      // An existing file is kept here and overwritten below, because FileOutputStream truncates it
      // on open.
      if (!imageFile.exists()) {
        try {
          imageFile.createNewFile();
        } catch (IOException e1) {
          Log.d(LOG_TAG, "Exception:", e1);
        }
      }

      try {
        fileOutputStream = new FileOutputStream(imageFile);
        fileOutputStream.write(bytes.toByteArray());
      } catch (IOException | NullPointerException e) {
        Log.d(LOG_TAG, "Exception:", e);
      } finally {
        if (fileOutputStream != null) {
          try {
            fileOutputStream.close();
          } catch (IOException e) {
            Log.d(LOG_TAG, "Exception:", e);
          }
        }
      }
    }
  }


  /**
   * Returns at once. The file appears on disk later, and nothing reports whether the save
   * succeeded.
   */
  public void execute() {
    ThreadInitializer.executeOnBackgroundThread(new Runnable() {

      @Override
      public void run() {
        Bitmap bitmap = getBitmapFromURL(imageUrl);
        if(bitmap != null) {
          saveImage(bitmap, dirDestination, fileName);
        }
      }
    });
  }


  /**
   * Returns null without connecting when the app reports no network. It also returns null when a
   * listed exception is caught or when BitmapFactory cannot decode the stream.
   */
  public Bitmap getBitmapFromURL(String src) {
    if (SelvivoApplication.getInstance().isConnected()) {
      HttpURLConnection connection = null;
      InputStream input = null;
      try {
        URL url = new URL(src);
        connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.connect();
        input = connection.getInputStream();
        return BitmapFactory.decodeStream(input);
      } catch (IOException | SecurityException | NullPointerException | ArrayIndexOutOfBoundsException e) {
        Log.e(LOG_TAG, "", e);
      } finally {
        // The finally block runs after decodeStream has consumed the stream, so closing here does
        // not cut the decode short.
        if (input != null) {
          try {
            input.close();
          } catch (IOException e) {
            Log.e(LOG_TAG, "", e);
          }
        }
        if (connection != null) {
          connection.disconnect();
        }
      }
    }
    return null;
  }
}
