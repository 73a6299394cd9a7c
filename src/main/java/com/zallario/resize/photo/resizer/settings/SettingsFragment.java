/*
 * Shows the settings screen: a card list built by getMaterialAboutList placed inside
 * frameLayoutContent, two premium banners, social-page buttons and a version label. Views are
 * bound and dependencies injected in onCreateView. onActivityCreated then starts the presenter,
 * and its start asks the host activity through loadBilling to load billing. Taps on cards go to
 * SettingsPresenter, which calls back into the view methods here, and purchase work is handed to
 * the host through SettingFragmentInterface. updatePremiumPrice and purchaseSuccess change the
 * price labels and premium flag, and onResume re-reads premiumHelper so the banners and cards
 * match it.
 */
package com.zallario.resize.photo.resizer.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.codekidlabs.storagechooser.StorageChooser;
import com.zallario.resize.photo.resizer.App;
import com.zallario.resize.photo.resizer.MoreAppActivity;
import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.util.FileUtil;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.materialabout.MaterialAboutFragment;
import com.zenvafen.helper.materialabout.items.MaterialAboutActionItem;
import com.zenvafen.helper.materialabout.model.MaterialAboutCard;
import com.zenvafen.helper.materialabout.model.MaterialAboutList;

import javax.inject.Inject;

import org.solovyev.android.checkout.Sku;

public class SettingsFragment extends MaterialAboutFragment<SettingsContract.View, SettingsPresenter> implements SettingsContract.View {

    private static final String URL_FACEBOOK = "https://www.facebook.com/ExamplePage/";
    private static final String URL_TWITTER = "https://twitter.com/ExamplePage";
    private static final String URL_LINKEDIN = "https://es.linkedin.com/company/example-page";

    /**
     * Set by SettingsFragment_MembersInjector through the component inject call in onCreateView.
     * It is read for the premium state by the banners, the card list and both dialogs.
     */
    @Inject
    PremiumHelper premiumHelper;

    @Inject
    OtherPlansPanelLauncher otherPlansPanelLauncher;

    @BindView(R.id.fragment_setting_frameLayout_content)
    FrameLayout frameLayoutContent;

    @BindView(R.id.fragment_setting_banner_manageSuscription)
    View bannerManageSuscription;

    @BindView(R.id.fragment_setting_banner_goToPremium)
    View bannerGoToPremium;

    @BindView(R.id.fragment_setting_imageButton_facebook)
    AppCompatImageButton imageButtonFacebook;

    @BindView(R.id.fragment_setting_imageButton_linkedin)
    AppCompatImageButton imageButtonLinkedin;

    @BindView(R.id.fragment_setting_imageButton_twitter)
    AppCompatImageButton imageButtonTwitter;

    @BindView(R.id.fragment_setting_textView_version)
    AppCompatTextView appCompatTextViewVersion;

    @BindColor(R.color.colorPrimary)
    int colorPrimary;

    private boolean hasFreeTrial;
    /**
     * Labels for the two premium card items. They stay null until updatePremiumPrice runs, so
     * cards built before then carry null item text.
     */
    private String oneYearPrice;
    private String oneMonthPrice;
    /**
     * The host activity, cast in onAttach. Purchase and billing requests are forwarded to it.
     */
    SettingFragmentInterface callback;

    /**
     * Passes the host activity, this fragment and the injected premiumHelper to the presenter, so
     * premiumHelper must already be injected when this runs. FileUtil is built from the fragment's
     * context.
     */
    @Override
    public SettingsPresenter createPresenter() {
        FileUtil fileUtil = new FileUtil(getContext());
        return new SettingsPresenter(getActivity(), this, premiumHelper, fileUtil);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter's start calls back loadBilling on this view, but only while the view is
        // attached.
        presenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // Must come before any use of the @BindView fields below, which are null until the binding
        // runs.
        ButterKnife.bind(this, view);

        // Sets premiumHelper and otherPlansPanelLauncher, which the banner click and
        // getMaterialAboutList read.
        App.getInstance().getApplicationComponent().inject(this);

        // The base class creates its list view on its own, and it is added into frameLayoutContent
        // below. Its RecyclerView, found by the mal_recyclerview id, has nested scrolling turned
        // off.
        View materialAboutView = super.onCreateView(inflater, container, savedInstanceState);
        if (materialAboutView != null) {
            RecyclerView recyclerView = materialAboutView.findViewById(R.id.mal_recyclerview);
            recyclerView.setNestedScrollingEnabled(false);

        }

        // Opens the premium screen with panel reason SETTINGS, using a panel built for this
        // fragment.
        bannerGoToPremium.setOnClickListener(v -> {
            premiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder()
                    .panelPremiumReason(PremiumPanelReason.SETTINGS)
                    .build(SettingsFragment.this, null));
        });

        frameLayoutContent.addView(materialAboutView);

        imageButtonFacebook.setOnClickListener(view1 -> openExternalUrl(URL_FACEBOOK));

        imageButtonTwitter.setOnClickListener(view1 -> openExternalUrl(URL_TWITTER));

        imageButtonLinkedin.setOnClickListener(view1 -> openExternalUrl(URL_LINKEDIN));

        // Reads this package's versionName and formats it into setting_version. If the lookup
        // throws NameNotFoundException, only the stack trace is printed and the label keeps its
        // layout text.
        if (getContext() != null) {

            try {
                if (getContext().getPackageManager() != null) {
                    PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                    appCompatTextViewVersion.setText(getString(R.string.setting_version, pInfo.versionName));
                }
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Exactly one banner is visible: manage-subscription for premium users, go-to-premium for
     * everyone else.
     */
    private void showFirstPremiumCard() {
        if (premiumHelper.isUserPremium()) {
            bannerGoToPremium.setVisibility(View.GONE);
            bannerManageSuscription.setVisibility(View.VISIBLE);
        }
        else {
            bannerGoToPremium.setVisibility(View.VISIBLE);
            bannerManageSuscription.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The premium flag is re-read on every resume, not only once, so the banners and the card
        // set follow its current value.
        showFirstPremiumCard();

        createCardList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement SettingFragmentInterface. Any other context makes this
        // cast throw ClassCastException.
        this.callback = (SettingFragmentInterface) context;
    }

    @Override
    public void showSelectDefaultDirectory() {

        // A directory-only chooser that lets the user add folders and enter a custom path. The
        // selected path is passed to presenter.onClickSelectDefaultDirectory.
        final StorageChooser chooserDir = new StorageChooser.Builder()
                .withActivity(getActivity())
                .withFragmentManager(getActivity().getSupportFragmentManager())
                .allowAddFolder(true)
                .allowCustomPath(true)
                .setType("dir")
                .build();

        // Set listener
        chooserDir.setOnSelectListener(presenter::onClickSelectDefaultDirectory);

        chooserDir.show();
    }

    @Override
    public void showDefaultDirectoryPath(String path) {
        // Relies on getMaterialAboutList putting the general card first, with the
        // default-directory item first in it. Reordering either would make this edit another item
        // or fail the cast. The cards are then rebuilt so the new subtext appears.
        MaterialAboutActionItem actionItem = (MaterialAboutActionItem) getMaterialAboutList().getCards().get(0).getItems().get(0);
        actionItem.setSubText(path);

        createCardList();
    }

    @Override
    protected MaterialAboutList getMaterialAboutList(Context c) {

        // getString needs the fragment to be attached. While it is not added, an empty list is
        // returned and no cards are built.
        if (!isAdded()) {
            return new MaterialAboutList();
        }

        // General
        MaterialAboutCard.Builder generalCard = new MaterialAboutCard.Builder();
        generalCard.title(getString(R.string.general));
        generalCard.titleColor(colorPrimary);

        // The subtext is the presenter's current directory, so it follows setDirectory whenever
        // the cards are rebuilt.
        generalCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.default_directory))
                .subText(presenter.getDirectory())
                .icon(R.drawable.ic_folder_blue_48dp)
                .setOnClickAction(presenter::onClickDefaultDirectory)
                .build());

        // Premium
        MaterialAboutCard.Builder premiumCard = new MaterialAboutCard.Builder();
        premiumCard.title(getString(R.string.premium));
        premiumCard.titleColor(colorPrimary);

        premiumCard.addItem(
                new MaterialAboutActionItem.Builder()
                        .text(oneMonthPrice)
                        .subText(getString(R.string.subscription_1_month_summary))
                        .icon(R.drawable.icon_premium_one_month)
                        .setOnClickAction(presenter::onClickOneMonthPremium)
                        .build());
        premiumCard.addItem(
                new MaterialAboutActionItem.Builder()
                        .text(oneYearPrice)
                        .subText(R.string.subscription_1_year_summary)
                        .icon(R.drawable.icon_premium_one_year)
                        .setOnClickAction(presenter::onClickOneYearPremium)
                        .build());

        // MoreApps
        MaterialAboutCard.Builder moreAppsCard = new MaterialAboutCard.Builder();
        moreAppsCard.title(getString(R.string.more_apps));
        moreAppsCard.titleColor(colorPrimary);
        moreAppsCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.more_apps))
                .icon(R.drawable.icon_play_store)
                .setOnClickAction(presenter::onClickMoreApps)
                .build());


        // About
        MaterialAboutCard.Builder aboutCard = new MaterialAboutCard.Builder();
        aboutCard.title(getString(R.string.about));
        aboutCard.titleColor(colorPrimary);
        aboutCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.website))
                .icon(R.drawable.icon_zallario)
                .setOnClickAction(presenter::onClickWebsite)
                .build());
        aboutCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.privacy_policy))
                .icon(R.drawable.ic_security_green_48dp)
                .setOnClickAction(presenter::onClickPrivacyPolicy)
                .build());
        aboutCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.contact_us))
                .icon(R.drawable.ic_email_orange_48dp)
                .setOnClickAction(() -> {
                    presenter.onClickContactUs(getActivity());
                })
                .build());

        // Premium users get three cards, with the premium card left out; other users get four. The
        // general card stays first in both cases, which showDefaultDirectoryPath depends on.
        if (premiumHelper.isUserPremium()) {
            return new MaterialAboutList(generalCard.build(), moreAppsCard.build(), aboutCard.build());
        }
        else {
            return new MaterialAboutList(generalCard.build(), premiumCard.build(), moreAppsCard.build(), aboutCard.build());
        }


    }

    @Override
    public void updatePremiumPrice(Sku sku, Sku yearSku) {

        // Prices are shown only when both SKUs are present. If either is null, both labels fall
        // back to the bare plan titles.
        if (sku != null && yearSku != null) {
            // A non-empty freeTrialPeriod counts as a trial, and the monthly label then shows the
            // free_trial text instead of a price. For example, an empty period with price "$1.99"
            // gives the one-month title + " - $1.99". The yearly label always shows its price.
            hasFreeTrial = sku.freeTrialPeriod.length() > 0;
            if (hasFreeTrial) {
                oneMonthPrice = getString(R.string.subscription_1_month_title) + " - " + getString(R.string.free_trial);
            }
            else {
                oneMonthPrice = getString(R.string.subscription_1_month_title) + " - " + sku.price;
            }

            oneYearPrice = getString(R.string.subscription_1_year_title) + " - " + yearSku.price;
        }
        else {
            oneMonthPrice = getString(R.string.subscription_1_month_title);
            oneYearPrice = getString(R.string.subscription_1_year_title);
        }

        createCardList();
    }

    @Override
    public void purchaseSuccess() {
        // The flag is set before the dialog is built, so the adId check in showPurchaseSuccess
        // sees a premium user and passes an empty ad id.
        premiumHelper.setUserPremium(true);

        showPurchaseSuccess();

    }

    @Override
    public void showPurchaseSuccess() {

        // Built with cancelable(false). Its positive button asks the host, if one is attached, to
        // hide native ads.
        final CustomDialog purchaseThankDialog = new CustomDialog.Builder(DialogStyle.ZALLARIO)
                                                    .title(R.string.app_name)
                                                    .titleIconRes(R.mipmap.ic_launcher)
                                                    .message(R.string.purchase_thank)
                                                    .positive(R.string.ok)
                                                    .cancelable(false)
                                                    .adId(premiumHelper.isUserPremium() ? "" : getResources().getString(R.string.custom_dialog_ad_id))
                                                    .build(getContext());

        purchaseThankDialog.setButtonListener(button -> {
            if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                if (callback!=null) {
                    callback.hideNativeAds();
                }
            }
        });

        purchaseThankDialog.show(getFragmentManager());
    }

    @Override
    public void showPurchaseNotAvailable() {

        CustomDialog.Builder builder = new CustomDialog.Builder(DialogStyle.ZALLARIO)
                                            .titleIconRes(R.mipmap.ic_launcher)
                                            .title(R.string.app_name)
                                            .message(R.string.purchase_not_available)
                                            .positive(R.string.ok);

        // The ad id is added only for non-premium users, the same rule showPurchaseSuccess
        // applies.
        if (!premiumHelper.isUserPremium()) {
            builder.adId(getResources().getString(R.string.custom_dialog_ad_id));
        }

        final CustomDialog purchaseNotAvailable = builder.build(getContext());

        purchaseNotAvailable.show(getFragmentManager());
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it.
     */
    private void openExternalUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void showMoreApps() {
        MoreAppActivity.startMoreAppActivity(getActivity());
    }

    /**
     * Reached from the presenter's start. It tells the host to load billing.
     */
    @Override
    public void loadBilling() {
        callback.onLoadedBilling();
    }

    @Override
    public void showPremiumOneMonth() {
        // Purchases are run by the host. These methods forward the card taps and do nothing when
        // no host is attached.
        if (callback!=null) {
            callback.onClickedOneMonthPremium();
        }
    }

    @Override
    public void showPremiumOneYear() {
        if (callback!=null) {
            callback.onClickedOneYearPremium();
        }
    }

    /**
     * The contract the host activity implements. This fragment calls onLoadedBilling,
     * hideNativeAds and the two purchase methods on it.
     */
    public interface SettingFragmentInterface {
        void onLoadedBilling();

        void onFinishedLoadingBilling();

        void showNativeAds();

        void hideNativeAds();

        void onClickedOneMonthPremium();

        void onClickedOneYearPremium();
    }
}
