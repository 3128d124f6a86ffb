package app.cards.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import com.meldenia.alvolio.CardsSharedViewModel
import com.meldenia.cooprest.models.handlers.CardModelHandler
import com.meldenia.cooprest.models.response.AccountResModel
import com.meldenia.cooprest.models.response.CardModel

/**
 * One card of the choose card list: the account it belongs to, its last four digits, the
 * additional cardholder label for additional cards and its status. Tapping it passes the card on.
 */
@Composable
fun AccountClickListener(
    sharedViewModel: CardsSharedViewModel,
    card: CardModel,
    account: AccountResModel,
    additionalCardholderLabel: String,
    onClick: (CardModel) -> Unit,
) {
    val handler = CardModelHandler(card, account)
    ElevatedCard(
        Modifier
            .fillMaxWidth()
            .testTag(card.cardID.orEmpty())
            .clickable(role = Role.Button) { onClick(card) },
    ) {
        Column(Modifier.padding(16.dp)) {
            AppLabel(text = handler.getAccountName(), type = AppLabelType.HeadingSmall, textAlign = TextAlign.Start)
            AppLabel(
                text = handler.getCardLast4DigitsShort(),
                type = AppLabelType.BodyDefault,
                textAlign = TextAlign.Start,
                contentDescription = handler.getCardReadout(),
            )
            if (handler.isAdditionalCreditCard()) {
                AppLabel(text = additionalCardholderLabel, type = AppLabelType.BodyDefault, textAlign = TextAlign.Start)
            }
            sharedViewModel.selectStatusLabel(handler.getCardStatusLabel())?.let { status ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(status.icon), contentDescription = null, modifier = Modifier.size(16.dp))
                    Spacer(Modifier.width(8.dp))
                    AppLabel(
                        text = status.text,
                        type = AppLabelType.BodyDefault,
                        textAlign = TextAlign.Start,
                        contentDescription = status.accessibilityText,
                    )
                }
            }
        }
    }
}
