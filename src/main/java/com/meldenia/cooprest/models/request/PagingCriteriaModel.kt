/*
 * Paging settings where only pageSize is required; recordId and direction default to null.
 */
package com.meldenia.cooprest.models.request

data class PagingCriteriaModel(var pageSize: Int, var recordId:Long? = null, var direction: DirectionEnum? = null)
{
	/**
	 * Limits direction to NEXT or PREV.
	 */
	enum class DirectionEnum {
		NEXT, PREV
	}
}
