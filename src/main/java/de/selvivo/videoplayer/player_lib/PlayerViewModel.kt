/*
 * Forwards each PlayerState from the stream to the view on the main thread; nothing flows until
 * start subscribes, and clear drops that subscription.
 */
package de.selvivo.videoplayer.player_lib

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PlayerViewModel(private val playerStateObserver: Observable<PlayerState>, private val view: PlayerView) {
    val bag = CompositeDisposable()

    private fun bindToPlayerStateChanges() {
        playerStateObserver
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { userEvent ->
                    view.setState(userEvent)

                }
                .addTo(bag)
    }

    fun clear() {
        // Unlike dispose, clear leaves the bag usable, so start can subscribe again afterwards.
        bag.clear()
    }

    fun start() {
        bindToPlayerStateChanges()
    }
}
