package app.form.items

import com.meldenia.cooprest.models.response.Group

/** A group's heading in the playback list; its button reopens the group's questions. */
data class PlaybackGroupItem(val group: Group) : PlaybackItem()
