package app.sports.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.stream.LayoutIds
import app.stream.ViewIds
import com.velvovik.sdk.nativead.CASNativeView
import com.velvovik.sdk.nativead.c_2

/**
 * The native ad slot's view: the layout native_ad (ids pinned in LayoutIds / ViewIds) inside the ad
 * SDK's native view, and the binding of a loaded ad into it.
 */
object NativeAdInflater {
    fun inflateNativeAdView(context: Context): CASNativeView {
        val view = CASNativeView(context)
        LayoutInflater.from(context).inflate(LayoutIds.native_ad, view, true)
        // The SDK tracks clicks and the impression on the asset views registered here.
        view.headlineView = view.findViewById(ViewIds.ad_headline)
        view.bodyView = view.findViewById(ViewIds.ad_body)
        view.iconView = view.findViewById(ViewIds.ad_icon)
        view.mediaView = view.findViewById(ViewIds.ad_media_view)
        view.adChoicesView = view.findViewById(ViewIds.ad_choices_view)
        view.callToActionView = view.findViewById(ViewIds.ad_call_to_action)
        view.advertiserView = view.findViewById(ViewIds.ad_advertiser)
        view.storeView = view.findViewById(ViewIds.ad_store)
        view.priceView = view.findViewById(ViewIds.ad_price)
        view.starRatingView = view.findViewById(ViewIds.ad_star_rating)
        view.adLabelView = view.findViewById(ViewIds.ad_label)
        return view
    }

    /**
     * Fills each asset view from the ad and hides the ones the ad has no value for; the call to
     * action takes the accent colour.
     */
    fun bind(view: CASNativeView, ad: c_2, accent: Color) {
        setText(view, ViewIds.ad_headline, ad.headline)
        setText(view, ViewIds.ad_body, ad.body)
        setText(view, ViewIds.ad_advertiser, ad.advertiser)
        setText(view, ViewIds.ad_call_to_action, ad.callToAction)
        setText(view, ViewIds.ad_price, ad.price)
        setText(view, ViewIds.ad_store, ad.store)
        view.findViewById<RatingBar>(ViewIds.ad_star_rating)?.apply {
            visibility = if (ad.starRating == null) View.GONE else View.VISIBLE
            rating = ad.starRating?.toFloat() ?: 0f
        }
        view.findViewById<ImageView>(ViewIds.ad_icon)?.apply {
            visibility = if (ad.icon == null) View.GONE else View.VISIBLE
            setImageDrawable(ad.icon)
        }
        view.findViewById<View>(ViewIds.ad_call_to_action)?.backgroundTintList =
            ColorStateList.valueOf(accent.toArgb())
        view.setNativeAd(ad)
    }

    private fun setText(view: View, id: Int, value: String?) {
        view.findViewById<TextView>(id)?.apply {
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = value
        }
    }
}
