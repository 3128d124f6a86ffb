/*
 * Response holding a name, settable only inside the class, and a mutable list of groups.
 */
package com.meldenia.cooprest.models.response

import api.ApiResponse

class QuestionsResModel : ApiResponse() {
    var name: String? = null
        private set
    var groups = ArrayList<Group>(0)
}
