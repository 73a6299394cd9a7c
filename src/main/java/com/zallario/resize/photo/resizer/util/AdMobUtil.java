/*
 * Keeps one banner AdView and one interstitial ad in static fields that every caller shares; one
 * of the two init overloads creates both and starts loading them, so they must run first. The
 * single-argument init hides the banner and, through resetAdListener, installs a listener that
 * shows it once an ad loads. The overload that takes a listener hands the banner the caller's
 * listener instead and leaves its visibility as created. Callers can later turn off or restore the
 * self-showing behaviour, hide the banner, or destroy it; calling init again replaces both
 * objects.
 */
package com.zallario.resize.photo.resizer.util;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zallario.resize.photo.resizer.R;

public class AdMobUtil {


    /**
     * Null until init runs; the banner methods check for null and do nothing in that case.
     */
    private static AdView bannerAds;
    private static InterstitialAd interstitialAd;

    public static void init(Context context){

        //setup banner
        bannerAds = new AdView(context);
        bannerAds.setAdSize(AdSize.SMART_BANNER);
        bannerAds.setAdUnitId(context.getString(R.string.banner_id));
        bannerAds.setVisibility(View.GONE);


        //setup interstitial
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_id));
        // Both callbacks only delegate to the superclass, so interstitial load results cause no
        // extra effect here.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        // Must run after bannerAds is assigned, because it skips a null banner, and before
        // loadBanner so that the first loaded ad already makes the banner visible.
        resetAdListener();
        loadBanner();
        loadInterstitial();

    }


    public static void init(Context context, AdListener adListener){

        //setup banner
        bannerAds = new AdView(context);
        // The caller's listener replaces the self-showing one, so showing the banner is left to
        // that listener.
        bannerAds.setAdListener(adListener);
        bannerAds.setAdSize(AdSize.SMART_BANNER);
        bannerAds.setAdUnitId(context.getString(R.string.banner_id));



        //setup interstitial
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_id));



        loadBanner();
        loadInterstitial();

    }


    public static void  loadBanner(){
        if(bannerAds!=null){
            // The request registers a fixed list of test device ids so those devices receive test
            // ads; loadInterstitial builds a request with the same list.
            AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB") // My User Device
                .addTestDevice("5D55EC26CE6A9B3587DCF10905FB1E2E") // My Emulator
                .addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8")
                .addTestDevice("691B40AF65B0E0A7C2467D41038259A3") // TT Userdebug
                .addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060") // TT Userdebug OP
                .addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65") // Coolpad Note 5
                .addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83") // HTC
                .addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA") // Gama Alta
                .addTestDevice("C1935F9DC05B66E87ECCB0BA49DF0C02") // Gama Baja
                .addTestDevice("EF3BD4A10BD45BEE793A6412505233A7") // Alcatel PIXI 4
                .build();
            bannerAds.loadAd(bannerRequest);
        }

    }

    /**
     * Precondition: an init overload has already set interstitialAd, which is used here without a
     * null check.
     */
    public static void loadInterstitial(){
        AdRequest interstitialRequest = new AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB") // My User Device
            .addTestDevice("5D55EC26CE6A9B3587DCF10905FB1E2E") // My Emulator
            .addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8")
            .addTestDevice("691B40AF65B0E0A7C2467D41038259A3") // TT Userdebug
            .addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060") // TT Userdebug OP
            .addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65") // Coolpad Note 5
            .addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83") // HTC
            .addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA") // Gama Alta
            .addTestDevice("C1935F9DC05B66E87ECCB0BA49DF0C02") // Gama Baja
                .addTestDevice("EF3BD4A10BD45BEE793A6412505233A7") // Alcatel PIXI 4
            .build();
        interstitialAd.loadAd(interstitialRequest);
    }

    public static void removeAdListener(){

        // After this, a newly loaded banner ad no longer makes the banner visible.
        if(bannerAds != null)
            bannerAds.setAdListener(null);

    }

    public static void resetAdListener(){

         if(bannerAds != null)
            bannerAds.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        // Only GONE is switched to VISIBLE; a banner set to INVISIBLE elsewhere
                        // stays hidden.
                        if(bannerAds.getVisibility() == View.GONE)
                            bannerAds.setVisibility(View.VISIBLE);
                    }
            });

    }

    public static void hideBanner(){
        if(bannerAds!=null)
            bannerAds.setVisibility(View.GONE);
    }

    /**
     * Returns null if neither init overload has run.
     */
    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static void onDestroy(){

        // Only the banner is destroyed; the interstitial is not touched.
        if(bannerAds!=null)
            bannerAds.destroy();

    }
}
