/*
 * Loads promotional banners into a container and keeps them in step with the results.
 * setupAdobeTarget registers observers for the top and bottom responses before it starts the
 * fetch, and each result reaches showTargetBanner. showTargetBanner reuses the banner view tagged
 * with the result's form id or creates and inserts a new one, then fills it with image, link and
 * text. Implementers supply onInternalNavigation, which receives in-app links that banners emit.
 */
package app.ui.common

import android.animation.LayoutTransition
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import app.common.CoopResult
import app.resources2.DimensRes
import app.resources2.IntegerIds
import com.meldenia.coopcomponents.adobe.banner.BannerView
import com.meldenia.coopcomponents.adobe.target.AdobeTarget
import com.meldenia.coopcomponents.adobe.target.AdobeTargetResModel
import com.meldenia.coopcomponents.adobe.target.MBoxes
import decimal.findActivity
import feature.AlwaysOnFeatureToggles
import feature.flags.FeatureFlag

interface TargetBannerHost {

    fun setupAdobeTarget(
        context: Context,
        container: ViewGroup,
        mBoxes: List<MBoxes>,
        animationDuration: Long = container.context.resources.getInteger(IntegerIds.bannerAnimationDuration).toLong(),
        bottomPadding: Int? = null
    ) {
        // The container is made visible before the feature and empty-list checks, so it stays
        // visible even when no banners are fetched.
        container.visibility = View.VISIBLE

        if (!AlwaysOnFeatureToggles.isEnabled(FeatureFlag.BANNERS) || mBoxes.isEmpty()) {
            return
        }

        // A new manager is created on each call, so every call registers its own pair of
        // observers.
        val targetManager = AdobeTarget()
        targetManager.targetTopResponse.observe(
            context.findActivity() as LifecycleOwner
        ) {
            showTargetBanner(
                context,
                container,
                it!!,
                true,
                animationDuration,
                bottomPadding
            )
        }
        targetManager.targetBottomResponse.observe(
            context.findActivity() as LifecycleOwner
        ) {
            showTargetBanner(
                context,
                container,
                it!!,
                false,
                animationDuration,
                bottomPadding
            )
        }
        // The fetch starts only after both observers are attached, so its responses reach
        // showTargetBanner.
        targetManager.fetchTargetContent(container.context, mBoxes)
    }

    fun showTargetBanner(
        context: Context,
        container: ViewGroup,
        response: CoopResult<AdobeTargetResModel>,
        isTopBanner: Boolean,
        animationDuration: Long,
        bottomPadding: Int?
    ) {
        // A result with no data leaves the container unchanged.
        val model = response.data ?: return
        val bannerId = model.banner.formId
        // Looking up the view by its form-id tag stops a repeated response for the same banner
        // from adding a second view. In that case the existing view is just filled again.
        val existingView = container.findViewWithTag<View>(bannerId)
        val view = existingView ?: BannerView(container.context).apply {
            id = View.generateViewId()
            tag = bannerId
            // observeForever has no lifecycle owner, so every URL the banner emits is passed on to
            // onInternalNavigation.
            internalNavigationEvent.observeForever { url ->
                onInternalNavigation(url!!)
            }
            // This runs only for a newly created view, so a view found by its tag is never
            // inserted twice.
            addBannerView(
                context,
                container,
                this,
                isTopBanner,
                animationDuration,
                bottomPadding
            )
        }

        (view as BannerView).setupBanner(
            model.banner.image_url,
            model.banner.link,
            model.banner.link_type,
            model.banner.title,
            model.banner.alt_text
        )
    }

    /**
     * Implementers decide where an in-app banner link leads.
     */
    fun onInternalNavigation(url: String)

    private fun addBannerView(
        context: Context,
        container: ViewGroup,
        bannerView: View,
        isTopBanner: Boolean,
        animationDuration: Long,
        bottomPadding: Int?
    ) {
        // The horizontal padding applies to both sides. bottomPadding, when given, is used as the
        // top padding in place of the default top dimension, and the bottom padding is always 0.
        val margin = context.resources.getDimensionPixelSize(DimensRes.bannerHorizontalPadding)
        val bottom = bottomPadding ?: context.resources.getDimensionPixelSize(DimensRes.bannerTopPadding)
        bannerView.setPadding(margin, bottom, margin, 0)

        // A fresh transition replaces the container's current one on every insert and animates
        // only CHANGING layout changes, using the given duration and a decelerating curve.
        val transition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)
        transition.setDuration(animationDuration)
        transition.setInterpolator(LayoutTransition.CHANGING, DecelerateInterpolator())
        container.layoutTransition = transition

        // Top banners go in at index 0, so they sit above existing children, while bottom banners
        // are added at the end.
        if (isTopBanner) {
            container.addView(bannerView, 0)
        } else {
            container.addView(bannerView)
        }
    }
}
