/*
 * Drives the home screen of a photo tool: it fills the history list and handles picking an image,
 * choosing an operation, naming the result, writing the output image and managing items already in
 * the list. A picked image goes from result() or handleIncomingIntent() to
 * prepareConversionProcess() and prepareUri(), then to setResizeChoiceSheet() and
 * selectOutputFormat(). From there it goes to setName() and the async tasks, then to
 * selectOutputName() and startConversion(). These steps share mutable fields rather than passing
 * values along: the source path, the input and output formats, the file name, the isSize/isResize
 * mode flags, the JPEG quality and the target size. So each step depends on the earlier ones
 * having set them. List actions work on currentConvertedFile, which onClickConvertedFile() must
 * set first.
 */
package com.zallario.resize.photo.resizer.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sellevex.premium.PremiumHelper;
import com.google.common.io.Files;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.cropper.CropperHelper;
import com.zallario.resize.photo.resizer.data.ConvertedFileDatabaseManager;
import com.zallario.resize.photo.resizer.data.models.ConvertedFile;
import com.zallario.resize.photo.resizer.home.adapter.MoreAppAndPremiumItem;
import com.zallario.resize.photo.resizer.home.async.AsyncBitmap;
import com.zallario.resize.photo.resizer.home.async.AsyncCompress;
import com.zallario.resize.photo.resizer.home.async.AsyncCrop;
import com.zallario.resize.photo.resizer.randombutton.RandomMoreApp;
import com.zallario.resize.photo.resizer.randombutton.RandomMoreAppManager;
import com.zallario.resize.photo.resizer.util.AdMobUtil;
import com.zallario.resize.photo.resizer.util.FileUtil;
import com.zallario.resize.photo.resizer.util.Foreground;
import com.zallario.resize.photo.resizer.util.PrefUtil;
import com.theartofdev.edmodo.cropper.CropImage;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.helper.Helper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class HomePresenter extends MvpBasePresenter<HomeContract.Presenter> implements HomeContract.Presenter {
    private Context context;
    private HomeContract.View homeView;
    private PremiumHelper premiumHelper;
    private PrefUtil prefUtil;
    private ConvertedFileDatabaseManager databaseManager;
    private FileUtil fileUtil;
    private ConvertedFile currentConvertedFile;
    /**
     * Paths from a "SELECTED_DOCS" pick; prepareConversionProcess rebuilds this list on each pick
     * that has no "SELECTED_MORE" extra, and only its first entry is processed.
     */
    private ArrayList<String> docPaths = new ArrayList<>();
    private RandomMoreAppManager randomMoreAppManager;
    private String selectedInputFormat;
    private String selectedOutputFormat;
    CropperHelper cropperHelper;
    private String sourceFileToConvert;
    public String sourceFilePath;
    private String resultSourcePath;
    private String fileName;
    private InputStream inputStream;
    private Uri croppedImageUri;
    private String imageFormat;
    /**
     * Quality passed to Bitmap.compress in prepareAutoImage; setResizeChoiceSheet overwrites it
     * for every menu entry it handles.
     */
    private int compressionQuality = 100;
    private ConvertedFile convertedFilePreview;

    private Uri incomingUri;

    /**
     * Target size in pixels for the resize mode, set by setSize and read only when isResize is
     * true.
     */
    private double newHeight = 0;
    private double newWidth = 0;
    /**
     * Mode flags: both false means crop, isSize alone means a quality-only rewrite, both true
     * means resize to newWidth by newHeight.
     */
    private boolean isSize = false;
    private boolean isResize = false;

    /**
     * Menu ids passed to prepareUri and setResizeChoiceSheet; prepareUri treats -1 as "no menu
     * chosen yet".
     */
    public static final int MENU_COMPRESS = 0;
    public static final int MENU_75_ID = 1;
    public static final int MENU_50_ID = 2;
    public static final int MENU_25_ID = 3;
    public static final int CROP = 4;
    public static final int MENU_MORE_CONVERSION_ID = 5;
    public static final int RESIZE_IMAGE = 6;


    public HomePresenter(Context context, HomeContract.View homeView, PremiumHelper premiumHelper, PrefUtil prefUtil, ConvertedFileDatabaseManager databaseManager, FileUtil fileUtil, RandomMoreAppManager randomMoreAppManager, CropperHelper cropperHelper) {
        this.context = context;
        this.homeView = homeView;
        // The view gets its presenter here, so the view can call back as soon as the constructor
        // returns.
        this.homeView.setPresenter(this);
        this.premiumHelper = premiumHelper;
        this.prefUtil = prefUtil;
        this.databaseManager = databaseManager;
        this.fileUtil = fileUtil;
        this.randomMoreAppManager = randomMoreAppManager;
        this.cropperHelper = cropperHelper;
    }

    public void setContext(Context context){
        this.context = context;
    }

    @Override
    public void start() {
        // Non-premium users get the ad views, the ad-style toolbar logo and a preloaded
        // interstitial; premium users only get the premium logo.
        if (!premiumHelper.isUserPremium()) {
            homeView.showNativeAdsHistory();
            homeView.showBottomNativeAd();
            homeView.showNonPremiumToolbarLogo();

            AdMobUtil.loadInterstitial();
        } else {
            homeView.showPremiumToolbarLogo();
        }
        homeView.showConvertedFileList(getItemList());

        // Create the default folder if it does not exist
        AppLaunchCount appInfo = AppLaunchCount.getInstance();
        // The launch count is read before the advertisement flag is checked below.
        appInfo.getLaunchCount();

        String path = fileUtil.getDefaultPath();
        File defaultFolder = new File(path);
        if(!defaultFolder.exists()){
            defaultFolder.mkdirs();
        }

        // When the flag allows an update, it is disabled straight away, so the next start that
        // reaches here returns early.
        if (!appInfo.canUpdateAdvertisement()) {
            return;
        }

        appInfo.disableUpdateAdvertisement();
    }

    private List<Object> getItemList() {
        List<Object> allConvertedFiles = databaseManager.getAllConvertedFiles();
        // Asks the manager for not-installed apps with an argument of 2; they only appear when the
        // promo row is added.
        List<RandomMoreApp> appList = randomMoreAppManager.pickAppsThatAreNotInstalled(2);
        if (!premiumHelper.isUserPremium()) {
            // The promo row goes at index 0, ahead of every converted file, and its flag argument
            // is always true inside this branch.
            allConvertedFiles.add(0, new MoreAppAndPremiumItem(appList, !premiumHelper.isUserPremium()));
        }
        return allConvertedFiles;
    }


    @Override
    public void onResume() {
        // The conversion use data is refreshed on every resume, before the premium check.
        prefUtil.updateConversionUse(context);
        // Only the premium case is handled: ad views are removed and the list is rebuilt, so the
        // leading promo row from getItemList drops out.
        if (premiumHelper.isUserPremium()) {
            homeView.removeNativeAdsHistory();
            homeView.removeBottomNativeAd();
            homeView.showConvertedFileList(getItemList());
            homeView.showPremiumToolbarLogo();
        }
    }

    @Override
    public void handleIncomingIntent(Intent intent) {
        if (intent.hasExtra(HomeActivity.INCOMING_URI)) {
            incomingUri = intent.getParcelableExtra(HomeActivity.INCOMING_URI);
            if (incomingUri != null) {
                // With write permission the Uri is handled at once. Clearing the action and
                // removing the extra means a later call with the same intent finds nothing to
                // process.
                if (homeView.getGrantedWriteExternalPermission()) {
                    prepareUri(incomingUri, -1);
                    intent.setAction("");
                    incomingUri = null;
                    intent.removeExtra(HomeActivity.INCOMING_URI);
                } else {
                    // Without permission incomingUri is kept and both storage and camera
                    // permissions are requested with the incoming-intent request codes.
                    homeView.requestWriteExternalPermission(HomeFragment.REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT);
                    homeView.requestCameraPermission(HomeFragment.REQUEST_CAMERA_PERMISSION_FROM_INCOMING_INTENT);
                }
            }
        }
    }

    @Override
    public void onClickAddNewFile() {
        // Clearing the selection makes goImageConverter fall back to sourceFileToConvert until a
        // list item is clicked again.
        currentConvertedFile = null;
        // The picker opens only when a free conversion is left or the user is premium; otherwise
        // the limit screen is shown.
        if (prefUtil.isFreeConversionAvailable(context) || premiumHelper.isUserPremium()) {
            homeView.showFileSelectionList();
        } else {
            homeView.showConversionLimit();
        }
    }

    @Override
    public void onGrantWritePermission() {
        fileUtil.createDefaultFolder();
    }

    @Override
    public void result(int requestCode, int resultCode, Intent data) {
        // Request 234 is the file-pick result; it is processed only when it succeeded and carries
        // data.
        if (requestCode == 234) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                prepareConversionProcess(data);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (result.getUri() != null) {
                        // croppedImageUri must be stored before onFinishCropping, which reopens
                        // its stream from this field rather than from its argument.
                        this.croppedImageUri = result.getUri();
                        onFinishCropping(result.getUri().toString());
                    } else
                        Toast.makeText(context, "Error en URI", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void prepareConversionProcess(Intent data) {
        // Three pick sources are tried in order: a "SELECTED_MORE" Uri extra, then the intent's
        // data string, then a "SELECTED_DOCS" path list. If none is present, an unsupported-format
        // message is shown.
        Uri imagePath = data.getParcelableExtra("SELECTED_MORE");
        if (imagePath != null) {
            if (imagePath.toString().contains("content://")) {
                try {
                    // The extension is read from the content Uri before copying, because the
                    // cached copy is named from it.
                    selectedInputFormat = fileUtil.getFileExtension(imagePath).toLowerCase();
                    imagePath = contentToFile(imagePath, context); // closed before function return destination file.
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (ConvertedFile.isFormatValid(selectedInputFormat)) {
                    // Content Uris are handled through the cached copy's file Uri, and only when
                    // the extension passes isFormatValid.
                    prepareUri(Uri.fromFile(new File(imagePath.getPath())), -1);
                }
            } else {
                selectedInputFormat = fileUtil.getFileExtension(imagePath).toLowerCase();
                if (ConvertedFile.isFormatValid(selectedInputFormat)) {
                    prepareUri(imagePath, -1);
                }
            }

        } else {

            docPaths = new ArrayList<>();
            Uri result;
            String path = data.getDataString();
            if (path != null) {
                result = Uri.parse(path);
                if (path.contains("content://")) {
                    try {
                        result = contentToFile(result, context); // closed before function return destination file.
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This branch sets the format without lowercasing, but prepareUri recomputes and
                // lowercases it anyway.
                selectedInputFormat = fileUtil.getFileExtension(result);
                prepareUri(result, -1);

            } else {
                if (data.getStringArrayListExtra("SELECTED_DOCS") != null) {
                    docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                    // Only the first selected document is turned into a Uri; the rest stay in
                    // docPaths.
                    result = Uri.fromFile(new File(docPaths.get(0)));
                    selectedInputFormat = fileUtil.getFileExtension(result);
                    prepareUri(result, -1);
                } else homeView.showNotSupportedFormat();
            }
        }
    }

    /**
     * This copies a content Uri into the cache as "temp.<ext>", so every call overwrites the
     * previous copy. The returned Uri is the file Uri of that copy. It is returned even when the
     * source could not be opened.
     */
    public Uri contentToFile(Uri path, Context context) throws IOException {
        String fileExtension = fileUtil.getFileExtension(path);
        // Create temp cached file;
        File destinationFile = new File(context.getCacheDir(), "temp." + fileExtension);
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(path);
            OutputStream output = new FileOutputStream(destinationFile);
            try {
                // Copies in 8 KB chunks until read returns -1 at end of stream; flush runs only
                // when the whole copy succeeded.
                byte[] buffer = new byte[8 * 1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The finally block closes both streams whether or not the copy failed.
                output.close();
                inputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(destinationFile);
    }

    @Override
    public void prepareUri(Uri imagePath, int menuId) {
        try {
            // Opening the stream doubles as an existence check: a FileNotFoundException shows the
            // unsupported-format message instead of the option sheet.
            inputStream = context.getContentResolver().openInputStream(imagePath);
            // The same Uri string is stored twice; sourceFilePath feeds decoding and naming, while
            // sourceFileToConvert is only read by goImageConverter.
            sourceFilePath = imagePath.toString();
            sourceFileToConvert = imagePath.toString();
            selectedInputFormat = fileUtil.getFileExtension(imagePath).toLowerCase();
            if (ConvertedFile.isFormatValid(selectedInputFormat)) {
                // With a menu id (from onClickConvertConvertedFile) the chosen operation starts
                // directly. MENU_COMPRESS opens the compress sheet instead, and -1 opens the full
                // option sheet.
                if (menuId != -1) {
                    //menuId - int que es posicion del menu seleccionada.
                    if (menuId != MENU_COMPRESS) {
                        setResizeChoiceSheet(menuId);
                    } else
                        homeView.showCompressChoice(getConversionChoiceSheetId(selectedInputFormat), getConversionChoiceSheetTitle(selectedInputFormat));
                } else {
                    homeView.showConversionChoices(getConversionChoiceSheetId(selectedInputFormat), getConversionChoiceSheetTitle(selectedInputFormat));
                }
            } else {
                homeView.showNotSupportedFormat();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            homeView.showNotSupportedFormat();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setResizeChoiceSheet(int menuId) throws IOException {
        // The three size menu entries only differ in the JPEG quality they set (41, 26 or 11).
        // CROP keeps quality 100 with both flags false, so prepareAutoImage writes to the cache
        // folder.
        switch (menuId) {
            case MENU_75_ID:
                isSize = true;
                isResize = false;
                compressionQuality = 41;
                selectOutputFormat(selectedInputFormat);
                break;
            case MENU_50_ID:
                isSize = true;
                isResize = false;
                compressionQuality = 26;
                selectOutputFormat(selectedInputFormat);
                break;
            case MENU_25_ID:
                isSize = true;
                isResize = false;
                compressionQuality = 11;
                selectOutputFormat(selectedInputFormat);
                break;
            case CROP:
                isSize = false;
                isResize = false;
                compressionQuality = 100;
                selectOutputFormat(selectedInputFormat);
                break;
            case MENU_MORE_CONVERSION_ID:
                // This entry leaves the mode flags and quality from the previous choice unchanged.
                selectMoreConversion();
                break;

            case RESIZE_IMAGE:
                // Resize sets both flags before the dialog and AsyncBitmap start, since
                // prepareAutoImage reads them to pick the folder and the scaling path.
                isSize = true;
                isResize = true;
                compressionQuality = 100;
                homeView.showCustomDialogWait();

                new AsyncBitmap(HomeActivity.getFragment()).execute(this, sourceFilePath);
                break;
        }

    }

    @Override
    public void setSize(double height, double width) {
        // Stored dimensions are only used by the matrix scaling in prepareAutoImage when isResize
        // is true; after storing them, the flow moves on to the naming step.
        newHeight = height;
        newWidth = width;
        selectOutputFormat(selectedInputFormat);
    }

    @Override
    public Bitmap getBitmap(String path) {
        // The path is parsed as a Uri and opened twice through the content resolver: first to read
        // only the bounds, then to decode pixels.
        Uri uri = Uri.parse(path);
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);

            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(in, null, o);
            if (in != null) {
                in.close();
            }

            int scale = 1;
            // Finds the smallest scale whose pixel count divided by scale squared is at most
            // 4,000,000. For 4000x3000 (12,000,000 pixels), scale 1 fails and scale 2 gives
            // 3,000,000, so the loop stops at 2.
            while ((o.outWidth * o.outHeight) * (1.0 / Math.pow(scale, 2)) > 4000000) {
                scale++;
            }

            Bitmap b = null;
            in = context.getContentResolver().openInputStream(uri);
            if (in != null) {
                // Above the limit the image is decoded with inSampleSize set to scale, so the
                // 4000x3000 example decodes at about 2000x1500.
                if (o.outWidth * o.outHeight > 4000000) {
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    opt.inSampleSize = scale;
                    b = BitmapFactory.decodeStream(in, null, opt);
                } else {
                    if (scale > 1) {
                        scale--;
                        // scale to max possible inSampleSize that still yields an image
                        // larger than target
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        opt.inSampleSize = scale;
                        Bitmap b2 = BitmapFactory.decodeStream(in, null, opt);
                        int height = b2.getHeight();
                        int width = b2.getWidth();
                        // Target dimensions keep the aspect ratio with an area of 4,000,000. For
                        // 4000x2000, the ratio is 2, y = sqrt(2,000,000) ≈ 1414 and x ≈ 2828.
                        double y = Math.sqrt(4000000 / (((double) width) / height));
                        double x = (y / height) * width;
                        b = Bitmap.createScaledBitmap(b2, (int) x, (int) y, true);
                        b2.recycle();
                        System.gc();
                    } else {
                        // At or below 4,000,000 pixels the loop never advances scale, so the image
                        // is decoded at full size.
                        b = BitmapFactory.decodeStream(in);
                    }
                }
            }
            if (in != null) {
                in.close();
            }
            return b;
        } catch (IOException e) {
            // Any I/O failure yields null, which prepareAutoImage turns into a
            // FileNotFoundException.
            return null;
        }
    }

    /**
     * Writes the current source image as fileName plus "." plus format and returns its absolute
     * path. It also leaves resultSourcePath and inputStream pointing at the new file.
     */
    public String prepareAutoImage(String format) {
        File output = null;
        imageFormat = format;
        selectedOutputFormat = format;
        try {
            String folder;
            // Crop mode (neither flag) writes to the app cache; both size modes write to the
            // default output folder.
            if (!isResize && !isSize) {
                folder = context.getCacheDir().getAbsolutePath() + File.separator;
            } else {
                folder = fileUtil.getDefaultPath();
            }
            String outputFileName = fileName + "." + selectedOutputFormat;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            Bitmap bmp = getBitmap(sourceFilePath);
            if (bmp == null) throw new FileNotFoundException(sourceFilePath);
            Bitmap scaledBitmap;
            //Aqui realizo el escalado de la imagen.
            if (!isResize) {
                // Without resize the bitmap is copied at its own width and height, so only the
                // quality setting changes the output.
                scaledBitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true);
            } else {
                Matrix m = new Matrix();
                // Scales each axis separately to reach the stored size. For a 2000x1000 bitmap
                // with newWidth 500 and newHeight 250, both factors are 0.25.
                m.postScale((float) newWidth / bmp.getWidth(), (float) newHeight / bmp.getHeight());
                scaledBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
            }

            OutputStream out = new FileOutputStream(folder + outputFileName);

            // PNG is used only when resizing and the format string equals "png". Every other case
            // writes JPEG at compressionQuality.
            if (isResize && imageFormat.equals("png")){
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, compressionQuality, out);
            } else{
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, out);
            }
            out.flush();
            out.close();

            output = new File(folder + outputFileName);
            // A fresh stream on the written file replaces the shared inputStream field.
            inputStream = context.getContentResolver().openInputStream(Uri.fromFile(output));
            resultSourcePath = output.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // Returns null when memory runs out, and an empty string when the source could not be
            // decoded or an I/O error hit before the output file was set.
            return null;
        }
        if (output != null) {
            return output.getAbsolutePath();
        } else {
            return "";
        }
    }

    public void startCrop(String path) {
        if (ConvertedFile.isFormatValid(selectedInputFormat)) {
            cropperHelper.crop(path);
        }
    }

    private String copyFile(String outputPath) {
        // Copies only happen when this fixed folder under external storage already exists;
        // otherwise null is returned.
        String folderPath = Environment.getExternalStorageDirectory() + File.separator + "Documents" + File.separator + "Photo Resizer/";

        if (new File(folderPath).exists()) {
            File sourceLocation = new File(outputPath);
            // The copy is named from fileName and the input format, not the output format.
            File targetLocation = new File(folderPath, fileName + "." + selectedInputFormat);

            if (sourceLocation.exists()) {
                try {
                    Files.copy(sourceLocation, targetLocation);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The target path is returned whenever the folder exists, even if the source was
            // missing or the copy threw.
            return targetLocation.getPath();
        }
        return null;
    }


    @Override
    public void onFinishCropping(String path) {
        resultSourcePath = path.substring(7);
        try {
            // Reopens the stream from the crop result Uri that result() stored in croppedImageUri, so
            // that field must be set before this runs.
            inputStream = context.getContentResolver().openInputStream(croppedImageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        selectOutputName(resultSourcePath);
    }

    @Override
    public void selectOutputFormat(String format) {
        selectedOutputFormat = format;
        // The suggested name is the source file name with ".<input format>" removed;
        // "/x/photo.jpg" with format "jpg" gives "photo".
        String name = new File(sourceFilePath).getName().replace("." + selectedInputFormat, "");
        homeView.showEnterOutputName(name);
    }


    @Override
    public boolean isOutputNameTaken(String newFileName) {
        // A name counts as taken only when a file with that name and the input format exists
        // somewhere under the output folder tree.
        List<File> files = loadFiles();
        for (File file : files) {
            if (file.getName().equals(newFileName + "." + selectedInputFormat)) return true;
        }
        return false;
    }

    private List<File> loadFiles() {
        List<File> files = new ArrayList<>();
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Documents" + File.separator + "Photo Resizer");
        // Walks the folder breadth-first with a queue: directories are expanded into their
        // children and only plain files are collected.
        Queue<File> fileTreeTraverser = new LinkedList<>();
        fileTreeTraverser.addAll(Arrays.asList(file.listFiles()));
        while (!fileTreeTraverser.isEmpty()) {
            file = fileTreeTraverser.remove();
            if (file.isDirectory()) {
                fileTreeTraverser.addAll(Arrays.asList(file.listFiles()));
            } else {
                files.add(file);
            }
        }
        return files;
    }

    private void replaceName(String sourceFilePath) {
        String[] names = Uri.parse(sourceFilePath).getLastPathSegment().split("/");
        sourceFilePath.replace(names[names.length - 1], fileName + "." + selectedInputFormat);
    }

    @Override
    public void selectOutputName(String imagePath) {
        String newPath = imagePath;
        // Crop mode copies the cropped file into the output folder first, and newPath becomes the
        // copy's path.
        if (!isSize) {
            newPath = copyFile(imagePath);
        }
        replaceName(newPath);
        ConvertedFile convertedFile;
        // Size modes store the provisional record that setName built. Crop mode creates a new
        // record from the copied path, format and fileName.
        if (isSize){
            convertedFile = databaseManager.insertConvertedFile(convertedFilePreview);
        } else {
            convertedFile = databaseManager.insertNewConvertedFile(newPath, selectedOutputFormat, fileName);
        }
        // The input format field is overwritten with the output format before the record is saved
        // and added to the list.
        convertedFile.setInputFormat(selectedOutputFormat);
        convertedFile.setOutputPath(newPath);
        databaseManager.updateConvertedFile(convertedFile);
        homeView.addNewListItem(convertedFile);
        // Crop results are finished by AsyncCrop, while size results are marked done here through
        // startConversion.
        if (!isSize) {
             new AsyncCrop().execute(convertedFile, databaseManager, homeView, this);
            processAdvertisementBeforeStartConversion();
        } else {
            startConversion(convertedFile);
        }
    }

    @Override
    public void setName(String fileName) {
        this.fileName = fileName;
        // Both modes show the wait dialog and start AsyncCompress with the presenter, view and
        // input format. Only size modes also run the ad check and build the provisional record
        // that selectOutputName inserts.
        if (isSize) {
            homeView.showCustomDialogWait();
            new AsyncCompress().execute(this, homeView, selectedInputFormat);
            processAdvertisementBeforeStartConversion();
            convertedFilePreview = databaseManager.createProvisionalConvertedFile("", selectedInputFormat, this.fileName);
            convertedFilePreview.setLastModified(new Date());
            convertedFilePreview.setStatus(ConvertedFile.STATUS_STARTING);
            convertedFilePreview.setOutputPath("");
        } else {
            homeView.showCustomDialogWait();
            new AsyncCompress().execute(this, homeView, selectedInputFormat);
        }
    }

    public void processAdvertisementBeforeStartConversion() {
        if (!premiumHelper.isUserPremium()) {
            // The +1 stands for the conversion now starting, since startConversion is what adds to
            // the stored count. With a stored count of 1 or 3 the premium offer is shown.
            int count = prefUtil.getConversionUseCount(context) + 1;
            if (count == 2 || count == 4) {
                homeView.showPremium();
            }
        }
    }

    @Override
    public void startConversion(ConvertedFile convertedFile) {
        // Marks the record done and saves it after adding to the use count; the list row is
        // refreshed first.
        homeView.updateListItemView(convertedFile.getId());
        prefUtil.addConversionUseCount(context);
        convertedFile.setLastModified(new Date());
        convertedFile.setStatus(ConvertedFile.STATUS_DONE);
        databaseManager.updateConvertedFile(convertedFile);

        // A media scan of the record's source file is requested so other apps can see it.
        Uri uri = Uri.fromFile(convertedFile.getSourceFile());
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(mediaScanIntent);

        // if app is background, app will push notification when conversion is completed.
        if (Foreground.get().isBackground()) {
            homeView.showCompletedConvertedFileNotification(convertedFile.getId(), convertedFile.getOutputFileName());
        }

    }

    @Override
    public void onClickConvertedFile(ConvertedFile convertedFile) {
        currentConvertedFile = convertedFile;
        // Completed items show the full menu only if the output file is still on disk. Errored
        // items get the retry menu, and items in neither state show nothing.
        if (currentConvertedFile.isCompleted()) {
            if (currentConvertedFile.getOutputFile().exists()) {
                homeView.showCompletedConvertedFileMenu(R.menu.menu_converted_file);
            } else {
                homeView.showFileNotFoundMenu();
            }
        } else if (currentConvertedFile.hasError()) {
            homeView.showInCompleteConvertedFileMenu();
        }
    }

    @Override
    public void onClickPreviewConvertedFile() {

        if (currentConvertedFile.getOutputFile().exists()) {
            // Previews go through a content Uri from the app's FileProvider (package name plus
            // ".provider"), with the MIME type looked up from the output format.
            Uri imageUri = FileProvider.getUriForFile(context,
                    context.getApplicationContext()
                            .getPackageName() + ".provider", currentConvertedFile.getOutputFile());

            String imageMime = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(currentConvertedFile.getOutputFormat());
            homeView.showPreviewConvertedFile(imageUri, imageMime, currentConvertedFile.getOutputFormat());
        } else {
            homeView.showFileNotFound();
        }
    }

    @Override
    public void onClickShareConvertedFile(Context context) {
        File sharedImageFile = currentConvertedFile.getOutputFile();

        Uri imageUri;
        // From API 23 on, sharing uses the FileProvider content Uri; older versions pass the raw
        // file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      imageUri = FileProvider.getUriForFile(context,
                    context.getApplicationContext()
                            .getPackageName() + ".provider",
                    sharedImageFile);
        else
            imageUri = Uri.fromFile(sharedImageFile);

        String imageMime = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(currentConvertedFile.getOutputFormat());
        homeView.showShareConvertedFile(imageUri, imageMime);
    }

    @Override
    public void onClickSearchImage() {
        homeView.showSearchImage(currentConvertedFile);
    }

    @Override
    public void onClickRenameConvertedFile() {
        homeView.showRenameConvertedFile(currentConvertedFile.getOutputFileName());
    }

    @Override
    public void onClickConvertConvertedFile(int menuId) {
        if (prefUtil.isFreeConversionAvailable(context) || premiumHelper.isUserPremium()) {
            prepareUri(Uri.fromFile(currentConvertedFile.getOutputFile()), menuId);
        } else {
            homeView.showConversionLimit();
        }
    }

    @Override
    public void renameConvertedFile(String newName) {
        // Uniqueness is checked against the database names only. On success the file is renamed on
        // disk, rescanned, and the record and row are updated.
        if (!databaseManager.checkNameExist(newName)) {
            currentConvertedFile.setOutputName(newName);
            String newPath = fileUtil.renameFile(currentConvertedFile.getOutputFile(), newName, currentConvertedFile.getOutputFormat());
            currentConvertedFile.setOutputPath(newPath);

            Uri uri = Uri.fromFile(new File(newPath));

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(mediaScanIntent);

            databaseManager.updateConvertedFile(currentConvertedFile);
            homeView.updateListItemView(currentConvertedFile.getId());
        } else {
            homeView.showNameIsTaken(newName);
        }
    }

    @Override
    public void onClickDeleteConvertedFile() {
        homeView.showDeleteConvertedFile(currentConvertedFile.getOutputFileName());
    }

    // REMOVE ITEM VIEW FROM LIST;
    @Override
    public void deletedConvertedFile() {
        // REMOVE RELATED FILE;
        File file = currentConvertedFile.getOutputFile();
        if (file != null && file.exists()) {
            // The MediaStore row is matched by its DATA path, and the file itself is deleted only
            // when at least one row was removed.
            int counterDelete = context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()});
            if (counterDelete > 0)
                file.delete();
        }

        // The record and list row are removed whether or not the file existed or was deleted.
        databaseManager.deleteConvertedFile(currentConvertedFile);
        homeView.removeListItem(currentConvertedFile.getId());
    }

    @Override
    public void onClickRetry() {
        // Retry resets the record and restores its input format from the source file's extension,
        // then goes straight to startConversion, which marks it done.
        currentConvertedFile.reset();
        currentConvertedFile.setInputFormat(
                fileUtil.getFileExtension(Uri.fromFile(currentConvertedFile.getSourceFile())));
        databaseManager.updateConvertedFile(currentConvertedFile);
        homeView.updateListItemView(currentConvertedFile.getId());
        startConversion(currentConvertedFile);
    }

    @Override
    public void onClickSetting() {
        homeView.showSettingActivity();
    }

    @Override
    public void selectMoreConversion() {
        homeView.showMoreConversion();
    }

    @Override
    public void onClickRandomMoreApp(RandomMoreApp randomMoreApp) {
        homeView.showPlayStoreForApp(randomMoreApp.getPackageName());
    }

    @Override
    public void goImageConverter(Activity activity) {
        // Sends the selected list item's output, or the last picked source when nothing is
        // selected, to an external app through Helper.shareImageToApp.
        if (currentConvertedFile != null) {
            Helper.shareImageToApp(activity, currentConvertedFile.getOutputFile(), "com.zenvafen.imageconverter", "com.zenvafen.imageconverter.LoadingActivity");
        } else {
            Helper.shareImageToApp(activity, new File(Uri.parse(sourceFileToConvert).getPath()), "com.zenvafen.imageconverter", "com.zenvafen.imageconverter.LoadingActivity");
        }
    }

    @Override
    public void onDestroy() {

    }

    public Context getContext() {
        return context;
    }

    /**
     * Exposes the mode flags, presumably to the async tasks, since the presenter is passed to
     * them.
     */
    public boolean getIsSize() {
        return isSize;
    }

    public boolean getIsResize() {
        return isResize;
    }

    @Override
    public int getConversionChoiceSheetId(String inputFormat) {
        return 0;
    }

    @Override
    public int getConversionChoiceSheetTitle(String inputFormat) {
        return R.string.select_option;
    }
}
