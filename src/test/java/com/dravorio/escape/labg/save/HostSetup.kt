package com.dravorio.escape.labg.save

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import app.sports.FavoriteTeams
import app.sports.FeedRepository
import app.stream.AppState
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The host's part of a start that Robolectric leaves out: the content providers that start
 * Firebase and the process lifecycle. Animations are off, as on a test device, so that the
 * screens' endless pulses do not keep the main looper busy with frames.
 */
fun startHost(app: Application) {
    // A new process: the statics that MainActivity fills once per process start empty.
    AppState.cachePrefs = null
    FavoriteTeams.prefs = null
    FeedRepository.cachedEvents = emptyList()
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
}

/** How many interstitial loads the ad SDK stand-in has logged so far. */
fun loadTries() = ShadowLog.getLogsForTag("CAS.AI").count { "Load Ad" in it.msg }

/** The texts the activity's Compose screens show, in tree order. */
fun screenTexts(activity: Activity): List<String> = texts(activity.window.decorView)

/** Runs the main looper (and lets background work run) until [done] or [seconds] pass. */
fun runUntil(seconds: Long, done: () -> Boolean = { false }) {
    val until = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < until && !done()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
}

/** Clicks the nearest clickable node that holds [text], as a tap on it would. */
fun click(activity: Activity, text: String) {
    fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) }
        ?: node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    var node = roots(activity.window.decorView).firstNotNullOfOrNull { find(it) }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

private fun roots(view: View): List<SemanticsNode> = when (view) {
    // A draw measures the screen first, and lazy lists compose their items while measuring.
    is ViewRootForTest -> view.run { view.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))); listOf(semanticsOwner.unmergedRootSemanticsNode) }
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun texts(view: View): List<String> = roots(view).flatMap { nodeTexts(it) }

private fun nodeTexts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }

/** Every window's root view the app shows, popups and dialogs included. */
@Suppress("UNCHECKED_CAST")
fun windowViews(): List<View> = android.view.WindowManagerGlobal::class.java.getDeclaredField("mViews")
    .also { it.isAccessible = true }.get(android.view.WindowManagerGlobal.getInstance()).let { (it as List<View>).toList() }

/** The texts of every window's Compose screens, popups included. */
fun allTexts(): List<String> = windowViews().flatMap { texts(it) }

/** In any window, the nearest clickable node that holds [label] as text, content description or click label. */
fun findAny(label: String): SemanticsNode? {
    fun SemanticsNode.holds() = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
        label in config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() ||
        config.getOrNull(SemanticsActions.OnClick)?.label == label
    fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) } ?: node.takeIf { it.holds() }
    var node = windowViews().flatMap { roots(it) }.firstNotNullOfOrNull { find(it) }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    return node
}

/** Clicks [findAny]'s node. */
fun clickAny(label: String) = findAny(label)!!.config[SemanticsActions.OnClick].action!!.invoke()

/** Like [clickAny], but takes the last node in tree order that holds [label]: the one drawn on top. */
fun clickLast(label: String) {
    fun SemanticsNode.holds() = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
        config.getOrNull(SemanticsActions.OnClick)?.label == label
    fun all(node: SemanticsNode): List<SemanticsNode> = listOfNotNull(node.takeIf { it.holds() }) + node.children.flatMap { all(it) }
    var node = windowViews().flatMap { roots(it) }.flatMap { all(it) }.lastOrNull()
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Long-presses, in any window, the nearest long-clickable node that holds [text]. */
fun longClickAny(text: String) {
    fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) }
        ?: node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    var node = windowViews().flatMap { roots(it) }.firstNotNullOfOrNull { find(it) }
    while (node != null && node.config.getOrNull(SemanticsActions.OnLongClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnLongClick].action!!.invoke()
}

/** Types [text] into the first text field of any window, as the keyboard would. */
fun typeText(text: String) {
    fun find(node: SemanticsNode): SemanticsNode? = node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null }
        ?: node.children.firstNotNullOfOrNull { find(it) }
    windowViews().flatMap { roots(it) }.firstNotNullOf { find(it) }.config[SemanticsActions.SetText].action!!
        .invoke(androidx.compose.ui.text.AnnotatedString(text))
}
