/*
 * The home screen fragment acts as the view half of a presenter pair. It binds the converted-file
 * list and toolbar controls, and turns taps on the list, the add button, bottom sheets and dialogs
 * into calls on the presenter. In return it renders what the presenter asks for: dialogs, bottom
 * sheets, ads, notifications, and share, preview or store intents. The presenter arrives through
 * setPresenter, and the lifecycle callbacks, activity results and permission results are all
 * forwarded to it. Storage and camera permissions gate adding a file and the conversion menus. A
 * permission result is routed by its request code either back into adding a file or into
 * re-handling the host activity's intent.
 */
package com.zallario.resize.photo.resizer.home;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.kennyc.bottomsheet.menu.BottomSheetMenu;
import com.zallario.resize.photo.resizer.App;
import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.customdialogs.CustomDialogResize;
import com.zallario.resize.photo.resizer.customdialogs.CustomDialogWait;
import com.zallario.resize.photo.resizer.data.models.ConvertedFile;
import com.zallario.resize.photo.resizer.home.adapter.ConvertedFileAdapter_Test;
import com.zallario.resize.photo.resizer.moreconversion.MoreConversionActivity;
import com.zallario.resize.photo.resizer.randombutton.RandomMoreApp;
import com.zallario.resize.photo.resizer.searchimage.SearchImageActivity;
import com.zallario.resize.photo.resizer.settings.SettingsActivity;
import com.zallario.resize.photo.resizer.util.ActivityUtils;
import com.zallario.resize.photo.resizer.util.AdMobUtil;
import com.zallario.resize.photo.resizer.util.PrefUtil;
import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.ads.UnifiedNativeAdAdvanceLoader;
import com.zenvafen.ads.UnifiedNativeAdAdvanceLoader.UnifiedNativeAdAdvanceType;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.Helper;

import droidninja.filepicker.FilePickerBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class HomeFragment extends Fragment implements HomeContract.View {

    /**
     * These request codes tell onRequestPermissionsResult what to resume after a grant. The plain
     * codes restart the add-new-file flow. The FROM_INCOMING_INTENT codes re-run
     * handleIncomingIntent on the host activity's current intent.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 0;
    public static final int REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT = 1;
    public static final int REQUEST_CAMERA_PERMISSION = 2;
    public static final int REQUEST_CAMERA_PERMISSION_FROM_INCOMING_INTENT = 3;
    /**
     * Set by newInstance and on each attach, and shared by every instance. Dialog listeners and the
     * premium launcher read it instead of getActivity().
     */
    private static AppCompatActivity activity;
    @BindView(R.id.file_recycler_view)
    RecyclerView fileRecyclerView;
    @BindView(R.id.add_new_file_fab)
    FloatingActionButton addNewFileFab;

    /**
     * Injected in onCreate through the application component. showConversionLimit reads the limit
     * from it to fill the warning message.
     */
    @Inject
    PrefUtil prefUtil;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.setting_button)
    ImageView settingImage;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.history_native_layout)
    RelativeLayout historyNativeLayout;

    @BindView(R.id.banner_parent)
    RelativeLayout bannerParent;

    @BindView(R.id.go_premium_layout)
    RelativeLayout goPremiumLayout;

    /**
     * Read at view creation to hide the go-premium layout. It is also read each time a dialog is
     * built, to choose between an ad id and an empty one.
     */
    @Inject
    PremiumHelper premiumHelper;

    @Inject
    OtherPlansPanelLauncher otherPlansPanelLauncher;
    @Inject
    LimitedOfferPanelLauncher limitedOfferPanelLauncher;

    @BindView(R.id.free_toolbar_icon_image_view)
    ImageView freeToolbarIconImageView;
    @BindView(R.id.premium_toolbar_icon_image_view)
    ImageView premiumToolbarIconImageView;

    /**
     * Assigned only through setPresenter. onResume and onViewCreated check it for null. Click
     * handlers, onDestroy, onActivityResult and the dialog listeners call it directly, so it must
     * be set before the user can interact.
     */
    HomeContract.Presenter presenter;
    /**
     * Created once in onCreate. Because the instance is retained, the same adapter is reattached
     * each time onCreateView builds a new view.
     */
    private ConvertedFileAdapter_Test convertedFileAdapter;
    /**
     * Lifecycle callbacks pause, resume and destroy this ad view only when it is non-null.
     */
    private NativeExpressAdView nativeExpressAdView;
    @BindView(R.id.more_apps_layout)
    RelativeLayout moreAppsLayout;


    /**
     * Stores the activity in the static field before the fragment exists. onAttach overwrites it
     * later with whatever context the fragment is attached to.
     */
    public static HomeFragment newInstance(AppCompatActivity mainActivity) {
        activity = mainActivity;

        return new HomeFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, because that method reads premiumHelper to
        // decide whether to show the go-premium layout.
        App.getInstance().getApplicationComponent().inject(this);

        AdMobUtil.init(getContext());
        // With retain-instance on, a configuration change keeps this object, so onCreate and the
        // adapter creation do not run again. Only onCreateView runs again, rebuilding and
        // rebinding the views.
        setRetainInstance(true);
        convertedFileAdapter = new ConvertedFileAdapter_Test(getContext(), this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every visible row whenever the screen returns to the foreground.
        if (convertedFileAdapter != null) {
            convertedFileAdapter.notifyDataSetChanged();
        }
        if (nativeExpressAdView != null) nativeExpressAdView.resume();
        if(presenter!=null){
            presenter.onResume();
            // The host activity's current intent is handed to the presenter on every resume. The
            // same intent can therefore reach handleIncomingIntent more than once.
            presenter.handleIncomingIntent(getActivity().getIntent());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (nativeExpressAdView != null) nativeExpressAdView.pause();
    }

    @Override
    public View onCreateView(@Nonnull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated unattached, and ButterKnife then fills every @BindView field from
        // it. All field-based view access below depends on this order.
        View root = inflater.inflate(R.layout.fragment_home_remove_nested_scroll, container, false);
        ButterKnife.bind(this, root);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                layoutManager.getOrientation());
        fileRecyclerView.addItemDecoration(dividerItemDecoration);
        fileRecyclerView.setLayoutManager(layoutManager);
        fileRecyclerView.setNestedScrollingEnabled(false);
        fileRecyclerView.setAdapter(convertedFileAdapter);
        ((SimpleItemAnimator) fileRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        addNewFileFab.setOnClickListener(view -> {
            // Adding a file needs both storage and camera permission. If either is missing, both
            // are requested in one call under REQUEST_STORAGE_PERMISSION. The result handler
            // inspects only the first result, which is storage. Example: storage granted and
            // camera denied gives grantResults[0] as granted, so the add flow continues.
            if (getGrantedWriteExternalPermission() && getGrantedCameraPermission())
                presenter.onClickAddNewFile();
            else
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        REQUEST_STORAGE_PERMISSION
                );
        });

        settingImage.setOnClickListener(view -> presenter.onClickSetting());

        moreAppsLayout.setOnClickListener(view -> showMoreAppsActivity());

        // The premium check runs only here, at view creation. The click listener below is set even
        // when the layout is hidden.
        if (premiumHelper.isUserPremium())
            goPremiumLayout.setVisibility(View.GONE);
        goPremiumLayout.setOnClickListener(view -> showPremium());

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // start runs after the views and adapter are bound, so anything the presenter pushes to
        // the list or toolbar has somewhere to go.
        if(presenter!=null)
            presenter.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told first, then the ad view is released if one exists.
        presenter.onDestroy();
        if (nativeExpressAdView != null) nativeExpressAdView.destroy();
    }

    @Override
    public void showNativeAdsHistory() {

        // Builds and loads a native ad meant for the history list. When the ad arrives, the
        // adapter inserts it and the list jumps back to its first row. If the load never succeeds,
        // the list is left as it is.
        UnifiedNativeAdAdvanceLoader
                .create(getContext())
                .adType(UnifiedNativeAdAdvanceType.APP_INSTALL)
                .key(getString(R.string.history_native_ad_id))
                .forRecyclerView(true)
                .loadForRecyclerView(unifiedNativeAd -> {
                    convertedFileAdapter.insertNativeAds(unifiedNativeAd);
                    fileRecyclerView.scrollToPosition(0);
                });
    }

    @Override
    public void showBottomNativeAd() {

        // Loads a native banner straight into bannerParent as a static view, unlike the history
        // ad, which goes through the adapter.
        UnifiedNativeAdAdvanceLoader
                .create(getContext())
                .adType(UnifiedNativeAdAdvanceType.APP_INSTALL_BANNER)
                .into(bannerParent)
                .key(getString(R.string.bottom_native_banner_ad_id))
                .forRecyclerView(false)
                .loadForStaticView();
    }

    @Override
    public void removeNativeAdsHistory() {
        // Both steps are needed. Clearing the children drops the ad, and GONE stops the empty
        // container from taking up layout space.
        historyNativeLayout.removeAllViews();
        historyNativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeBottomNativeAd() {
        // Clears the banner container the same way, so no blank strip is left at the bottom.
        bannerParent.removeAllViews();
        bannerParent.setVisibility(View.GONE);
    }

    private void showDenyPermissionAdviceDialog() {
        // Shown after any denied permission request. The dialog cannot be cancelled, so the user
        // must press a button. Only the positive button has a handler: it opens the system
        // app-details screen, where the permission can be granted by hand. The negative button
        // just closes the dialog. Premium users get an empty ad id.
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.ZALLARIO)
                .title(R.string.app_name)
                .titleIconRes(R.mipmap.ic_launcher)
                .message(R.string.deny_permission_advice)
                .positive(R.string.go_to_app_setting)
                .negative(R.string.close)
                .cancelable(false)
                .adId(premiumHelper.isUserPremium() ? "" : getResources().getString(R.string.custom_dialog_ad_id))
                .build(getContext());
        // Set buttons
        dialog.setButtonListener(b -> {
            switch (b) {
                case POSITIVE:
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Builds a package URI from the static activity's package name, which the
                    // app-details settings action expects as its data.
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                    break;
            }
        });
        dialog.show(getFragmentManager());
    }

    @Override
    public boolean getGrantedWriteExternalPermission() {
        // Anything other than PERMISSION_GRANTED, including a denial, counts as false.
        return ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean getGrantedCameraPermission() {
        // Same check as the storage one, for the camera permission. The add button and the
        // conversion menus need both checks to pass.
        return ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestWriteExternalPermission(int requestCode) {
        // Requesting through the fragment, not the activity, routes the result back to this
        // fragment's onRequestPermissionsResult with the given request code.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Request the permission. The result will be received in onRequestPermissionResult()
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode
            );
        }
    }

    @Override
    public void requestCameraPermission(int requestCode) {
        // Camera counterpart of the storage request. The code passed in decides which branch of
        // the result handler runs.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            // Request the permission. The result will be received in onRequestPermissionResult()
            requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    requestCode
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array is skipped, because the request was interrupted. In every
        // branch only the first result is checked. A denial shows the settings advice dialog.
        if (requestCode == REQUEST_STORAGE_PERMISSION &&
                grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // onGrantWritePermission runs before onClickAddNewFile, so the presenter can react
                // to the new grant before the add flow starts.
                presenter.onGrantWritePermission();
                presenter.onClickAddNewFile();
            } else
                showDenyPermissionAdviceDialog();
        }
        // After a grant from the incoming-intent path, the host activity's intent is handed to the
        // presenter again, so the interrupted share or open flow can resume.
        if (requestCode == REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT &&
                grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onGrantWritePermission();
                presenter.handleIncomingIntent(getActivity().getIntent());
            } else
                showDenyPermissionAdviceDialog();
        }
        // A camera grant makes the same two presenter calls as a storage grant, including
        // onGrantWritePermission.
        if (requestCode == REQUEST_CAMERA_PERMISSION &&
                grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onGrantWritePermission();
                presenter.onClickAddNewFile();
            } else
                showDenyPermissionAdviceDialog();
        }
        // The camera grant on the incoming-intent path re-runs handleIncomingIntent, just like the
        // storage branch above.
        if (requestCode == REQUEST_CAMERA_PERMISSION_FROM_INCOMING_INTENT &&
                grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onGrantWritePermission();
                presenter.handleIncomingIntent(getActivity().getIntent());
            } else
                showDenyPermissionAdviceDialog();
        }
    }

    @Override
    public void showConversionLimit() {
        // The message embeds the conversion limit read from prefUtil. The dialog cannot be
        // cancelled, and its only button sends the user to the premium panel.
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.ZALLARIO)
                .title(R.string.app_name)
                .titleIconRes(R.mipmap.ic_launcher)
                .message(getResources().getString(R.string.convert_limit_warning, prefUtil.getConversionLimit()))
                .positive(R.string.ok)
                .cancelable(false)
                .adId(getResources().getString(R.string.custom_dialog_ad_id))
                .build(getContext());
        //Set button
        dialog.setButtonListener(b -> {
            switch (b) {
                case POSITIVE:
                    showPremium();
                    break;
            }
        });
        dialog.show(getFragmentManager());
    }

    @Override
    public void showPremium() {

        // Opens the other-plans premium panel with reason UNKNOWN. It builds against the static
        // activity, not getActivity(), and passes null as the second build argument.
        premiumHelper.openPremiumActivity(
                otherPlansPanelLauncher.newBuilder()
                        .panelPremiumReason(PremiumPanelReason.UNKNOWN)
                        .build(activity, null));
    }

    @Override
    public void showConvertedFileList(List<Object> listFile) {
        // The whole list is handed to the adapter. Later adds, removals and updates by id all work
        // against the data the adapter now holds.
        convertedFileAdapter.setData(listFile);
    }

    @Override
    public void addNewListItem(ConvertedFile convertedFile) {
        // After the adapter adds the item, the list scrolls to its first row.
        convertedFileAdapter.addItem(convertedFile);
        fileRecyclerView.scrollToPosition(0);
    }

    @Override
    public void removeListItem(Long id) {
        // Removal is by file id. What happens when the adapter holds no row with that id is left
        // to the adapter.
        convertedFileAdapter.removeItem(id);
    }

    @Override
    public void updateListItemView(Long id) {
        // Rebinds the row for this id. Change animations are off, so it updates without a
        // cross-fade.
        convertedFileAdapter.updateItem(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All activity results, including the file picker's, are passed to the presenter without
        // filtering by request code.
        presenter.result(requestCode, resultCode, data);
    }

    /**
     * Bundle keys shared by the wait and resize dialogs for the ad unit id and for whether an ad
     * should be shown.
     */
    private static final String AD_ID = "AD_ID";
    private static final String SHOW_AD = "SHOW_AD";

    @Override
    public void showCustomDialogWait() {
        // The isAdded guard skips the dialog when the fragment is detached. Without it,
        // getFragmentManager() would have no manager to show the dialog in.
        if (isAdded()) {
            Bundle args = new Bundle();
            args.putString(AD_ID, getString(R.string.custom_dialog_ad_id));
            // SHOW_AD is the inverse of premium status. The ad id is always set, and the flag
            // decides whether it is used.
            args.putBoolean(SHOW_AD, !premiumHelper.isUserPremium());
            CustomDialogWait.show(getFragmentManager(), args);
        }
    }

    @Override
    public void showNotSupportedFormat() {

        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.ZALLARIO)
                .titleIconRes(R.drawable.ic_custom_error)
                .message(R.string.not_support_format)
                .positive(R.string.close)
                .adId(premiumHelper.isUserPremium() ? "" : activity.getResources().getString(R.string.custom_dialog_ad_id))
                .build(getContext());
        dialog.setButtonListener(button -> {
            // Pressing close on the unsupported-format dialog restarts the add-new-file flow, so
            // the user can pick another file. State-loss dismissal lets the dialog close even
            // after state has been saved.
            if (button.equals(CustomDialog.CustomDialogButton.POSITIVE)) {
                presenter.onClickAddNewFile();
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.show(getFragmentManager());
    }

    @Override
    public void showFileSelectionList() {
        // Opens the picker limited to one file, starting from an empty selection. The chosen file
        // comes back through onActivityResult to presenter.result.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(new ArrayList<>())
                .pickFile(this);
    }

    @Override
    public void showEnterOutputName(String fileName) {

        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.ZALLARIO)
                .title(R.string.enter_output_name)
                .titleIconRes(R.drawable.ic_rename_custom_dialog)
                .inputHint(R.string.name)
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .adId(premiumHelper.isUserPremium() ? "" : getResources().getString(R.string.custom_dialog_ad_id))
                .build(getContext());

        // Set buttons
        dialog.setButtonListener(b -> {
            // Cancel only toggles the soft keyboard, to undo the forced show made after the dialog
            // opened.
            switch (b) {
                case NEGATIVE:
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    break;
            }
        });
        // The keyboard is toggled on any input callback. On OK, a taken name reopens this same
        // dialog, so the user is prompted until presenter.isOutputNameTaken returns false. Only
        // then does presenter.setName receive the name.
        dialog.setInputValueListener((button, name) -> {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            if (button.equals(CustomDialog.CustomDialogButton.POSITIVE)) {
                if (presenter.isOutputNameTaken(name)) {
                    showEnterOutputName(name);
                } else {
                    presenter.setName(name);
                }
            }
        });
        dialog.show(getFragmentManager());
        // The keyboard is forced open right after the dialog is shown. Every path through the
        // listeners toggles it once more to close it.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    @Override
    public void showCompletedConvertedFileNotification(Long id, String name) {
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        // Tapping the notification opens HomeActivity. The request code comes from the current
        // time truncated to int, so completions posted at different times get distinct
        // PendingIntents.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getActivity(), (int) System.currentTimeMillis(), intent, 0);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(getContext())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentIntent(pendingIntent)
                        .setContentText(name + " " + getString(R.string.is_completed));
        NotificationManager notificationManager =
                (NotificationManager) getActivity().getSystemService(Service.NOTIFICATION_SERVICE);
        // The notification id is the file id narrowed to int. A file id of 7 posts as notification
        // 7, and a later notify with that id replaces it.
        notificationManager.notify(id.intValue(), builder.build());

    }

    @Override
    public void showCompletedResizeDialog(Bitmap bitmap) {
        // Height over width as a double. A bitmap 1200 wide and 800 high gives 800 / 1200, about
        // 0.667. It is passed to the resize dialog under CONTENT.
        double imageRatio = (double) bitmap.getHeight() / (double) bitmap.getWidth();
        Bundle args = new Bundle();
        args.putString("TITLE", getString(R.string.introduce_dimensions));
        args.putInt("ICON", R.drawable.ic_custom_resize);
        args.putDouble("CONTENT", imageRatio);
        args.putString(AD_ID, getString(R.string.custom_dialog_ad_id));
        args.putBoolean(SHOW_AD, !premiumHelper.isUserPremium());
        // The resize dialog gets both the presenter and this view, so it can report the chosen
        // size back without going through the fragment.
        CustomDialogResize.show(getFragmentManager(), args, presenter, this);
    }

    @Override
    public void showFileNotFound() {
        CustomDialog.Builder builder = new CustomDialog.Builder(DialogStyle.ZALLARIO)
                .title(R.string.file_not_found_title)
                .message(R.string.file_not_found)
                .positive(R.string.close);
        // The builder's ad id is left unset for premium users, where the other dialogs pass an
        // empty string.
        if (!premiumHelper.isUserPremium())
            builder.adId(activity.getResources().getString(R.string.custom_dialog_ad_id));
        builder.build(getContext()).show(getFragmentManager());
    }

    @Override
    public void showShareConvertedFile(Uri fileUri, String type) {

        Intent sharedIntent = new Intent();
        // A single-stream ACTION_SEND carrying the file URI and its MIME type, shown in a chooser
        // titled with the share_to text.
        sharedIntent.setAction(Intent.ACTION_SEND);
        sharedIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        sharedIntent.setType(type);
        startActivity(Intent.createChooser(sharedIntent, getResources().getText(R.string.share_to)));
    }

    @Override
    public void showRenameConvertedFile(String fileName) {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.ZALLARIO)
                .title(R.string.rename)
                .titleIconRes(R.drawable.ic_rename_custom_dialog)
                .inputHint(R.string.name)
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .adId(premiumHelper.isUserPremium() ? "" : getResources().getString(R.string.custom_dialog_ad_id))
                .build(getContext());
        // Set buttons
        dialog.setButtonListener(b -> {
            switch (b) {
                case NEGATIVE:
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    break;
            }
        });
        // Here OK passes the name straight to renameConvertedFile with no taken-name check. If the
        // name is in use, the presenter answers with showNameIsTaken, which leads back into the
        // rename dialog.
        dialog.setInputValueListener((button, name) -> {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            if (button.equals(CustomDialog.CustomDialogButton.POSITIVE)) {
                presenter.renameConvertedFile(name);
            }
        });
        dialog.show(getFragmentManager());
        // As in the output-name dialog, the keyboard is forced open after showing, and the
        // listeners toggle it closed.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void showOutMemoryError() {

        new CustomDialog.Builder(DialogStyle.ZALLARIO)
                .message(R.string.error_outmemory)
                .titleIconRes(R.drawable.ic_custom_name_taken)
                .title(R.string.error_outmemory_title)
                .positive(R.string.ok)
                .adId(
                        premiumHelper.isUserPremium() ? "" :
                                activity.getResources().getString(R.string.custom_dialog_ad_id)
                )
                .build(getContext()).show(getFragmentManager());
    }

    @Override
    public void showNameIsTaken(String name) {
        // fromHtml parses the formatted resource, and toString keeps only its text, so markup is
        // stripped rather than styled in the dialog.
        CharSequence warning = Html.fromHtml(getString(R.string.name_is_taken_select_new_name, name));
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.ZALLARIO)
                .message(warning.toString())
                .titleIconRes(R.drawable.ic_custom_name_taken)
                .positive(R.string.ok)
                .adId(premiumHelper.isUserPremium() ? "" :
                        activity.getResources().getString(R.string.custom_dialog_ad_id))
                .build(getContext());
        dialog.setButtonListener(button -> {
            if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                // OK restarts the rename flow, which reopens the rename dialog for another name.
                presenter.onClickRenameConvertedFile();
            }
        });
        dialog.show(getFragmentManager());
    }

    @Override
    public void showDeleteConvertedFile(String fileName) {
        CharSequence warning = Html.fromHtml(getString(R.string.will_be_delete, fileName));
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.ZALLARIO)
                .title(R.string.are_you_sure)
                .titleIconRes(R.drawable.ic_delete_toolbar)
                .message(warning.toString())
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .adId(premiumHelper.isUserPremium() ? "" :
                        activity.getResources().getString(R.string.custom_dialog_ad_id))
                .build(getContext());
        // Set buttons
        dialog.setButtonListener(button -> {
            if (button.equals(CustomDialog.CustomDialogButton.POSITIVE)) {
                // No file or id is passed, so the delete acts on the file the presenter currently
                // has selected.
                presenter.deletedConvertedFile();
            }
        });
        dialog.show(getFragmentManager());
    }

    @Override
    public void showConversionChoices(int convertId, int fileTypeTitle) {
        // Storage is checked before camera. Each missing permission is requested with its
        // incoming-intent code, and the method returns without showing a sheet. After a grant the
        // result handler re-runs handleIncomingIntent. Example: with both missing, storage is
        // requested first, and camera is requested only if this method is reached again.
        if (!getGrantedWriteExternalPermission()) {
            requestWriteExternalPermission(REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT);
            return;
        }
        if (!getGrantedCameraPermission()) {
            requestCameraPermission(REQUEST_CAMERA_PERMISSION_FROM_INCOMING_INTENT);
            return;
        }
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity(), R.style.MyBottomSheetStyle);
        builder.setTitle(fileTypeTitle);
        BottomSheetMenu menu = new BottomSheetMenu(getContext());
        // Item ids are the resize choices handed to the presenter
        menu.add(0, HomePresenter.RESIZE_IMAGE,
                Menu.NONE,
                getString(R.string.resize_image))
                .setIcon(R.drawable.ic_photo_size);
        // Item ids are HomePresenter constants, and setResizeChoiceSheet reads them as the chosen
        // action. Changing an id here changes which action the presenter takes.
        menu.add(0, HomePresenter.MENU_75_ID,
                Menu.NONE,
                getString(R.string.compress_75))
                .setIcon(R.drawable.compress_75);
        menu.add(0, HomePresenter.MENU_50_ID,
                Menu.NONE,
                getString(R.string.compress_50))
                .setIcon(R.drawable.compress_50);
        menu.add(0, HomePresenter.MENU_25_ID,
                Menu.NONE,
                getString(R.string.compress_25))
                .setIcon(R.drawable.compress_25);
        menu.add(0, HomePresenter.CROP,
                Menu.NONE,
                getString(R.string.crop_image))
                .setIcon(R.drawable.ic_crop);
        menu.add(0, HomePresenter.MENU_MORE_CONVERSION_ID,
                Menu.NONE,
                getString(R.string.more_conversions_menu))
                .setIcon(R.drawable.icon_more);
        builder.setMenu(menu);
        builder.setListener(new BottomSheetListener() {
            @Override
            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

            }

            @Override
            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                try {
                    // The selected item's id goes straight to the presenter. An IOException is
                    // only printed, so the sheet closes with no message to the user.
                    presenter.setResizeChoiceSheet(menuItem.getItemId());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

            }
        });
        builder.create().show();
    }

    @Override
    public void showCompressChoice(int convertId, int fileTypeTitle) {
        if (!getGrantedWriteExternalPermission()) {
            requestWriteExternalPermission(REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT);
            return;
        }
        if (!getGrantedCameraPermission()) {
            requestCameraPermission(REQUEST_CAMERA_PERMISSION_FROM_INCOMING_INTENT);
            return;
        }
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity(), R.style.MyBottomSheetStyle);
        builder.setTitle(fileTypeTitle);
        BottomSheetMenu menu = new BottomSheetMenu(getContext());

        // This sheet offers just the three compression levels, with the same ids and presenter
        // call as the full conversion sheet.
        menu.add(0, HomePresenter.MENU_75_ID,
                Menu.NONE,
                getString(R.string.compress_75))
                .setIcon(R.drawable.compress_75);
        menu.add(0, HomePresenter.MENU_50_ID,
                Menu.NONE,
                getString(R.string.compress_50))
                .setIcon(R.drawable.compress_50);
        menu.add(0, HomePresenter.MENU_25_ID,
                Menu.NONE,
                getString(R.string.compress_25))
                .setIcon(R.drawable.compress_25);

        builder.setMenu(menu);
        builder.setListener(new BottomSheetListener() {
            @Override
            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

            }

            @Override
            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                try {
                    // The compress choice goes through setResizeChoiceSheet, the same entry point
                    // as the full sheet, and failures are handled the same way.
                    presenter.setResizeChoiceSheet(menuItem.getItemId());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

            }
        });
        builder.create().show();
    }

    @Override
    public void showCompletedConvertedFileMenu(int menuId) {
        // menuId is a menu resource picked by the presenter, so only the items in that menu can
        // arrive here. Ids missing from it are simply never selected.
        new BottomSheet.Builder(getActivity()).setSheet(menuId)
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet,
                                                    MenuItem menuItem, @Nullable Object o) {
                        switch (menuItem.getItemId()) {
                            case R.id.menu_preview:
                                presenter.onClickPreviewConvertedFile();
                                break;
                            case R.id.menu_compress:
                                // Compress, resize and crop all go through
                                // onClickConvertConvertedFile with the matching HomePresenter
                                // constant.
                                presenter.onClickConvertConvertedFile(HomePresenter.MENU_COMPRESS);
                                break;
                            case R.id.menu_resize:
                                presenter.onClickConvertConvertedFile(HomePresenter.RESIZE_IMAGE);
                                break;
                            case R.id.menu_convert:
                                try {
                                    // Convert has no separate entry point. It reuses
                                    // setResizeChoiceSheet with the more-conversion id, and an
                                    // IOException is only printed.
                                    presenter.setResizeChoiceSheet(HomePresenter.MENU_MORE_CONVERSION_ID);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case R.id.menu_crop:
                                presenter.onClickConvertConvertedFile(HomePresenter.CROP);
                                break;
                            case R.id.menu_rename:
                                presenter.onClickRenameConvertedFile();
                                break;
                            case R.id.menu_share:
                                presenter.onClickShareConvertedFile(getContext());
                                break;
                            case R.id.menu_delete:
                                presenter.onClickDeleteConvertedFile();
                                break;
                            case R.id.menu_search_by_image:
                                presenter.onClickSearchImage();
                                break;
                        }
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet,
                                                 @Nullable Object o, int i) {

                    }
                }).show();
    }

    @Override
    public void showInCompleteConvertedFileMenu() {
        // Sheet for a file whose conversion did not complete, offering only retry and delete.
        new BottomSheet.Builder(getActivity()).setSheet(R.menu.menu_retry_convert_file)
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                        switch (menuItem.getItemId()) {
                            case R.id.menu_retry:
                                presenter.onClickRetry();
                                break;
                            case R.id.menu_delete:
                                presenter.onClickDeleteConvertedFile();
                                break;
                        }
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

                    }
                }).show();
    }

    @Override
    public void showFileNotFoundMenu() {
        new BottomSheet.Builder(getActivity()).setSheet(R.menu.menu_file_not_found)
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                        // The not-found sheet handles delete only; any other item does nothing.
                        if (menuItem.getItemId() == R.id.menu_delete)
                            presenter.onClickDeleteConvertedFile();
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

                    }
                }).show();
    }

    @Override
    public void showPreviewConvertedFile(Uri fileUri, String type, String outputFormat) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW with an explicit MIME type. URI read access is granted before the chooser
        // starts, so the receiving app can open the file.
        intent.setDataAndType(fileUri, type);
        try {
            Intent target = Intent.createChooser(intent, getString(R.string.open_with));
            ActivityUtils.grantPermissionForIntent(getContext(), intent, fileUri);
            getContext().startActivity(target);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=" + type));
            Intent target = Intent.createChooser(intent, getString(R.string.open_with));
            getContext().startActivity(target);
        }
    }

    @Override
    public void showSettingActivity() {
        SettingsActivity.startSettingActivity(getActivity());
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMoreConversion() {
        // If a companion converter package is installed, the presenter hands the work to it.
        // Otherwise the in-app MoreConversionActivity is opened.
        boolean isImageConverterInstalled =
                Helper.isAppInstalled(getContext(), "com.zenvafen.imageconverter");
        if (isImageConverterInstalled)
            presenter.goImageConverter(getActivity());
        else
            MoreConversionActivity.startActivity(getActivity());
    }

    @Override
    public void showMoreAppsActivity() {
        // Launches a fixed package if it is installed, or its store page if it is not.
        Helper.launchAppOrPlayStore(getActivity(), "com.applifex.search.images.photo.recognition");
    }

    @Override
    public void showSearchImage(ConvertedFile convertedFile) {
        // If that same package is installed, the converted output file is shared straight to a
        // named activity inside it. Otherwise SearchImageActivity opens.
        boolean isSearchImageInstalled =
                Helper.isAppInstalled(getContext(), "com.applifex.search.images.photo.recognition");
        if (isSearchImageInstalled)
            Helper.shareImageToApp(getActivity(),
                    convertedFile.getOutputFile(),
                    "com.applifex.search.images.photo.recognition",
                    "com.applifex.search.images.photo.recognition.loading.LoadingActivity");
        else
            SearchImageActivity.startActivity(getActivity());
    }

    @Override
    public void clickConvertedFile(ConvertedFile convertedFile) {
        // Click entry points from the list are forwarded to the presenter or to showPremium, with
        // no logic of their own.
        presenter.onClickConvertedFile(convertedFile);
    }

    @Override
    public void clickGoPremium() {
        showPremium();
    }

    @Override
    public void clickMoreApp(RandomMoreApp randomMoreApp) {
        presenter.onClickRandomMoreApp(randomMoreApp);
    }

    @Override
    public void showPlayStoreForApp(String packageName) {
        // Opens the store listing for whatever package name the presenter resolved from a more-app
        // click.
        Helper.showPlayStoreForApp(getActivity(), packageName);
    }

    @Override
    public void showNonPremiumToolbarLogo() {
        // Exactly one of the two toolbar logos is visible after either call;
        // showPremiumToolbarLogo below is the mirror image.
        freeToolbarIconImageView.setVisibility(View.VISIBLE);
        premiumToolbarIconImageView.setVisibility(View.GONE);
    }

    @Override
    public void showPremiumToolbarLogo() {
        freeToolbarIconImageView.setVisibility(View.GONE);
        premiumToolbarIconImageView.setVisibility(View.VISIBLE);
    }
}
