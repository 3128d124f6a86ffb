package com.meldenia.cooprest.models.request

/**
 * Both fields are required; there is no default column or direction.
 */
data class TransactionSortCriteriaModel(var sortBy : SortByEnum,
                                        var order : OrderEnum) {

    enum class SortByEnum{DATE, DESCRIPTION, MONEYIN, MONEYOUT, BALANCE, TRANSACTIONTYPE}

    enum class OrderEnum{
        ASC,
        DESC
    }

//    sortBy - one of:
//    DATE
//    DESCRIPTION
//    MONEYIN
//    MONEYOUT
//    BALANCE
//    TRANSACTIONTYPE
//    order -one of:
//    ASC
//    DESC

}
