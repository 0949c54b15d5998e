/*
 * Packs several unrelated one-argument callbacks into one class, with up to eight captured values
 * in positional fields and the behaviour picked by kind in invoke. Kinds 0 and 1 forward the
 * captured values plus the argument to c62.a and jk1.a. Kind 2 handles a server pick for an event,
 * and kind 3 handles a return from the player. Any other kind attaches a player listener and
 * returns a disposer that removes it. Each kind reads the fields as different types, so a caller
 * must fill the slots in the order that kind expects.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.KeyListener

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

import app.player.AudioTrack
import app.player.PlayerStateListener
import app.player.QualityOption
import app.sports.SportEvent
import app.sports.StreamLink
import app.stream.AdManager
import app.stream.AppState
import app.stream.OpenPlayerAction
import app.stream.loadStreams

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import yads.ao2
import yads.bn1
import yads.c62
import yads.ek1
import yads.fs2
import yads.jk1
import yads.m62
import yads.n32
import yads.tt
import yads.w41
import yads.y52

/**
 * Function whose behaviour is selected by [kind]; the captured values are read according to that kind.
 */
class StreamActionFunction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val eighth: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds a kind 1 function, storing settings in third and moving binding and keyListener to
     * fourth and fifth. Kind 1 in invoke reads them back in this constructor's parameter order, so
     * the two places must change together.
     */
    constructor(
        element: ek1?,
        ref: Ref.ObjectRef<*>?,
        binding: bn1?,
        keyListener: KeyListener?,
        settings: fs2?,
        callback: Function1<Any?, Any?>?,
        callContext: Any?,
        options: ao2?
    ) : this(element, ref, settings, binding, keyListener, callback, callContext, options, 1)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument must be a non-null Boolean; a null fails the cast.
                val enabled = p1 as Boolean
                c62.a(
                    first as m62?,
                    second as y52?,
                    third as fs2?,
                    fourth as c62?,
                    fifth as tt?,
                    sixth as w41?,
                    seventh as n32?,
                    eighth as ArrayList<Any?>?,
                    enabled
                )
            }

            1 -> jk1.a(
                first as ek1?,
                second as Ref.ObjectRef<*>?,
                fourth as bn1?,
                fifth as KeyListener?,
                third as fs2?,
                sixth as Function1<Any?, Any?>?,
                seventh,
                eighth as ao2?,
                p1
            )

            // Remembers the chosen server, logs the stream start and opens the stream,
            // after an interstitial when an activity is available.
            2 -> {
                val server = p1 as Int
                val event = second as SportEvent
                val id = event.id
                (first as MutableMap<Any?, Any?>).put(id, server)
                val league = event.league
                // An empty league falls back to the category, e.g. league "" and category "Hockey"
                // log league=Hockey.
                val label = if (league.length == 0) event.category else league
                val leagueParam = Pair("league", label)
                // The index is looked up in the current stream list; a missing list or an
                // out-of-range index gives null, and the name becomes e.g. "server 2".
                val streamServer = ((third as MutableState<*>).value as List<*>?)?.getOrNull(server) as StreamLink?
                val serverName = streamServer?.name ?: "server $server"
                val params = arrayOf(leagueParam, Pair("server", serverName))
                val analytics = AppState.analytics
                // When AppState.analytics is null, logging is skipped but the stream still opens.
                if (analytics != null) {
                    val bundle = Bundle()
                    for (index in 0 until params.size) {
                        val param = params[index]
                        // Each logged value is cut to its first 100 characters.
                        bundle.putString(param.first, param.second.take(100))
                    }
                    analytics.logEvent("stream_start", bundle)
                }
                (fourth as MutableState<Any?>).value = true
                (fifth as MutableState<Any?>).value = 0
                // Without an activity the action runs at once; otherwise it is handed, with the
                // activity, to AdManager.showInterstitial.
                val launch = OpenPlayerAction(sixth as ActivityResultLauncher<Intent>, seventh as Context, event, server)
                val activity = eighth as Activity?
                if (activity != null) {
                    AdManager.showInterstitial(activity, launch)
                } else {
                    launch.invoke()
                }
                Unit
            }

            3 -> {
                (third as MutableState<Any?>).value = false
                // Streams are reloaded only when an event is captured, while the delayed ad below
                // is scheduled in either case.
                val event = first as SportEvent?
                if (event != null) {
                    loadStreams(
                        64,
                        fifth as MutableState<Boolean>,
                        sixth as MutableState<String?>,
                        seventh as MutableState<List<StreamLink>>,
                        event,
                        fourth as CoroutineScope
                    )
                }
                // The delay is read from eighth when invoke runs and must hold a Number; the null
                // check on the activity happens when the posted block runs.
                val handler = AdManager.mainHandler
                // Back from the player: the interstitial is asked for after the player mode's delay.
                val activity = second as Activity?
                handler.postDelayed({ if (activity != null) AdManager.showInterstitial(activity) {} }, ((eighth as MutableState<*>).value as Number).toLong())
                Unit
            }

            else -> {
                // Hands the captured states, second to eighth, to one listener in that order.
                val listener = PlayerStateListener(
                    second as MutableState<Boolean>,
                    third as MutableState<Boolean>,
                    fourth as MutableState<Boolean>,
                    fifth as MutableState<Boolean>,
                    sixth as MutableState<String>,
                    seventh as MutableState<List<QualityOption>>,
                    eighth as MutableState<List<AudioTrack>>
                )
                val player = first as ExoPlayer
                player.addListener(listener)
                // Returned as the effect result, so disposing the effect removes exactly the
                // listener added above.
                object : DisposableEffectResult {
                    override fun dispose() = player.removeListener(listener)
                }
            }
        }
    }
}
