/*
 * Holds one banner's link, link type, title and announcement text. BannerView reads these in its
 * click handler and when it sets the content description. The loading and error LiveData are there
 * to satisfy LoadingErrorState, and nothing here posts to them.
 */
package com.meldenia.coopcomponents.adobe.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import errors.AppError
import state.LoadingErrorState

class BannerViewModel : ViewModel(), LoadingErrorState {

    private val _isLoading = MutableLiveData<Boolean>()
    override var isLoading: LiveData<Boolean> = _isLoading
    private val _displayError =  MutableLiveData<AppError>()
    override val displayError: MutableLiveData<AppError> = _displayError

    var link: String? = null
    var linkType: String? = null
    var title: String? = null
    var bannerAnnouncementText: String? = null

    /**
     * Each call overwrites all four fields, so passing a null title or announcement text clears
     * the earlier value.
     */
    fun setupBanner(link: String, linkType: String, title: String?, bannerAnnouncementText: String?){
        this.link = link
        this.linkType = linkType
        this.title = title
        this.bannerAnnouncementText = bannerAnnouncementText
    }
}
