package app.cards.picker

import com.meldenia.cooprest.models.response.AccountResModel
import com.meldenia.cooprest.models.response.CardControlFlag
import com.meldenia.cooprest.models.response.CardModel
import com.meldenia.cooprest.models.response.CardStatus
import com.meldenia.cooprest.models.response.CardType
import com.meldenia.cooprest.models.response.InquiryStatus

/** Cards shown by the choose card previews, one per status the list draws. */
private fun previewCard(id: Int, type: CardType, flag: CardControlFlag, status: InquiryStatus = InquiryStatus.PERMANENT, originCode: String = "") =
    CardModel(
        cardID = "CRD-$id",
        cardType = type,
        cardStatus = CardStatus.ACTIVE,
        status = status,
        restrictAllFlag = flag,
        cardDisplayValue = "************${1000 + id}",
        sortCode = "089250",
        accountNo = "7001${1000 + id}",
        fvAccountNo = "492912341234${1000 + id}",
        productCode = "CA01",
        originCode = originCode,
    )

fun activeCard1() = previewCard(1, CardType.DEBIT_CARD, CardControlFlag.NO_RESTRICTIONS)
fun activeCard2() = previewCard(2, CardType.CREDIT_CARD, CardControlFlag.NO_RESTRICTIONS)
fun activeCard3() = previewCard(3, CardType.ADDITIONAL_CARD, CardControlFlag.NO_RESTRICTIONS)
fun frozenCard1() = previewCard(4, CardType.DEBIT_CARD, CardControlFlag.ALL_AUTHORISATION_RESTRICTED)
fun frozenCard2() = previewCard(5, CardType.CREDIT_CARD, CardControlFlag.ALL_AUTHORISATION_RESTRICTED)
fun frozenCard3() = previewCard(6, CardType.ADDITIONAL_CARD, CardControlFlag.ALL_AUTHORISATION_RESTRICTED)
fun blockedCard1() = previewCard(7, CardType.DEBIT_CARD, CardControlFlag.NO_RESTRICTIONS, InquiryStatus.FRAUD)
fun blockedCard2() = previewCard(8, CardType.CREDIT_CARD, CardControlFlag.NO_RESTRICTIONS, InquiryStatus.FRAUD)
fun blockedCard3() = previewCard(9, CardType.ADDITIONAL_CARD, CardControlFlag.NO_RESTRICTIONS, InquiryStatus.FRAUD)
fun invalidCard1() = previewCard(10, CardType.DEBIT_CARD, CardControlFlag.DOMESTIC_AUTHORISATION_RESTRICTED)
fun invalidCard2() = previewCard(11, CardType.CREDIT_CARD, CardControlFlag.INTERNATIONAL_AUTHORISATION_RESTRICTED)
fun invalidCard3() = previewCard(12, CardType.ADDITIONAL_CARD, CardControlFlag.DOMESTIC_AUTHORISATION_RESTRICTED)
fun connectionFailedCard1() = previewCard(13, CardType.DEBIT_CARD, CardControlFlag.NO_RESTRICTIONS, originCode = "CF")
fun connectionFailedCard2() = previewCard(14, CardType.CREDIT_CARD, CardControlFlag.NO_RESTRICTIONS, originCode = "CF")
fun connectionFailedCard3() = previewCard(15, CardType.ADDITIONAL_CARD, CardControlFlag.NO_RESTRICTIONS, originCode = "CF")

/** The account response the previews match their cards against: none, so names show empty. */
fun previewAccount() = AccountResModel()
