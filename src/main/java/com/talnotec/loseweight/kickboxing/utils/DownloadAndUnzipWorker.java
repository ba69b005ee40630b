/*
 * Background work that downloads a zip archive from the audio_url input into the cache file
 * temp.zip. It then creates destination_folder inside app files storage and extracts the archive
 * there with unzip. The temp file is deleted only after a full extraction. Any exception along the
 * way is logged and turns into Result.failure.
 */
package com.talnotec.loseweight.kickboxing.utils;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadAndUnzipWorker extends Worker {

    public DownloadAndUnzipWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Extracts every entry of the archive below targetDirectory; any exception, including the path
     * check, is printed and rethrown unchecked, so the caller sees the failure; entries written
     * before it stay on disk.
     */
    public static void unzip(File zipFile, String targetDirectory) {
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            ZipEntry ze;
            int count;
            // Entries are copied in 1024-byte chunks; read returns -1 at the end of the current
            // entry, not at the end of the archive.
            byte[] buffer = new byte[1024];
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, ze.getName());
                // Reject entries that resolve outside the target directory
                if ( !file.getCanonicalPath().startsWith( new File(targetDirectory).getCanonicalPath() ) )
                    throw new Exception("Found Zip Path Traversal Vulnerability with " + targetDirectory);

                if (!ze.isDirectory()) {
                    // An existing file is overwritten. Its parent folder must already exist,
                    // either as the destination or from an earlier directory entry, or this
                    // constructor throws and ends the extraction.
                    FileOutputStream fout = new FileOutputStream(file);

                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                    fout.close();
                } else {
                    file.mkdirs();
                }
                zis.closeEntry();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public Result doWork() {
        try {
            // A missing audio_url makes new URL throw, and a missing destination_folder makes new
            // File throw on the null child, so either one ends as a failure.
            String urlString = getInputData().getString("audio_url");
            String destination = getInputData().getString("destination_folder");
            Log.d("DownloadAndUnzipWorker", "url =" + urlString);
            URL url = new URL(urlString);
            InputStream in = url.openStream();
            // The same cache file name is used on every run; FileOutputStream truncates any older
            // content.
            File tempFile = new File(getApplicationContext().getCacheDir(), "temp.zip");
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(tempFile);

            byte[] buffer = new byte[1024];
            int bytesRead = 0;
            while ((bytesRead = in.read(buffer)) > 0) {
                out.write(buffer, 0, bytesRead);
            }
            out.close();
            in.close();
            File dest = new File(getApplicationContext().getFilesDir(), destination);
            if (!dest.exists()) {
                dest.mkdirs();
            }
            // The path is built the same way as dest above, so the extraction lands in the folder
            // just created.
            unzip(tempFile, getApplicationContext().getFilesDir().getPath() + "/" + destination);

            // Runs only when no exception escapes; unzip rethrows its errors, so a failed
            // extraction ends as a failure instead of reaching this.
            tempFile.delete();
            Log.d("DownloadAndUnzipWorker", "download audio success ");
            return Result.success();
        } catch (Exception e) {
            Log.d("DownloadAndUnzipWorker", "download audio fail =" + e);
            e.printStackTrace();
            // Result.failure ends the work without a WorkManager retry.
            return Result.failure();
        }
    }
}
