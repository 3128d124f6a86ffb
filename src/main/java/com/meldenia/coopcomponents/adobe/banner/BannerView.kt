/*
 * An image view that shows a banner image and, when tapped, opens a link according to the link
 * type held in its BannerViewModel. Every constructor creates the view model before anything else,
 * so the click handler can always read it. Callers use setupBanner, which stores the link data and
 * then loads the image. In-app navigation does not happen here: the link string is posted to
 * internalNavigationEvent for an observer to act on.
 */
package com.meldenia.coopcomponents.adobe.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources.StringRes
import app.ui.common.BrowserDialogHost
import app.resources.DrawableRes
import images.ImageLoader
import webview.WebViewLauncher
import java.util.Locale

class BannerView : AppCompatImageView, BrowserDialogHost {

    @JvmOverloads
    constructor(context: Context) : super(context) {
        setupViews(context)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupViews(context)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setupViews(context)
    }

    // Create a LiveData with a String
    private val _internalNavigationEvent = MutableLiveData<String>()
    val internalNavigationEvent: LiveData<String>
        get() = _internalNavigationEvent

    private fun setupViews(context: Context){
        this.viewModel = BannerViewModel()

        // Does nothing unless both link and linkType are set. The type is upper-cased with
        // Locale.UK, so "deep_link" matches "DEEP_LINK", and an unknown type is ignored.
        this.setOnClickListener {
            if(this.viewModel.link != null && this.viewModel.linkType != null){

                when(this.viewModel.linkType?.uppercase(Locale.UK)) {
                    "INTERNAL_BROWSER" -> {
                        this.openInternalBrowser(context, this.viewModel.title, this.viewModel.link)
                    }
                    "EXTERNAL" -> {
                        this.openExternalBrowser(context, this.viewModel.link)
                    }
                    "INTERNAL" -> {
                        val link = this.viewModel.link
                        //This could check if the link is a deep link enum or add to the deep link enum
                        if (link != null && link.contains("frm")) {
                            this.openInternalFragment(this.viewModel.link)
                        }
                    }
                    "DEEP_LINK" -> {
                        // Unlike INTERNAL, a DEEP_LINK is forwarded without checking its content.
                        this.openInternalFragment(this.viewModel.link)
                    }
                }
            }
        }
    }

    private fun openExternalBrowser(context: Context, url: String?){
        url?.let {
            openExternalUrl(context, it)
        }
    }

    private fun openInternalBrowser(context: Context, title: String?, url: String?){

        val launcher = WebViewLauncher(context, title, url)
        launcher.launch()
    }

    private fun openInternalFragment(link: String?){
        link?.let{
            // Uses LiveData.setValue, so this must run on the main thread. LiveData keeps the last
            // link, so an observer that attaches later still receives it.
            _internalNavigationEvent.value = it
        }
    }

    /**
     * An empty URL leaves the view's visibility and image unchanged.
     */
    private fun showBanner(imageUrl: String) {
        if (imageUrl.isNotEmpty()) {
            this.scaleType = ImageView.ScaleType.FIT_CENTER

            adjustViewBounds = true
            visibility = View.VISIBLE

            // Accessibility text falls back to the string resource when the announcement text is
            // null or empty.
            if(viewModel.bannerAnnouncementText.isNullOrEmpty())
                contentDescription = context.getString(StringRes.bannerContentDescription)
            else
                contentDescription = viewModel.bannerAnnouncementText

            ImageLoader
                    .with(context)
                    .load(imageUrl)
                    .prepare()
                    .placeholder(DrawableRes.placeholder)
                    .into(this)
        }
    }

    lateinit var viewModel: BannerViewModel

    fun setupBanner(
            imageUrl: String,
            link: String,
            linkType: String,
            title: String?,
            bannerAnnouncementText: String?
    ){
        // The view model is filled first so that showBanner reads the new announcement text for
        // the content description.
        this.viewModel.setupBanner(link, linkType, title, bannerAnnouncementText)
        this.showBanner(imageUrl)
    }
}
