/*
 * Plain paging settings where every field has a default, so it builds with no arguments.
 */
package com.meldenia.cooprest.models.request

data class PagingCriteria(var pageSize: Int = 0,
                          var recordId: Int = 0,
                          var direction: String = "")
