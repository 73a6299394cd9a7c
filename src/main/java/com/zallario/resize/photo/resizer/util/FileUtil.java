/*
 * Manages the folder where converted images are saved, defaulting to Documents/Photo Resizer under
 * external storage, and stores the chosen folder in preferences under DEFAULT_SAVE_PATH.
 * getConvertedFilePath seeds that preference on first use and falls back to the default folder
 * when the stored one no longer exists. Saving a path, copying a downloaded file and renaming a
 * file all resolve their target folder through it. It also derives a file extension from a Uri.
 */
package com.zallario.resize.photo.resizer.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.zallario.resize.photo.resizer.data.models.ConvertedFile;

import es.dmoral.prefs.Prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Preference key under which the save folder is stored, not a path itself.
     */
    public static final String DEFAULT_SAVE_PATH = "DEFAULT_SAVE_PATH";

    private Context context;
    private String defaultPath;
    private String docPath;

    public FileUtil(Context context){
        this.context = context;
        docPath = Environment.getExternalStorageDirectory()+File.separator+"Documents";
        // Ends with a separator, unlike docPath; both are computed once, in the constructor.
        defaultPath = Environment.getExternalStorageDirectory()+ File.separator+"Documents"+
            File.separator+"Photo Resizer"+File.separator;
    }

    public String getDefaultPath() {
        return defaultPath;
    }

    public void createDefaultFolder(){
        File docFile = new File(docPath);
        //create Document folder if not existent
        if(!docFile.exists()){
            // mkdir creates only the last path component, so Documents has to exist before the app
            // folder inside it can be made; mkdir results are not checked.
            docFile.mkdir();
        }

        //creating the app folder inside Documents
        File imagesFile = new File(defaultPath);
        imagesFile.mkdir();
    }

    public File getConvertedFilePath(){

        // On first use the default folder is created and its path stored, so the read below always
        // finds a value.
        if(!Prefs.with(context).contains(DEFAULT_SAVE_PATH)){

            createDefaultFolder();

            Prefs.with(context).write(DEFAULT_SAVE_PATH,defaultPath);
        }



        File path = new File(Prefs.with(context).read(DEFAULT_SAVE_PATH));
        // A missing stored folder does not rewrite the preference; only the returned File falls
        // back to the default.
        if(path.exists())
            return path;
        else
            return new File(defaultPath);

    }


    /**
     * Example: an existing "/sdcard/Pictures" is stored and returned; a path that does not exist
     * rewrites the currently resolved folder, so the previous choice or the default stays.
     */
    public String saveConvertedFilePath(String filePath){

        //checking that the filePath is valid one, if not, save the default one
        if(new File(filePath).exists())
            Prefs.with(context).write(DEFAULT_SAVE_PATH,filePath);
        else
            Prefs.with(context).write(DEFAULT_SAVE_PATH,getConvertedFilePath().getAbsolutePath());

        return getConvertedFilePath().getAbsolutePath();
    }

    public String getFileExtension(Uri uri){

        // Content Uris get the extension from the resolver's MIME type, e.g. "image/png" gives
        // "png"; other Uris take it from the path string.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            return mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } else {
            return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
        }
    }



    public void writeDownloadConvertedFile(final ConvertedFile convertedFile,
            File downloadedFile, CopyFileCallback callback){

        createDefaultFolder();

        try{
            InputStream in = new FileInputStream(downloadedFile);

            // Example: output name "photo" with format "jpg" gives "photo.jpg"; FileOutputStream
            // overwrites an existing file with that name.
            String originalName = convertedFile.getOutputName()+"." +convertedFile.getOutputFormat();
            String path = getConvertedFilePath()+File.separator+originalName;
            OutputStream out = new FileOutputStream(new File(path));
            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies in 1024-byte chunks until read returns -1 at end of the source.
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }

            in.close();
            out.flush();
            out.close();


            // Gets the full destination path, only after both streams are closed.
            callback.onSuccess(path);

        }catch (Exception e){
            e.printStackTrace();
            // Any exception, including a missing source file, ends in onFailure.
            callback.onFailure();
        }
    }

    /**
     * Moves the file into the current save folder under the new name; on success returns the new
     * path, otherwise the unchanged original path.
     */
    public String renameFile(File original, String newName, String extension){

        if(original.exists()){
            File newFile = new File(getConvertedFilePath()+File.separator+newName+"." +extension);
            if(original.renameTo(newFile)){
                return newFile.getAbsolutePath();
            }
        }
        return original.getAbsolutePath();
    }


    public interface CopyFileCallback {
        void onSuccess(String path);
        void onFailure();
    }
}
