package creditcard

/** The credit-card transactions holder (data source and account) under the name the account screens use. */
typealias CreditCardTransactionsRepository = app.creditcard.data.CreditCardTransactionsDateFormatter
