/*
 * Turns the callback-based config download into an RxJava Completable that runs on the IO
 * scheduler and reports to a caller-supplied observer on the Android main thread. The subscription
 * is held in a CompositeDisposable and removed from it when the stream terminates.
 */
package com.zallario.resize.photo.resizer.config

import com.zenvafen.helper.config.AppConfigManager
import com.zenvafen.helper.config.AppConfigService
import com.zenvafen.helper.config.AppConfigService.AppConfigCallback
import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

class AppConfigServiceRxWrapper(
    private val appConfigService: AppConfigService,
    private val appConfigManager: AppConfigManager
) {

    private val compositeDisposable = CompositeDisposable();

    fun downloadConfigIfNeeded(
        completableObserver: DisposableCompletableObserver
    ) {
        // subscribeWith returns the same observer it was given, so the instance added here is the
        // one that doOnTerminate later removes.
        compositeDisposable.add(
            downloadAppConfigIfNeeded()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { compositeDisposable.remove(completableObserver) }
                .subscribeWith(completableObserver)
        )
    }

    private fun downloadAppConfigIfNeeded(): Completable {
        // The download only starts on subscription; onSuccess completes the stream and onFailure
        // fails it with a fixed exception message.
        return Completable.create(CompletableOnSubscribe { emitter ->
            appConfigService.downloadAppConfig(appConfigManager, object : AppConfigCallback {

                override fun onSuccess() {
                    emitter.onComplete()
                }

                override fun onFailure() {
                    emitter.onError(Exception("Error al recuperar la configuración desde el servidor"))
                }
            })

        })
    }

}
