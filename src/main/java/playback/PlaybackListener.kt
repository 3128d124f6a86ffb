package playback

import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel

/** What the playback screen does for its view model: reopen a group's questions, or send the application. */
interface PlaybackListener {
    fun onOpenSection(group: String, customerDetailsResModel: FullCustomerDetailsResModel)

    fun onSubmit()
}
