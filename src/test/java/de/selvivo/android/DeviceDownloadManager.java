/*
 * A Robolectric shadow of the system DownloadManager that keeps its own table of download rows and
 * answers queries from it. enqueue still hands each request to Robolectric's list, then adds a
 * pending row and starts a thread that runs fetch. fetch marks the row running, copies the body
 * into the file, and records success or failure through update. It then posts DOWNLOAD_COMPLETE to
 * the main looper. The rows map is shared by the test thread and every fetch thread, so each read
 * or write locks on it. resetRows empties it between tests.
 */
package de.selvivo.android;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

/**
 * The system DownloadManager as a phone has it, for the host (named in robolectric.properties): ids count
 * from 1 (Robolectric's from 0, which the app takes for a failed enqueue), and each download runs: the
 * file is fetched into the request's destination, its row goes from pending through running to
 * successful (or failed), and DOWNLOAD_COMPLETE is broadcast to the app. Robolectric's request list
 * (getRequest, getRequestCount) stays as it is.
 */
@Implements(DownloadManager.class)
public class DeviceDownloadManager extends ShadowDownloadManager {

    /**
     * Each row is an Object[] in the same column order query declares: id, status, local filename,
     * local URI, bytes so far, total size, URI, title, description, reason. The TreeMap keeps ids
     * ascending, so query lists the oldest download first.
     */
    private static final Map<Long, Object[]> rows = new TreeMap<>();
    /**
     * The last id handed out. It is pre-incremented in enqueue, so after a reset the first
     * download gets id 1.
     */
    private static long lastId;

    /**
     * Runs between tests: clears Robolectric's request list as well as this table, and puts lastId
     * back to 0 so each test's ids start at 1 again.
     */
    @Resetter
    public static void resetRows() {
        ShadowDownloadManager.reset();
        synchronized (rows) {
            rows.clear();
            lastId = 0;
        }
    }

    @Override
    @Implementation
    protected long enqueue(DownloadManager.Request request) {
        // Keeps Robolectric's request list filled for getRequest and getRequestCount; the id it
        // returns is ignored.
        super.enqueue(request);
        ShadowRequest shadow = Shadow.extract(request);
        long id;
        synchronized (rows) {
            id = ++lastId;
            // A new row is pending with no file yet, 0 bytes, a total of -1 for unknown and reason
            // 0; String.valueOf turns a missing title or description into the text "null".
            rows.put(id, new Object[]{id, DownloadManager.STATUS_PENDING, null, null, 0L, -1L, String.valueOf(shadow.getUri()),
                    String.valueOf(shadow.getTitle()), String.valueOf(shadow.getDescription()), 0});
        }
        // One thread per download, so enqueue returns before the fetch starts and a caller may see
        // the row pending, running or already finished.
        new Thread(() -> fetch(id, shadow.getUri(), shadow.getDestination()), "download-" + id).start();
        return id;
    }

    private static void fetch(long id, Uri from, Uri to) {
        // Starts as failed so that any exception path records a failure; it becomes successful
        // only after both streams are closed.
        int status = DownloadManager.STATUS_FAILED;
        // Without a destination the provider keeps the file in its own cache (COLUMN_LOCAL_FILENAME).
        File file = to != null ? new File(to.getPath()) : new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads/" + id);
        try {
            file.getParentFile().mkdirs();
            java.net.URLConnection connection = new URL(from.toString()).openConnection();
            // The running row already carries the file path and the server's announced length,
            // which is -1 when none is sent.
            update(id, DownloadManager.STATUS_RUNNING, file, 0L, connection.getContentLengthLong());
            long bytes = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[65536];
                // A 100000-byte body is read as 65536 and then 34464 bytes, leaving bytes at
                // 100000.
                for (int n; (n = in.read(buffer)) > 0; bytes += n) {
                    out.write(buffer, 0, n);
                }
            }
            status = DownloadManager.STATUS_SUCCESSFUL;
            // On success the byte count written becomes both so-far and total, replacing any -1
            // total from the header.
            update(id, status, file, bytes, bytes);
        } catch (Exception e) {
            System.out.println("download " + id + " of " + from + " failed: " + e);
            // On failure the row keeps the file path but reports 0 bytes and an unknown total.
            update(id, status, file, 0L, -1L);
        }
        // Posted to the main looper, so the app's receiver runs on the main thread only when the
        // test lets that looper run; setPackage limits the broadcast to the app itself.
        new Handler(Looper.getMainLooper()).post(() -> RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName())));
    }

    /**
     * Does nothing when the row is gone, so a fetch that finishes after remove does not bring the
     * row back.
     */
    private static void update(long id, int status, File file, long bytes, long total) {
        synchronized (rows) {
            Object[] row = rows.get(id);
            if (row != null) {
                row[1] = status;
                row[2] = file.getAbsolutePath();
                row[3] = Uri.fromFile(file).toString();
                row[4] = bytes;
                row[5] = total;
            }
        }
    }

    @Override
    @Implementation
    protected int remove(long... ids) {
        // Counts only ids that still had a row; an id given twice counts once, since the second
        // lookup finds nothing.
        int removed = 0;
        synchronized (rows) {
            for (long id : ids) {
                Object[] row = rows.remove(id);
                // A file is deleted only when a path was recorded, which happens once the fetch
                // has reached the running state.
                if (row != null && row[2] != null) {
                    new File((String) row[2]).delete();
                }
                removed += row != null ? 1 : 0;
            }
        }
        return removed;
    }

    @Override
    @Implementation
    protected Cursor query(DownloadManager.Query query) {
        // Null ids means the query has no id filter, and every row is returned.
        long[] ids = ((ShadowQuery) Shadow.extract(query)).getIds();
        MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
                DownloadManager.COLUMN_LOCAL_FILENAME, DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR,
                DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_URI, DownloadManager.COLUMN_TITLE,
                DownloadManager.COLUMN_DESCRIPTION, DownloadManager.COLUMN_REASON});
        synchronized (rows) {
            for (Object[] row : rows.values()) {
                boolean wanted = ids == null;
                for (int i = 0; ids != null && i < ids.length; i++) {
                    wanted |= ids[i] == (long) row[0];
                }
                if (wanted) {
                    // The cursor gets a copy of the row taken while the lock is held.
                    cursor.addRow(row.clone());
                }
            }
        }
        return cursor;
    }
}
