package com.zenvafen.helper.languageselection.view;

import android.Manifest;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.zenvafen.helper.R;
import com.zenvafen.helper.languageselection.LanguageSelectionInjector;
import com.zenvafen.helper.languageselection.presenter.LanguageSelectionPresenter;
import com.zenvafen.helper.languageselection.view.adapter.AllLanguagesAdapter;
import com.zenvafen.helper.languageselection.view.adapter.RecentLanguageAdapter;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.utils.ViewUtils;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import timber.log.Timber;

/**
 * Fragmento que muestra la selección de idioma, se puede introducir cual será el primer idioma o
 * el segundo idioma, en definitiva teniendo en cuenta que en las traducciones siempre hay un from
 * y un to, todo depende de si queremos visualizar el from o el to.
 */
@RuntimePermissions
public class LanguageSelectionFragment extends MvpFragment<LanguageSelectionView, LanguageSelectionPresenter>
        implements LanguageSelectionView, AllLanguagesAdapter.Listener {

    public static final String TAG = "LanguageSelectionFragment";

    /**
     * Esta propiedad muestra el RecyclerView donde se listan todos los lenguajes
     */
    @BindView(R.id.all_languages_recycler_view)
    RecyclerView allLanguageRecyclerView;

    /**
     * Este layout relativo actúa como un botón de selección para ese idioma
     */
    @BindView(R.id.from_language_layout)
    RelativeLayout fromLanguageLayout;
    /**
     * Esta propiedad es el indicador inferior que aparece cuando se selecciona el lenguaje from para mostrar a
     * este lenguaje
     */
    @BindView(R.id.from_language_indicator)
    RelativeLayout fromLanguageIndicator;
    /**
     * Esta propiedad es la imagen del lenguaje from
     */
    @BindView(R.id.from_flag_image_view)
    ImageView fromFlagImageView;
    /**
     * Esta propiedad es el texto del lenguaje from que irá en un bonito TextView
     */
    @BindView(R.id.from_language_text_view)
    TextView fromLanguageTextView;

    /**
     * Este layout relativo actúa como un botón de selección para ese idioma
     */
    @BindView(R.id.to_language_layout)
    RelativeLayout toLanguageLayout;
    /**
     * Esta propiedad es la imagen del lenguaje to
     */
    @BindView(R.id.to_flag_image_view)
    ImageView toFlagImageView;
    /**
     * Esta propiedad es el texto del lenguaje to que irá en un bonito TextView
     */
    @BindView(R.id.to_language_text_view)
    TextView toLanguageTextView;
    /**
     * Esta propiedad es el indicador inferior que aparece cuando se selecciona el lenguaje to
     */
    @BindView(R.id.to_language_indicator)
    RelativeLayout toLanguageIndicator;
    /**
     * Este valor mostrara el intercambiar idiomas
     */
    @BindView(R.id.swap_image_view)
    ImageView swapImageView;
    /**
     * Este layout mostrara el texto select second lenguage
     */
    @BindView(R.id.select_second_language_layout)
    RelativeLayout selectSecondLanguageLayout;



    /**
     * Este CardView servirá como contenedor del recentLanguagesRecyclerView
     */
    @BindView(R.id.recent_languages_card_view)
    CardView recentLanguagesCardView;
    /**
     * Esta propiedad es el RecyclerView para los últimos idiomas seleccionados
     */
    @BindView(R.id.recent_languages_recycler_view)
    RecyclerView recentLanguagesRecyclerView;
    /**
     * Indica si se está reproduciendo ya la animación. Sirve para evitar que se dupliquen animaciones
     */
    private boolean playingAnimation;
    /**
     * Este listener el listener que es notificado de ciertos cambios que ocurren dentro del fragment al usuario
     */
    private LanguageSelectionFragmentListener listener;

    /**
     * Estas tres propiedades son las que se reciben como parámetro
     */
    private static final String LANGUAGE_INDEX = "LANGUAGE_INDEX";
    private static final String IN_VOICE_TO_VOICE = "IN_VOICE_TO_VOICE";
    private static final String SHOW_SECOND_LANGUAGE = "SHOW_SECOND_LANGUAGE";
    private int mLanguageIndex;
    private boolean mInVoiceToVoice;
    private boolean mShowSecondLanguage;

    /**
     * Statics constructor from this fragment
     * @param languageIndex index languaje
     * @param inVoiceToVoice if is voice to voice
     * @param showSecondLanguage if the second language is shown
     * @return the fragment instance
     */
    public static LanguageSelectionFragment create(
            int languageIndex,
            boolean inVoiceToVoice,
            boolean showSecondLanguage) {

        // The values go into the arguments bundle rather than fields because the framework keeps a
        // fragment's arguments when it recreates the fragment. onCreateView then reads them back
        // from there.
        Bundle args = new Bundle();
        args.putInt(LANGUAGE_INDEX, languageIndex);
        args.putBoolean(IN_VOICE_TO_VOICE, inVoiceToVoice);
        args.putBoolean(SHOW_SECOND_LANGUAGE, showSecondLanguage);

        LanguageSelectionFragment fragment = new LanguageSelectionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The framework needs this public no-argument constructor to recreate the fragment. Code
     * should build instances with create(), because onCreateView throws if any of the three
     * argument keys is missing.
     */
    public LanguageSelectionFragment() {}

    @Override
    public LanguageSelectionPresenter createPresenter() {
        // The Application must implement LanguageSelectionInjector, or this cast throws
        // ClassCastException. The presenter comes from the application object, not from the
        // fragment.
        return ((LanguageSelectionInjector)getActivity().getApplication()).getLanguageSelectionPresenter();
    }

    /**
     * Se inicializa el adapter de idiomas recientes
     * @param savedInstanceState bundle saved instance state
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here, before onCreateView, because onCreateView attaches this adapter to the
        // recent-languages list. It is created once per fragment instance, not once per view.
        recentLanguageAdapter = new RecentLanguageAdapter(this);
    }

    /**
     * When activity is created, we init the presenter
     * @param savedInstanceState bundle saved instance state
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, which has already checked that all three keys are present.
        // The index and voice flag are zipped into a Pair and handed to presenter.start. An error
        // thrown inside start is only logged at verbose level as "PAIR" and does not propagate.
        Observable.just(getArguments())
                .subscribe(arguments -> Observable.zip(
                        Observable.just(arguments.getInt(LANGUAGE_INDEX)),
                        Observable.just(arguments.getBoolean(IN_VOICE_TO_VOICE, false)), Pair::new)
                        .subscribe(pair -> presenter.start(pair.first, pair.second),
                                throwable -> Timber.v("PAIR")),
                        Throwable::printStackTrace);

        // The swap button and the second-language header follow the same rule: they are visible
        // only when SHOW_SECOND_LANGUAGE is true. The two ternaries give the same result.
        boolean showSecondLanguage = getArguments().getBoolean(SHOW_SECOND_LANGUAGE);
        swapImageView.setVisibility(showSecondLanguage ? View.VISIBLE : View.GONE);
        selectSecondLanguageLayout.setVisibility(!showSecondLanguage ? View.GONE : View.VISIBLE);
    }

    /**
     * Releases the presenter when the fragment is destroyed
     */
    @Override
    public void onDestroy(){
        // The presenter is released before the Mosby base class runs its own destroy handling.
        presenter.onDestroy();

        super.onDestroy();
    }

    /**
     * Initialize the languages allLanguagerAdapter after the presenter is initialized
     * @param userInVoiceToVoice user in voice to voice
     */
    @Override
    public void initAllLanguagesAdapter(boolean userInVoiceToVoice) {
        // The presenter calls this back, so it runs after presenter.start. mAllLanguagesAdapter
        // stays null until then, and every method that touches the adapter depends on this call
        // happening first. The first flag comes from the presenter; mInVoiceToVoice is the fragment
        // argument.
        mAllLanguagesAdapter = new AllLanguagesAdapter(this, userInVoiceToVoice, mInVoiceToVoice);

        // Geo-detect starts enabled. setEnableGeoLocated can switch it off later.
        mAllLanguagesAdapter.setEnableGeoDetect(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // updateFromOrToLanguage casts this list's layout manager to LinearLayoutManager, so it
        // must stay one.
        allLanguageRecyclerView.setLayoutManager(layoutManager);
        allLanguageRecyclerView.setAdapter(mAllLanguagesAdapter);
        // With nested scrolling off, the list does not start its own nested scroll inside a
        // scrolling parent.
        allLanguageRecyclerView.setNestedScrollingEnabled(false);
    }

    private RecentLanguageAdapter recentLanguageAdapter;

    private AllLanguagesAdapter mAllLanguagesAdapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        final Bundle args = getArguments();

        // All three keys are required. A missing key or null arguments throws
        // IllegalArgumentException, which makes create(int, boolean, boolean) the only supported
        // way to build this fragment.
        if(args == null || !args.containsKey(LANGUAGE_INDEX) ||
                !args.containsKey(IN_VOICE_TO_VOICE) || !args.containsKey(SHOW_SECOND_LANGUAGE)) {
            throw new IllegalArgumentException("No ha indicado los parámetros necesarios. Llame al " +
                    "método create(int, boolean, boolean)");
        }

        mLanguageIndex = args.getInt(LANGUAGE_INDEX);
        // Read by initAllLanguagesAdapter, which runs later once the presenter calls back.
        mInVoiceToVoice = args.getBoolean(IN_VOICE_TO_VOICE);
        mShowSecondLanguage = args.getBoolean(SHOW_SECOND_LANGUAGE);

        View view = inflater.inflate(R.layout.fragment_generic_language_selection,
                container, false);

        // Every @BindView field is null until this call, so no view may be touched above this
        // line.
        ButterKnife.bind(this, view);

        // These clicks only forward to the presenter. Any change in appearance comes back through
        // the view methods below.
        fromLanguageLayout.setOnClickListener(v -> presenter.onClickedFromLanguage());

        toLanguageLayout.setOnClickListener(v -> presenter.onClickedToLanguage());

        swapImageView.setOnClickListener(v -> presenter.onClickedSwapLanguages());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recentLanguagesRecyclerView.setLayoutManager(linearLayoutManager);
        recentLanguagesRecyclerView.setAdapter(recentLanguageAdapter);
        recentLanguagesRecyclerView.setNestedScrollingEnabled(false);

        // After a fling, the horizontal recent-languages list snaps so that an item lines up with
        // its start edge.
        final GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(recentLanguagesRecyclerView);

        return view;
    }

    /**
     * Called when we ask for localized language, the location permission is checked first
     */
    @Override
    public void askForLocalizedLanguage(){
        // The call goes through the generated PermissionsDispatcher. If location access is already
        // granted, onLocationPermissionGranted runs at once. Otherwise the system dialog is shown
        // and the result comes back through onRequestPermissionsResult.
        LanguageSelectionFragmentPermissionsDispatcher.onLocationPermissionGrantedWithPermissionCheck(this);
    }

    /**
     * Update the localized language on the adapter
     * @param found true if is founded
     * @param displayLanguage language display is the same of a language
     * @param bestIndex language index in the list
     */
    @Override
    public void updateLocalizedLanguage(boolean found, String displayLanguage, int bestIndex){
        // Requires initAllLanguagesAdapter to have run already.
        mAllLanguagesAdapter.setGeoData(found, displayLanguage, bestIndex);
    }

    /**
     * Se llama cuando se concede el permiso de localización y se informa al presenter
     */
    @NeedsPermission({
            // Both location permissions are requested together in one dialog.
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationPermissionGranted() {
        Timber.i("Concedido permiso de localizacion");
        presenter.onLocationPermissionGranted();
    }

    /**
     * On request permission result, request and validate it (with @NeedPermissions and PermissionsDispatcher)
     * @param requestCode request code
     * @param permissions permissions
     * @param grantResults grant results
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        // The result must be forwarded so the generated dispatcher can call
        // onLocationPermissionGranted or showDeniedPermission. Without this, neither one runs
        // after the dialog.
        LanguageSelectionFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Informs the presenter that the location permission was denied
     */
    @OnPermissionDenied({
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void showDeniedPermission(){
        Timber.w("Rechazado permiso de localizacion");
        presenter.onLocationPermissionDenied();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host Activity must implement LanguageSelectionFragmentListener, or this cast throws
        // ClassCastException.
        listener = (LanguageSelectionFragmentListener)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so that no callback reaches a detached activity. Every use of listener checks it
        // for null first.
        listener = null;
    }

    /**
     * Indica que el idioma from es en el que se está centrando nuestra atención para que el
     * usuario tenga más clara la separación entre from y to.
     */
    @Override
    public void showFromLanguage() {
        // The indicator losing focus slides down 100 px while the focused one returns to 0. Both
        // run over 300 ms, so the two indicators trade places.
        toLanguageIndicator.animate()
                .translationY(100)
                .setDuration(300)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
        fromLanguageIndicator.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();

        fromLanguageTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        fromLanguageTextView.setTypeface(null, Typeface.BOLD);

        toLanguageTextView.setTextColor(getResources().getColor(R.color.black));
        toLanguageTextView.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Indica que el idioma to es en el que se está centrando nuestra atención para que el
     * usuario tenga más clara la separación entre from y to.
     */
    @Override
    public void showToLanguage() {
        fromLanguageIndicator.animate()
                .translationY(100)
                .setDuration(300)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
        toLanguageIndicator.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();

        // Unlike showFromLanguage, the text styling here goes through runOnUiThread. It is skipped
        // when the fragment has no activity, and from a background thread it is posted and may run
        // after this method returns.
        runOnUiThread(()->{
            toLanguageTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            toLanguageTextView.setTypeface(null, Typeface.BOLD);
            fromLanguageTextView.setTextColor(getResources().getColor(R.color.black));
            fromLanguageTextView.setTypeface(null, Typeface.NORMAL);
        });
    }

    /**
     * Muestra todos los lenguages al usuario para que pueda elegir
     * @param allLanguages all languages availables
     */
    @Override
    public void showAllLanguages(List<ExtendedLocale> allLanguages) {

        LinkedList<ExtendedLocale> allLanguagesList = new LinkedList<>();

        // Entries with isAuto() are dropped, because auto-detect is offered as a separate adapter
        // option. For example, [auto, English, Spanish] becomes [English, Spanish], and an empty
        // input gives an empty list.
        for (ExtendedLocale language: allLanguages){
            if(!language.isAuto()){
                allLanguagesList.add(language);
            }
        }

        mAllLanguagesAdapter.setLocales(allLanguagesList);
        allLanguageRecyclerView.scrollTo(0, 0);
    }

    /**
     * Muestra los últimos idiomas seleccionados en su adapter
     * @param recentLanguages las últimas idiomas seleccionadas
     */
    @Override
    public void updateRecentLanguages(List<ExtendedLocale> recentLanguages) {
        // New recent languages always make the card visible, even if hideRecentLanguages ran
        // earlier.
        recentLanguagesCardView.setVisibility(View.VISIBLE);
        recentLanguageAdapter.setExtendedLocales(recentLanguages);
        // The list returns to the first item after every update.
        recentLanguagesRecyclerView.scrollToPosition(0);
    }

    /**
     * Habilita o deshabilita la opción de autodetección en el adapter
     * @param enable whether the auto-detect row is offered
     */
    @Override
    public void setEnableAutoDetect(boolean enable){
        mAllLanguagesAdapter.setEnableAutoDetect(enable);
    }

    /**
     * Habilita o deshabilita la opción de idioma geolocalizado en el adapter
     * @param showGeoLocated show geolocated language
     */
    @Override
    public void setEnableGeoLocated(boolean showGeoLocated){
        mAllLanguagesAdapter.setEnableGeoDetect(showGeoLocated);
    }

    /**
     * Muestra el layout con el listado de idiomas recientes seleccionados
     */
    @Override
    public void showRecentLanguages() {
        recentLanguagesCardView.setVisibility(View.VISIBLE);
    }

    /**
     * Oculta el layout con el listado de idiomas recientes seleccionados
     */
    @Override
    public void hideRecentLanguages() {
        recentLanguagesCardView.setVisibility(View.GONE);
    }

    /**
     * Se ha introducido algo en el searchbar de la toolbar
     * @param filterText filter text
     */
    @Override
    public void searchLanguage(String filterText) {
        presenter.onSearchedLanguages(filterText);
    }

    /**
     * Informa al presenter del idioma seleccionado. Importante que la vista no notifica
     * nada, es el presenter, si se desea, quien se lo hace saber
     * @param extendedLocale el idioma seleccionado
     */
    @Override
    public void selectLanguage(ExtendedLocale extendedLocale) {
        // Same presenter call as onExtendedLocaleClick. The view does not notify the listener
        // itself.
        presenter.onSelectedLanguage(extendedLocale);
    }

    @Override
    public void onAutoDetectClick() {
        presenter.onSelectedAuto();
    }

    @Override
    public void onExtendedLocaleClick(ExtendedLocale extendedLocale) {
        presenter.onSelectedLanguage(extendedLocale);
    }

    @Override
    public void onGeoDetectClick() {
        presenter.onSelectedGeo();
    }

    /**
     * Por alguna razón externa hay que actualizar el from language selection view
     * @param fromLanguageExtendedLocale el idioma from a representar
     * @param notifyToListener indica si hay que notificar al listener
     * @param followLanguageChanges indica si hay que asegurar que se acompaña el cambio
     */
    @Override
    public void updateFromLanguage(
            ExtendedLocale fromLanguageExtendedLocale,
            boolean notifyToListener,
            boolean followLanguageChanges) {

        // A null locale leaves the flag, text and list selection unchanged. The listener is still
        // notified if notifyToListener is set.
        if (fromLanguageExtendedLocale != null) {
            fromFlagImageView.setImageResource(fromLanguageExtendedLocale.getFlagId());
            fromLanguageTextView.setText(fromLanguageExtendedLocale.getDisplayLanguage());

            // The full list moves its selection to this language only when this flag is set.
            if(followLanguageChanges) {
                updateFromOrToLanguage(fromLanguageExtendedLocale);
            }
        }

        if(listener != null && notifyToListener){
            listener.onSelectedFromLanguage();
        }
    }

    /**
     * Por alguna razón externa hay que actualizar el to language selection view
     * @param toLanguageExtendedLocale el idioma to a representar
     * @param notifyToListener indica si hay que notificar al listener
     * @param followLanguageChanges indica si hay que asegurar que se acompaña el cambio
     */
    @Override
    public void updateToLanguage(
            ExtendedLocale toLanguageExtendedLocale,
            boolean notifyToListener,
            boolean followLanguageChanges) {

        // A null locale leaves the flag, text and list selection unchanged. The listener is still
        // notified if notifyToListener is set.
        if (toLanguageExtendedLocale != null) {
            toFlagImageView.setImageResource(toLanguageExtendedLocale.getFlagId());
            toLanguageTextView.setText(toLanguageExtendedLocale.getDisplayLanguage());

            if(followLanguageChanges) {
                updateFromOrToLanguage(toLanguageExtendedLocale);
            }
        }

        if(listener != null && notifyToListener){
            listener.onSelectedToLanguage();
        }
    }

    /**
     * Update from and to language (depends of param locale)
     * @param locale language locale
     */
    private void updateFromOrToLanguage(ExtendedLocale locale){
        int selectedLanguagePosition;

        // Auto has no row in the list because showAllLanguages filters it out. It is marked
        // through setSelectedAuto, and -1 skips the scroll.
        if(locale.isAuto()){
            mAllLanguagesAdapter.setSelectedAuto();
            selectedLanguagePosition = -1;
        }else{
            selectedLanguagePosition = mAllLanguagesAdapter.setSelectedLocale(locale);
        }

        // A negative position leaves the list where it is. Offset 0 puts the selected row at the
        // top edge.
        if(selectedLanguagePosition >= 0){
            LinearLayoutManager layoutManager = (LinearLayoutManager) allLanguageRecyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(selectedLanguagePosition, 0);
        }
    }

    /**
     * Procede a informar al listener de que hay que cerrar el search
     */
    @Override
    public void finishSearch() {
        if(listener != null) {
            listener.finishSearch();
        }
    }

    /**
     * Rota el botón de intercambio y cambia los idiomas con una animación de fundido
     */
    @Override
    public void playSwapAnimation() {
        // The flag blocks a second swap while one is running. It is reset only when the fade-in
        // ends, so taps made in the meantime are ignored.
        if(!playingAnimation) {
            playingAnimation = true;
            // The 250 ms rotation runs alongside the fade-out. The languages are swapped only once
            // the fade-out has finished, so the new texts appear during the fade-in.
            playRotateSwapAnimation();
            Runnable finishCallback = () -> playingAnimation = false;
            playFadeOutAnimation(() -> {
                presenter.onSwappedLanguages();
                playFadeIn(finishCallback);
            });
        }
    }

    @Override
    public void youCantSelectAuto(){
        Toast.makeText(getActivity(), getString(R.string.select_autodetect), Toast.LENGTH_SHORT).show();
    }

    /**
     * Hay que mostrar un mensajito que anuncie este servicio premium
     */
    @Override
    public void goPremium() {
        if(getActivity() != null) {
            presenter.showPremiumBanner(getActivity());
        }
    }

    /**
     * Muestra un tooltip informando de la utilidad del botón de back
     * @param toolbar la toolbar donde se encuentra el botón de back
     */
    @Override
    public void showTooltipForBackButton(Toolbar toolbar) {
        // The navigation button is found by comparing each ImageButton's drawable with the
        // toolbar's navigation icon by reference. Every match gets a tooltip, and if nothing
        // matches, nothing is shown.
        int toolbarChildCount = toolbar.getChildCount();
        for (int toolbarChildIndex = 0; toolbarChildIndex < toolbarChildCount; toolbarChildIndex++) {
            View child = toolbar.getChildAt(toolbarChildIndex);
            if (child instanceof ImageButton) {
                ImageButton imageButton = (ImageButton) child;
                if (imageButton.getDrawable() == toolbar.getNavigationIcon()) {

                    ViewUtils.showTooltip(getContext(), imageButton, R.string.click_to_return, Gravity.BOTTOM, null);
                }
            }
        }
    }

    /**
     * Realiza la animación de rotación para el swap
     */
    private void playRotateSwapAnimation() {
        // rotationYBy adds to the current angle, so each swap flips the icon a further 180° and
        // the angle is never reset.
        swapImageView.animate()
                .rotationYBy(180)
                .setDuration(250)
                .start();
    }

    /**
     * Reproduce la animación de fade out para que el cambio sea más suave
     * @param finishCallback el callback que se llama en el momento en el que finaliza la animación
     */
    private void playFadeOutAnimation(Runnable finishCallback) {
        Animation fadeToLeftAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_move_left);
        // Only the animation on toLanguageLayout carries the listener, so the callback follows the
        // end of that one.
        fadeToLeftAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                finishCallback.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        Animation fadeToRightAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_move_right);
        fromLanguageLayout.startAnimation(fadeToRightAnimation);
        toLanguageLayout.startAnimation(fadeToLeftAnimation);
    }

    /**
     * Reproduce la animación de inicio de un nuevo layout tras un cambio de los idiomas
     * @param finishCallback callback de finalización de la animación
     */
    private void playFadeIn(Runnable finishCallback) {
        Animation fadeInRightAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_move_left);
        // This animation runs on fromLanguageLayout and is the only one carrying the finish
        // listener, so the swap lock is released when it ends.
        fadeInRightAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                finishCallback.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        Animation fadeInLeftAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_move_right);
        // setAnimation only schedules the animation. It starts when the view is next drawn, which
        // is why both layouts are made visible right after.
        fromLanguageLayout.setAnimation(fadeInRightAnimation);
        toLanguageLayout.setAnimation(fadeInLeftAnimation);
        fromLanguageLayout.setVisibility(View.VISIBLE);
        toLanguageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Se informa al listener de que hay que finalizar el language selection
     */
    @Override
    public void finishLanguageSelection() {
        if(listener != null) {
            listener.finishLanguageSelection();
        }
    }

    /**
     * Run method on UI Thread
     * @param method the code to run
     */
    @Override
    public void runOnUiThread(Runnable method){
        // With no activity attached, the runnable is dropped, not queued. On the UI thread,
        // Activity.runOnUiThread runs it immediately.
        if(getActivity() != null){
            getActivity().runOnUiThread(method);
        }
    }

    /**
     * La interface para notificar cambios de idioma al contenedor
     */
    public interface LanguageSelectionFragmentListener {
        void onSelectedFromLanguage();
        void onSelectedToLanguage();
        void finishLanguageSelection();
        void finishSearch();
    }
}
