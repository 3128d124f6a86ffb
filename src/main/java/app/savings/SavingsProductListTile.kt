/*
 * Renders one savings product as a list entry: an optional section header, then a tappable
 * elevated card. The card holds an accent strip, a title row, an optional badge, the detail text
 * and the bullet lines. SavingsProductTile calls SectionHeader before building the card and hands
 * each bullet line to BulletItem, whose index decides between an icon and an indent. No state is
 * kept here, since everything is read from the Products value passed in on each composition, and
 * the view model supplies only a prefix for the badge's spoken description.
 */
package app.savings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.meldenia.coopcore.model.Products
import app.ui.composables2.AppAnnotatedText
import app.ui.composables2.AppAnnotatedTextType
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import com.meldenia.main.features.products.savings_hub_v2.SavingsProductsViewModel
import app.brand.getAppColours
import app.resources.BadgeDrawableIds
import app.resources2.DimensRes
import calendar.DrawableIds

/**
 * Emits the header and the card as two siblings into the caller's layout, so the parent container
 * decides how they stack. A tap anywhere on the card passes the same savingsProduct back through
 * onNavigate.
 */
@Composable
fun SavingsProductTile(
    savingsProduct: Products,
    onNavigate: (Products) -> Unit,
    viewModel: SavingsProductsViewModel,
) {
    // Runs outside the card, so a header never picks up the card's elevation, shape or surface
    // colour.
    SectionHeader(savingsProduct)

    // Only the two bottom corners get a radius; RoundedCornerShape leaves the unnamed top corners
    // at zero, so the card's top edge stays square above the accent strip.
    ElevatedCard(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        onNavigate(savingsProduct)
                    },
                ),
        elevation =
            CardDefaults.elevatedCardElevation(
                defaultElevation = dimensionResource(id = DimensRes.cardElevation),
            ),
        shape =
            RoundedCornerShape(
                bottomStart = dimensionResource(id = DimensRes.cornerRadius),
                bottomEnd = dimensionResource(id = DimensRes.cornerRadius),
            ),
    ) {
        // The surface colour is painted over the full card width, beneath the strip, title, badge
        // and details.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.getAppColours().surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Coloured strip along the top edge of the card
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = DimensRes.stripHeight))
                        .background(MaterialTheme.getAppColours().accent),
            )

            // The title label is weighted, so the trailing icon is measured first and the title
            // takes the remaining width. A long title then wraps instead of pushing the icon out
            // of the row.
            Row(
                modifier =
                    Modifier.padding(
                        start = dimensionResource(id = DimensRes.contentPadding),
                        end = dimensionResource(id = DimensRes.contentPadding),
                        top = dimensionResource(id = DimensRes.sectionSpacing),
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label is marked as a button for accessibility services, but the click itself
                // comes from the card's clickable modifier, not from the label.
                AppLabel(
                    modifier =
                        Modifier
                            .semantics { role = Role.Button }
                            .weight(1f)
                            .padding(end = dimensionResource(id = DimensRes.contentPadding)),
                    text = savingsProduct.title,
                    type = AppLabelType.ItemHeading,
                    textAlign = TextAlign.Start,
                )

                // With no content description and its semantics cleared, this icon is left out of
                // the accessibility tree.
                Icon(
                    painter = painterResource(id = DrawableIds.titleIcon),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .align(Alignment.CenterVertically)
                            .clearAndSetSemantics { },
                    tint = MaterialTheme.getAppColours().iconTint,
                )
            }

            // When badgeText is null, the spacer and the badge row are both skipped, so the
            // details follow directly after the item spacer.
            savingsProduct.badgeText?.let {
                Spacer(modifier = Modifier.height(dimensionResource(id = DimensRes.contentPadding)))
                val labelColour = MaterialTheme.getAppColours().badgeBackground

                // The background comes before the padding in the chain, so the badge colour also
                // fills the padded area. Only the end corners are rounded and the row has no start
                // padding, so the badge sits flush against the card's start edge like a tab.
                Row(
                    modifier =
                        Modifier
                            .background(
                                labelColour,
                                RoundedCornerShape(
                                    topEnd = dimensionResource(id = DimensRes.cornerRadius),
                                    bottomEnd = dimensionResource(id = DimensRes.cornerRadius),
                                ),
                            ).padding(
                                horizontal = dimensionResource(id = DimensRes.contentPadding),
                                vertical = dimensionResource(id = DimensRes.itemSpacing),
                            ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This icon is decorative, so its semantics are cleared and screen readers
                    // skip it, leaving only the label below to be announced.
                    Icon(
                        painter = painterResource(id = BadgeDrawableIds.badgeIcon),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(dimensionResource(id = DimensRes.badgeIconSize))
                                .clearAndSetSemantics { },
                        tint = MaterialTheme.getAppColours().accent,
                    )

                    Spacer(modifier = Modifier.width(dimensionResource(id = DimensRes.itemSpacing)))

                    // The spoken description joins the view model's prefix and the badge text with
                    // ": ". For example, a prefix of "Offer" and a badge of "Limited" are read as
                    // "Offer: Limited".
                    AppLabel(
                        text = it,
                        type = AppLabelType.ItemHeading,
                        textAlign = TextAlign.Start,
                        contentDescription = viewModel.accessibilityIdentifier + ": " + it,
                    )
                }
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = DimensRes.itemSpacing)))

            Column(
                modifier =
                    Modifier.padding(
                        start = dimensionResource(id = DimensRes.contentPadding),
                        end = dimensionResource(id = DimensRes.contentPadding),
                        bottom = dimensionResource(id = DimensRes.sectionSpacing),
                    ),
            ) {
                AppAnnotatedText(
                    text = savingsProduct.details,
                    type = AppAnnotatedTextType.BodyDefault,
                    textAlign = TextAlign.Start,
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = DimensRes.contentPadding)))

                // spacedBy inserts the same gap between every BulletItem. All bullets emit their
                // lines flat into this single Column, so the gap between two bullets equals the
                // gap between lines of one bullet.
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = DimensRes.contentPadding)),
                ) {
                    // A null bullets list or a null description emits nothing. The index restarts
                    // at 0 for each bullet, so bullets [["x","y"],["z"]] give icon x, indented y,
                    // then icon z.
                    savingsProduct.bullets?.forEach { bullet ->

                        bullet.description?.forEachIndexed { i, item ->

                            BulletItem(text = item, index = i)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Emits nothing when sectionHeader is null, even if sectionContent is set. When present, the
 * trailing sectionSpacing separates the header from the card below it.
 */
@Composable
fun SectionHeader(savingsProduct: Products) {
    savingsProduct.sectionHeader?.let { sectionHeader ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AppLabel(
                text = sectionHeader,
                type = AppLabelType.ItemHeading,
                textAlign = TextAlign.Start,
            )

            // This spacer follows the heading whether or not any section content is shown.
            Spacer(modifier = Modifier.height(height = dimensionResource(id = DimensRes.itemSpacing)))

            savingsProduct.sectionContent?.let {
                AppLabel(
                    text = it,
                    type = AppLabelType.BodyDefault,
                    textAlign = TextAlign.Start,
                )
            }

            Spacer(modifier = Modifier.height(height = dimensionResource(id = DimensRes.sectionSpacing)))
        }
    }
}

@Composable
fun BulletItem(
    text: String,
    index: Int,
) {
    // A single row places the marker or indent, then a gap, then the text, all vertically centred.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the first line of a bullet gets the icon; following lines are indented instead
        if (index == 0) {
            Icon(
                painter = painterResource(id = DrawableIds.bulletIcon),
                contentDescription = null,
                tint = MaterialTheme.getAppColours().accent,
                modifier = Modifier.clearAndSetSemantics { },
            )
        } else {
            // The indent width is the fixed sectionSpacing dimension and is not measured from the
            // bullet icon.
            Spacer(modifier = Modifier.width(width = dimensionResource(id = DimensRes.sectionSpacing)))
        }

        // This gap is added in both branches, so the text always starts itemSpacing after the icon
        // or the indent.
        Spacer(modifier = Modifier.width(width = dimensionResource(id = DimensRes.itemSpacing)))

        AppAnnotatedText(
            text = text,
            type = AppAnnotatedTextType.BodyDefault,
            textAlign = TextAlign.Start,
        )
    }
}
