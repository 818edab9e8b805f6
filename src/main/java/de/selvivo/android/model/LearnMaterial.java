/*
 * Describes one downloadable learning file as a Realm object keyed by uid, with name, size, size
 * unit and download URL read from JSON. Two extra flags track whether the file is downloading or
 * being prepared and are set only through their setters. getDownloadedMedia locates the local copy
 * by handing the context, a path and the material's name to FileUtils.
 */
package de.selvivo.android.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.utils.FileUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.File;

public class LearnMaterial extends RealmObject {

    @PrimaryKey
    private String uid;

    @SerializedName("name")
    private String name;
    @SerializedName("sizeMetric")
    private String sizeMetric;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    /**
     * The size is a bare number whose unit comes separately in sizeMetric, so both are needed to
     * show it.
     */
    @SerializedName("size")
    private double size;

    /**
     * Neither flag has a SerializedName key; both hold local download status, and Realm stores
     * them like the other fields.
     */
    private boolean isDownloading;
    private boolean isPreparing;

    /**
     * The file is found by the material's name inside the given path, so two materials with the
     * same name in one path resolve to the same file.
     */
    public File getDownloadedMedia(Context context, String path) {
        return FileUtils.getDownloadedLearningMaterial(context, path, getName());
    }

    public String getName() {
        return this.name;
    }

    public String getSizeMetric() {
        return this.sizeMetric;
    }

    public double getSize() {
        return this.size;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloading(boolean downloading) {
        this.isDownloading = downloading;
    }

    public boolean isDownloading() {
        return this.isDownloading;
    }

    public void setPreparing(boolean preparing) {
        this.isPreparing = preparing;
    }

    public boolean isPreparing() {
        return this.isPreparing;
    }

    public String getUid() {
        return this.uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSizeMetric(String sizeMetric) {
        this.sizeMetric = sizeMetric;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
