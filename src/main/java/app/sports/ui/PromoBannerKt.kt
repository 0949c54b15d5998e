/*
 * Draws an animated full-screen brand banner and reports back through onDone once it has faded out
 * after being hidden. promoBanner holds nine Animatables. One effect runs the entrance once in a
 * fixed sequence, and a second effect plays the exit whenever visible becomes false. Because their
 * values are read during composition, every animation frame recomposes the banner, and the values
 * feed backgroundGlow, brandLogo, the divider and the text alphas. The colours and wordmark style
 * at the end come from AppColors and TextStyles.
 */
@file:JvmName("PromoBannerKt")

package app.sports.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

val easing = CubicBezierEasing(0.33f, 0f, 0.2f, 1f)

/**
 * Full-size soft glow behind the banner content.
 */
@Composable
@JvmName("progressBar")
fun backgroundGlow(intensity: Float, pulse: Float, color: Color) {
    Canvas(Modifier.fillMaxSize()) {
        // The radius grows with the pulse from 60% to 70% of the shorter side; for a 400px short
        // side it goes from 240px to 280px. The centre alpha is 0.25 × intensity, fading to
        // transparent at the rim.
        val radius = size.minDimension * (0.6f + 0.1f * pulse)
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(color.copy(alpha = 0.25f * intensity), Color.Transparent),
                center = center,
                radius = radius
            ),
            radius = radius,
            center = center
        )
    }
}

/**
 * Accent bar next to the "VERSY LIVE" wordmark; the wordmark gets a shimmer band drawn over it.
 */
@Composable
@JvmName("title")
fun brandLogo(barProgress: Float, shimmerProgress: Float, shimmerAlpha: Float, accentColor: Color) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bar grows from 0 to 30dp tall as barProgress goes from 0 to 1. glow comes before
        // clip, so the rounded clip bounds only the background fill.
        Box(
            Modifier
                .size(4.dp, (30 * barProgress).dp)
                .glow(accentColor, RoundedCornerShape(2.dp), 7.dp, 0.6f)
                .clip(RoundedCornerShape(2.dp))
                .background(accentColor)
        )
        Text(
            text = buildAnnotatedString {
                // The wordmark is built from two spans, each uppercased at runtime: the first word
                // in the title colour and the second in the accent colour.
                withStyle(SpanStyle(color = cTitle)) { append("Versy".uppercase()) }
                withStyle(SpanStyle(color = accentColor)) { append(" Live".uppercase()) }
            },
            modifier = Modifier.drawWithContent {
                drawContent()
                val bandWidth = size.width * 0.3f
                // The band is 30% of the text width and starts fully off the left edge (start =
                // -band at progress 0) and ends fully past the right edge (start = width at
                // progress 1). For a width of 200, the band is 60 and covers -60..0, then 70..130
                // at progress 0.5, then 200..260.
                val bandStart = (size.width + bandWidth) * shimmerProgress - bandWidth
                // SrcAtop paints only over pixels already drawn, so the shimmer shows on the
                // glyphs and not on the empty space around them.
                drawRect(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color.Transparent, Color.White.copy(alpha = shimmerAlpha), Color.Transparent),
                        startX = bandStart,
                        endX = bandStart + bandWidth
                    ),
                    blendMode = BlendMode.SrcAtop
                )
            },
            maxLines = 1,
            style = brandStyle.copy(fontSize = 35.sp, letterSpacing = 0.5.sp)
        )
    }
}

@Composable
@JvmName("promoBanner")
fun promoBanner(
    visible: Boolean,
    accentColor: Color,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    ) {
    // Everything starts at 0 except screenAlpha, which starts fully visible at 1. remember keeps
    // the same Animatables across recompositions.
    val glowPulse = remember { Animatable(0f) }
    val glowIntensity = remember { Animatable(0f) }
    val shimmerProgress = remember { Animatable(0f) }
    val barProgress = remember { Animatable(0f) }
    val shimmerAlpha = remember { Animatable(0f) }
    val lineProgress = remember { Animatable(0f) }
    val taglineAlpha = remember { Animatable(0f) }
    val footerAlpha = remember { Animatable(0f) }
    val screenAlpha = remember { Animatable(1f) }

    // Entrance: glow, accent bar, wordmark, divider line and texts come in one after another.
    LaunchedEffect(Unit) {
        // glowIntensity (0–900ms) and glowPulse (0–2400ms) start in parallel and don't hold up the
        // chain. The bar then runs from 0 to 500ms, shimmer alpha (300ms) and sweep (1200ms) start
        // in parallel at 500ms, the line runs from 500 to 1000ms, the tagline from 1000 to 1400ms
        // and the footer from 1400 to 1800ms. The pulse plays once and does not repeat.
        launch { glowIntensity.animateTo(1f, tween(durationMillis = 900)) }
        launch { glowPulse.animateTo(1f, tween(durationMillis = 2400)) }
        barProgress.animateTo(1f, tween(durationMillis = 500))
        launch { shimmerAlpha.animateTo(1f, tween(durationMillis = 300)) }
        launch { shimmerProgress.animateTo(1f, tween(durationMillis = 1200)) }
        lineProgress.animateTo(1f, tween(durationMillis = 500))
        taglineAlpha.animateTo(1f, tween(durationMillis = 400))
        footerAlpha.animateTo(1f, tween(durationMillis = 400))
    }

    // Exit: once hidden, fade the whole screen out and report back.
    LaunchedEffect(visible) {
        if (!visible) {
            screenAlpha.animateTo(0f, tween(durationMillis = 400))
            onDone()
        }
    }

    // Grows slightly (up to 3%) while fading out.
    val scale = (1f - screenAlpha.value) * 0.03f + 1f

    // The caller's modifier comes first. background sits after alpha and scale, so the fill fades
    // and grows together with the content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .alpha(screenAlpha.value)
            .scale(scale)
            .background(cBackground),
        contentAlignment = Alignment.Center) {
        // Box stacks its children in order, so the glow is drawn beneath the column and the
        // footer.
        backgroundGlow(glowIntensity.value, glowPulse.value, accentColor)
        Column(modifier = Modifier
            .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {

            brandLogo(barProgress.value, shimmerProgress.value, shimmerAlpha.value, accentColor)
            Spacer(Modifier.height(13.dp))
            // The divider widens from 0 to 150dp with lineProgress, and its gradient fades to
            // transparent at both ends.
            Box(modifier = Modifier
                .width((lineProgress.value * 150).dp)
                .height(1.dp)
                .background(Brush.horizontalGradient(listOf(Color.Transparent, cStroke, cStroke, Color.Transparent))))
            Spacer(Modifier.height(13.dp))
            Text("LIVE SPORT, ONE TAP", modifier = Modifier
                .alpha(taglineAlpha.value),
                color = cSubtitle,
                textAlign = TextAlign.Center,
                style = TextStyles.captionStyle.copy(fontSize = 9.5.sp, letterSpacing = 4.6.sp))
        }

        // The footer is aligned to the Box rather than the column, so it stays 38dp above the
        // bottom whatever the column's size.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = cSubtitle)) { append("Powered by ") }
                withStyle(SpanStyle(color = cBrand)) { append("Northwind Media") }
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 38.dp)
                .alpha(footerAlpha.value),
            textAlign = TextAlign.Center,
            style = TextStyles.captionStyle.copy(fontSize = 10.sp, letterSpacing = 0.3.sp)
        )
    }
}

// The banner's colours and wordmark style: the page background, the white wordmark and footer
// brand, grey tagline and footer text, and a faint divider.
val cBackground: Color get() = AppColors.primaryColor
/**
 * cTitle and cBrand resolve to the same tertiary colour. Each of these getters reads AppColors on
 * every access.
 */
val cTitle: Color get() = AppColors.tertiaryColor
val cBrand: Color get() = AppColors.tertiaryColor
val cSubtitle: Color get() = AppColors.onPrimaryColor
val cStroke: Color get() = AppColors.outlineColor
/**
 * Unlike the getters above, this top-level value is read once, when the file's properties are
 * initialised.
 */
val brandStyle = TextStyles.displayLarge
