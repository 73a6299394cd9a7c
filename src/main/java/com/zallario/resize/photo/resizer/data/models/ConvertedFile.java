/*
 * Holds one conversion record's mutable state: its id, the output path, name and format, the input
 * format, a status code and two progress percentages. The output File, the full file name and the
 * size on disk are all derived from the stored path and name. isCompleted and hasError compare the
 * status code against the constants. reset rewinds status and progress for another attempt but
 * keeps the path, names and timestamp.
 */
package com.zallario.resize.photo.resizer.data.models;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row of the conversion history. Status codes: 0 starting, 1 uploading, 2 converting,
 * 3 downloading, 4 done, 5 failed. Two records are equal only when they are the same object.
 */
public class ConvertedFile {

    /**
     * Only three status codes have constants here. setStatus stores any int without a range check,
     * so isCompleted and hasError are both false for every other value.
     */
    public static final int STATUS_STARTING = 0;
    public static final int STATUS_DONE = 4;
    public static final int STATUS_FAILED = 5;

    // Formats BitmapFactory can decode, lower case and without a dot.
    private static final List<String> VALID_FORMATS =
            Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "gif");

    private Long id;
    private String outputPath;
    private String outputName;
    private String outputFormat;
    private String inputFormat;
    private int status;
    private Date lastModified;
    private int uploadPercentage;
    private int downloadPercentage;

    public ConvertedFile(Long id, String outputPath, String outputName, String outputFormat,
                         String inputFormat, int status, Date lastModified) {
        this.id = id;
        this.outputPath = outputPath;
        this.outputName = outputName;
        this.outputFormat = outputFormat;
        this.inputFormat = inputFormat;
        this.status = status;
        this.lastModified = lastModified;
    }

    public static boolean isFormatValid(String format) {
        // Lowercases with Locale.ROOT so the match does not depend on the device language. For
        // example, "JPG" becomes "jpg" and passes, ".jpg" fails because the list holds no dots,
        // and null returns false before any call is made.
        return format != null && VALID_FORMATS.contains(format.toLowerCase(Locale.ROOT));
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Null only while no output path is set.
     */
    public File getOutputFile() {
        return outputPath == null ? null : new File(outputPath);
    }

    /**
     * The file this record stands for on disk; the media scan and a retry read it.
     */
    public File getSourceFile() {
        // Unlike getOutputFile, this never returns null: with no path it still yields a File
        // object.
        return new File(outputPath == null ? "" : outputPath);
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public String getOutputName() {
        return outputName;
    }

    public void setOutputName(String outputName) {
        this.outputName = outputName;
    }

    public String getOutputFormat() {
        return outputFormat;
    }

    public String getOutputFileName() {
        // Joins name and format with a dot, so "photo" and "png" give "photo.png". A null part is
        // written as the text null by string concatenation.
        return outputName + "." + outputFormat;
    }

    public String getInputFormat() {
        return inputFormat;
    }

    public void setInputFormat(String inputFormat) {
        this.inputFormat = inputFormat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCompleted() {
        return status == STATUS_DONE;
    }

    public boolean hasError() {
        return status == STATUS_FAILED;
    }

    /**
     * Back to the starting state before a retry.
     */
    public void reset() {
        status = STATUS_STARTING;
        uploadPercentage = 0;
        downloadPercentage = 0;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public long getOutputFileSize() {
        File file = getOutputFile();
        // File.length() is 0 for a file that does not exist, so a missing path and a deleted
        // output both give 0.
        return file == null ? 0 : file.length();
    }

    public int getUploadPercentage() {
        return uploadPercentage;
    }

    public int getDownloadPercentage() {
        return downloadPercentage;
    }
}
