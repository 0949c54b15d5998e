/*
 * Builds, in code, a full-screen native ad layout. A translucent overlay holds a vertical column.
 * The column's top row shows the host app's own icon, its label and a tinted arrow. The rest of
 * the column's height holds a CASNativeView rendered through the inherited renderer. All sizes are
 * dp values turned into pixels from the display metrics, and most are rounded by adding 0.5 before
 * truncating. While it builds the header row, it also posts a main-queue task that receives the
 * arrow and the row, delayed by the inherited delayMillis.
 */
package com.velvovik.internal.content.nativead

import adsize.AdSizes
import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.applovin.impl.G0_2
import com.velvovik.mediation.MediationUnit
import com.velvovik.sdk.android.R
import com.velvovik.sdk.base.TaskDispatcher
import com.velvovik.sdk.nativead.CASNativeView

internal class NativeAppTemplate(
    activity: Activity,
    mediate: MediationUnit,
    mediateId: Long,
    format: Int
) : NativeTemplateBase(activity, mediate, mediateId, format) {

    override fun createView(): View {
        val context = context
        val metrics = context.resources.displayMetrics

        return FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The overlay fills its parent, and this translucent black tints whatever lies behind
            // the column.
            setBackgroundColor(Color.argb(70, 0, 0, 0)) // #46000000

            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Sizes are rounded to whole pixels: at density 2.75, 6 dp gives 6*2.75+0.5 = 17
                // px, and on a 1080 px wide screen the start inset is 162 px.
                val margin = (metrics.density * 6 + 0.5f).toInt()
                val marginStart = (metrics.widthPixels * .15f).toInt()

                // GradientDrawable cornerRadii pairs run top-left, top-right, bottom-right,
                // bottom-left, so only the two left corners are rounded and the square right side
                // meets the screen edge; at density 2.75 the radius is 18*2.75+0.5 = 50 px.
                val floatRadius = (metrics.density * 18 + 0.5f).toInt().toFloat()
                val background = GradientDrawable().apply {
                    setColor(Color.argb(235, 245, 245, 245)) // #ebf5f5f5
                    cornerRadii = floatArrayOf(
                        floatRadius, floatRadius,
                        0f, 0f,
                        0f, 0f,
                        floatRadius, floatRadius
                    )
                }
                addView(LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    // The width is the screen width minus the start inset, so with the left margin
                    // added the row ends exactly at the right edge: 1080 - 162 = 918 px.
                    layoutParams = LinearLayout.LayoutParams(
                        metrics.widthPixels - marginStart,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(marginStart, 0, 0, margin)
                    }
                    this.background = background

                    val marginTB = (10 * metrics.density + 0.5f).toInt()
                    setPadding(
                        (12 * metrics.density + 0.5f).toInt(),
                        marginTB,
                        (4 * metrics.density + 0.5f).toInt(),
                        marginTB
                    )

                    val appInfo = context.applicationInfo

                    // If the icon cannot be loaded, the row is built without it and the title
                    // starts right after the padding.
                    try {
                        val icon = context.packageManager.getApplicationIcon(appInfo)
                        addView(ImageView(context).apply {
                            setImageDrawable(icon)
                        }, LinearLayout.LayoutParams(
                            (22 * metrics.density + 0.5f).toInt(),
                            (22 * metrics.density + 0.5f).toInt()
                        ).apply {
                            rightMargin = (10 * metrics.density + 0.5f).toInt()
                        })
                    } catch (_: Throwable) {
                    }

                    // A failed label lookup gives an empty title instead of aborting the layout.
                    val title = try {
                        context.packageManager.getApplicationLabel(appInfo).toString()
                    } catch (_: Throwable){
                        ""
                    }
                    // With zero width and weight 1, the title takes all space left between the
                    // icon and the arrow, and a single line keeps the row height steady.
                    addView(TextView(context).apply {
                        text = title
                        setTextColor(Color.BLACK)
                        textSize = 16f
                        maxLines = 1
                    }, LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    ))

                    val accentColor = Color.rgb(26, 115, 232) // #1A73E8
                    // SRC_IN keeps only the drawable's shape and paints it entirely in the accent
                    // color.
                    val arrow = ImageView(context).apply {
                        setImageResource(R.drawable.cas_ip_ic_arrow_right)
                        setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
                        isEnabled = false
                    }
                    addView(arrow, LinearLayout.LayoutParams(
                        (26 * metrics.density + 0.5f).toInt(),
                        (26 * metrics.density + 0.5f).toInt()
                    ).apply {
                        // This right margin is a tenth of the screen width, 108 px at 1080 px, and
                        // adds to the row's 4 dp end padding.
                        leftMargin = (8 * metrics.density + 0.5f).toInt()
                        rightMargin = (metrics.widthPixels * .1f).toInt()
                    })

                    // Delayed update of the arrow and header
                    TaskDispatcher.mainQueue.post(
                        delayMillis.toInt(),
                        G0_2(15, this@NativeAppTemplate, arrow, this)
                    )
                })
                // Height 0 with weight 1 makes this container take all vertical space below the
                // header row.
                addView(FrameLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        1f
                    )

                    this.background = GradientDrawable().apply {
                        cornerRadius = (14 * metrics.density + 0.5f).toInt().toFloat()
                        setColor(Color.WHITE)
                    }
                    // Clipping to the outline makes the ad view inside follow the white
                    // background's 14 dp rounded corners.
                    clipToOutline = true

                    addView(CASNativeView(context, null, 0).apply {
                        // The template size is the whole screen in dp, truncated: 1080 by 2340 px
                        // at density 2.75 gives 392 by 850 dp.
                        setAdTemplateSize(
                            AdSizes.fromDp(
                                (metrics.widthPixels / metrics.density).toInt(),
                                (metrics.heightPixels / metrics.density).toInt()
                            )
                        )
                        renderer.render(this, admob, 0)

                        // 5 dp in pixels, truncated: 13 px at density 2.75.
                        val margin = (5 * metrics.density).toInt()
                        setPadding(margin, margin, margin, margin)
                    }, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    ))
                })
            })
        }
    }
}
