/*
 * Implements one Function1 that selects its behaviour from the type code, casting the stored
 * receiver and argument and the invocation parameter to whatever that branch expects. Most
 * branches forward these three values to a static helper and return its result. The rest act
 * inline: removing a posted Runnable, calling dispatch with null, matching a weakly held callback
 * against the receiver, writing a Compose state, routing a row to one of two lambdas, or building
 * a VendorGame from JSON.
 */
package app.util

import android.content.Context
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View
import app.match.ui.MatchUiController
import app.sports.HomeRow
import app.sports.ScoreboardRepository
import app.sports.VendorGame
import match.MatchUiState
import androidx.compose.runtime.MutableState
import com.applovin.mediation.MaxAd
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Fk
import com.inmobi.media.Ha
import com.inmobi.media.Uc
import com.inmobi.media.Vf
import com.inmobi.media.xi
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import yads.a91
import yads.b76
import yads.br0
import yads.bv3
import yads.c62
import yads.dh
import yads.e76
import yads.ex
import yads.fs2
import yads.g76
import yads.hd3
import yads.hk1
import yads.hx
import yads.i36
import yads.ii1
import yads.iu3
import yads.j36
import yads.jj2
import yads.jv1
import yads.kx
import yads.m24
import yads.m62
import yads.ox
import yads.q74
import yads.qw
import yads.sy0
import yads.tq
import yads.tt
import yads.tw
import yads.ty0
import yads.ty1
import yads.u66
import yads.v41
import yads.vi1
import yads.vq0
import yads.vy1
import yads.w41
import yads.w66
import yads.yi1

/**
 * Function whose behaviour is chosen by [type], working on the captured [receiver] and [argument].
 */
class CallbackDispatch(val type: Int, val receiver: Any?, val argument: Any?) : Function1<Any?, Any?> {

    /**
     * Type 29 matches no branch, so invoke reaches the final JSON branch, with the object as
     * receiver, the league as argument and the entry key expected as p1.
     */
    constructor(json: JSONObject, league: String) : this(29, json, league)

    /**
     * Branches doing side effects return Unit, branch 2 returns a Boolean and the final branch
     * returns a VendorGame or null. A value of the wrong type for the chosen branch throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            // Delegating branches like this return whatever the helper returns, unchanged.
            9 -> {
                b76.a(receiver as b76, argument as (Any) -> Any, p1 as u66)
            }
            13 -> {
                g76.a(receiver as g76, argument as String, p1 as u66)
            }
            16 -> {
                j36.a(receiver as Ref.ObjectRef<Any?>, argument as i36, p1 as u66)
            }
            0 -> {
                (receiver as HandlerContext).handler.removeCallbacks((argument as Runnable))
                Unit
            }
            1 -> {
                (receiver as MatchUiController).dispatch(null)
                Unit
            }
            2 -> {
                // p1 holds its target weakly; once the target is collected, callback is null and
                // ad stays null.
                val callback = (p1 as WeakReference<*>).get() as com.velvovik.adapters.applovin.d_2?
                var ad: Any? = null
                if (callback != null) {
                    ad = callback.D
                    // The identity check means only the very receiver instance, not an equal copy,
                    // stores the callback into the ObjectRef. The branch returns true when the
                    // target is gone or its D is null.
                    if (ad === receiver as MaxAd?) {
                        (argument as Ref.ObjectRef<Any?>).element = callback
                    }
                }
                ad == null
            }
            3 -> {
                Ha.a(receiver as Ha, argument as Vf, p1 as xi)
            }
            4 -> {
                Uc.a(receiver as Uc, argument as AdMetaInfo, p1 as InMobiNative)
            }
            5 -> {
                Uc.a(receiver as Uc, argument as Fk, p1 as InMobiNative)
            }
            6 -> {
                Uc.a(receiver as Uc, argument as InMobiAdRequestStatus, p1 as InMobiNative)
            }
            7 -> {
                com.monetization.ads.mediation.appopenad.c_2.a(receiver as dh, argument as m24, p1 as q74)
            }
            8 -> {
                a91.a(receiver as jj2, argument as DisplayMetrics, p1 as Long)
            }
            10 -> {
                bv3.a(receiver as Context, argument as String, p1 as String)
            }
            11 -> {
                c62.a(receiver as c62, argument as m62, p1 as Long)
            }
            12 -> {
                ex.a(receiver as hx, argument as ex, p1 as Throwable)
            }
            14 -> {
                hk1.a(receiver as hk1, argument as (Any) -> Any, p1 as Editable)
            }
            15 -> {
                ii1.a(receiver as ii1, argument as yi1, p1 as vi1)
            }
            18 -> {
                kx.a(receiver as ox, argument as kx, p1 as Throwable)
            }
            19 -> {
                qw.a(receiver as tw, argument as qw, p1 as Throwable)
            }
            17 -> {
                jv1.a(receiver as (Any) -> Any, argument as iu3, p1 as hd3)
            }
            20 -> {
                // argument is passed uncast and may be null.
                sy0.a(receiver as Int, argument, p1 as List<*>)
            }
            21 -> {
                tq.b(receiver as w41, argument as tt, p1 as View)
            }
            22 -> {
                ty0.a(receiver as vq0, argument as (Any) -> Any, p1 as u66)
            }
            23 -> {
                v41.a(receiver as v41, argument as View, p1 as Double)
            }
            24 -> {
                vq0.a(receiver as MatchUiState, argument as fs2, p1 as br0)
            }
            25 -> {
                vy1.a(receiver as fs2, (argument as String), p1 as ty1)
            }
            26 -> {
                w66.a(receiver as w66, argument as e76, p1 as String)
            }
            27 -> {
                val state = receiver as MutableState<Any?>
                val value = p1
                // The identity check skips the write when p1 is already the exact object held in
                // the state.
                if (value !== state.value) {
                    state.value = value
                }
                Unit
            }
            28 -> {
                val row = p1 as HomeRow
                val game = row.event
                // A row with an event goes to the receiver lambda with that event; a row without
                // one goes to the argument lambda with the whole row.
                if (game != null) {
                    (receiver as (Any) -> Any).invoke(game)
                } else {
                    (argument as (Any) -> Any).invoke(row)
                }
                Unit
            }
            else -> {
                // Builds a game from the JSON entry under the given key, or null when the entry is incomplete
                val key = p1 as String
                // optJSONObject yields null for a missing or non-object entry, and the let then
                // makes the whole result null.
                val entry = (receiver as JSONObject).optJSONObject(key)
                entry?.let {
                    val away = entry.optString("away").trim()
                    val home = entry.optString("home").trim()
                    // Each team name must be non-empty after trimming and pass isRealTeamName, or
                    // no game is built.
                    if (away.isEmpty() || home.isEmpty() || !ScoreboardRepository.isRealTeamName(away) || !ScoreboardRepository.isRealTeamName(home)) null else {
                        val date = entry.optString("date").trim()
                        val startsMs = entry.optLong("startsAtMs", 0L)
                        // A game needs at least one of a date or a positive start time; for
                        // example date "" with startsAtMs 0 gives null, while date "" with
                        // startsAtMs 5000 is kept.
                        if (date.isEmpty() && startsMs <= 0L) null else {
                            val status = entry.optString("status", "scheduled")
                            // The comparison ignores case, so "PRE" and "Scheduled" never set
                            // final. A status such as "live" sets it only when awayScore or
                            // homeScore has a value.
                            val final = !status.equals("scheduled", true) && !status.equals("pre", true) &&
                                    (ScoreboardRepository.hasValue(entry, "awayScore") || ScoreboardRepository.hasValue(entry, "homeScore"))
                            // An empty id falls back to the key. A missing awayWinPct becomes -1,
                            // and absent text fields become empty strings through optString.
                            VendorGame(
                                entry.optString("id").ifEmpty { key },
                                argument as String,
                                away,
                                home,
                                entry.optInt("awayScore", 0),
                                entry.optInt("homeScore", 0),
                                final,
                                entry.optString("awayRecord"),
                                entry.optString("homeRecord"),
                                status,
                                entry.optString("clock"),
                                entry.optInt("period", 0),
                                entry.optString("venue"),
                                entry.optString("broadcast"),
                                (if (entry.has("awayWinPct")) entry.optInt("awayWinPct", -1) else -1),
                                ScoreboardRepository.parseLineScore(entry, "awayLine"),
                                ScoreboardRepository.parseLineScore(entry, "homeLine"),
                                date,
                                startsMs,
                                entry.optString("awayLogo"), entry.optString("homeLogo"),
                            )
                        }
                    }
                }
            }
        }
    }
}
