/*
 * Builds a layered card picture for a CardModel by stacking full-size drawables in one Box: a
 * background chosen by card type and status, an optional effect overlay, and a logo. The three
 * lookup functions read drawable ids from MaterialTheme.appColours, so they must run inside
 * composition. Each returns null for a null model or an unmatched card type, and that layer is
 * then skipped. At LARGE size the effect goes through AnimatedCardEffect, which fades it in,
 * sweeps a diagonal white shine over it, and fades the shine out; thumbnails show the effect
 * statically.
 */
package app.ui.composables2

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.meldenia.cooprest.models.response.CardControlFlag
import com.meldenia.cooprest.models.response.CardModel
import com.meldenia.cooprest.models.response.CardStatus
import com.meldenia.cooprest.models.response.CardType
import app.brand.appColours
import app.resources2.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Renders the effect overlay with a fade and a looping diagonal shine, keeping the drawable id in
 * showShine so the overlay can still draw while it fades out after the effect id turns null.
 */
@Composable
fun AnimatedCardEffect(
    card: CardModel,
    size: CardImageSize,
    modifier: Modifier = Modifier,
    shimmerDuration: Int = 2000,
) {
    // Non-null only for a debit, credit or additional card whose restrictAllFlag is
    // ALL_AUTHORISATION_RESTRICTED; a non-null value starts the entrance below and a null one
    // starts the exit.
    val effectImage = getCardArtEffectId(card, size)
    // Cleared only at the end of the exit animation, which keeps the overlay composed while it
    // fades.
    var showShine by remember { mutableStateOf<Int?>(null) }

    // Stores a new non-null id at once; nulls are ignored here and handled by the delayed clear in
    // the second effect.
    LaunchedEffect(effectImage) {
        effectImage?.let { showShine = it }
    }

    // Despite its name, scaleAnimation drives the effect image's opacity, while alphaAnimation
    // drives the shine band's opacity; both start at 0.
    val scaleAnimation = remember { Animatable(0f) }
    val alphaAnimation = remember { Animatable(0f) }

    val infiniteTransition = rememberInfiniteTransition(label = "ShimmerSweep")
    // Runs linearly from -600 to 1200 every shimmerDuration ms and then jumps back; at the default
    // 2000 ms that is 900 units per second.
    val shimmerOffset by infiniteTransition.animateFloat(
        initialValue = -600f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = shimmerDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "ShimmerOffset"
    )

    // Fades the effect in and sweeps the shine over it, or fades it out and then clears it
    LaunchedEffect(effectImage) {
        if (effectImage != null) {
            // Snapping to 0 restarts the entrance from fully transparent even if an earlier run
            // stopped part way.
            scaleAnimation.snapTo(0f)
            alphaAnimation.snapTo(0f)
            // A child coroutine lets the 1000 ms shine fade-in run alongside the 1500 ms image
            // fade-in instead of before it.
            launch {
                alphaAnimation.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(1000, easing = LinearOutSlowInEasing)
                )
            }
            scaleAnimation.animateTo(
                targetValue = 1f,
                animationSpec = tween(1500, easing = LinearOutSlowInEasing)
            )
            // At the default 2000 ms this holds the shine for 1200 ms, so the entrance lasts about
            // 1500 + 1200 + 1000 = 3700 ms; afterwards the image stays opaque and the shine stays
            // hidden.
            delay((shimmerDuration * 0.6).toLong())
            alphaAnimation.animateTo(targetValue = 0f, animationSpec = tween(1000, easing = FastOutLinearInEasing))
        } else {
            // Fades the shine out in parallel with the slower 2000 ms image fade-out.
            launch {
                alphaAnimation.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(1500, easing = FastOutLinearInEasing)
                )
            }
            scaleAnimation.animateTo(0f, animationSpec = tween(2000, easing = FastOutLinearInEasing))
            // With this wait the overlay leaves composition about 2700 ms after the effect id
            // turns null.
            delay(700)
            showShine = null
        }
    }

    // Draws nothing until an id has been stored; the caller's modifier applies only to this outer
    // Box.
    showShine?.let {
        Box(
            modifier = modifier
                .fillMaxSize()
        ) {
            // FillBounds stretches the effect to the Box whatever its aspect ratio.
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = scaleAnimation.value }
                    .clearAndSetSemantics {},
                alignment = Alignment.Center,
                contentScale = ContentScale.FillBounds,
            )

            // The band runs from (offset - 400, offset - 400) to (offset + 400, offset + 400) in
            // pixels, brightest at (offset, offset); at offset 0 it peaks at the top-left corner
            // and moves toward the bottom right as the offset rises.
            val gradientBrush = Brush.linearGradient(
                colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.5f), Color.Transparent),
                start = Offset(shimmerOffset - 400f, shimmerOffset - 400f),
                end = Offset(shimmerOffset + 400f, shimmerOffset + 400f)
            )

            // A separate full-size layer above the image, so the shine's opacity changes without
            // affecting the image.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        alpha = alphaAnimation.value
                    }
                    .background(brush = gradientBrush)
            )
        }
    }
}


/**
 * Composes the card at a fixed size from dimension resources; later children of the Box draw on
 * top, so the order is background, effect, then logo.
 */
@Composable
fun AppCardImage(
    card: CardModel,
    size: CardImageSize,
    modifier: Modifier = Modifier,
) {
    val cardHeightInDp = when (size) {
        CardImageSize.THUMBNAIL -> dimensionResource(R.dimen.card_thumbnail_height)
        CardImageSize.LARGE -> dimensionResource(R.dimen.card_large_height)
    }
    val cardWidthInDp = when (size) {
        CardImageSize.THUMBNAIL -> dimensionResource(R.dimen.card_thumbnail_width)
        CardImageSize.LARGE -> dimensionResource(R.dimen.card_large_width)
    }
    // Shadows the parameter so the Box gets the caller's modifier followed by the fixed size.
    val modifier = modifier
        .height(cardHeightInDp)
        .width(cardWidthInDp)

    Box(modifier = modifier) {
        // The card style (Additional, Credit, Debit)
        getCardArtBackgroundId(card)?.let { backgroundImage ->
            CardImageLayer(backgroundImage)
        }


        // The card animation effect, animated shine that goes diagonally towards the bottom
        if (size == CardImageSize.LARGE) {
            AnimatedCardEffect(
                card = card,
                size = size
            )
        } else {
            // Static effect overlay for thumbnail
            getCardArtEffectId(card, size)?.let { imageId ->
                CardImageLayer(imageId)
            }
        }


        // The card logo
        getCardArtLogos(model = card)?.let { logo ->
            CardImageLayer(logo)
        }
    }
}

// ──────────────────────────────────────────────────────────────
// Reusable layer renderer
// ──────────────────────────────────────────────────────────────
@Composable
fun CardImageLayer(
    @DrawableRes resId: Int
) {
    // Stretches the drawable over the whole parent and clears semantics so accessibility services
    // treat the layer as decorative.
    Image(
        painter = painterResource(id = resId),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clearAndSetSemantics {},
        alignment = Alignment.Center,
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Only ACTIVE gets the active art; any other status, including null, gets the inactive art.
 */
@DrawableRes
@Composable
fun getCardArtBackgroundId(model: CardModel?): Int? = when(model?.cardType) {
    CardType.DEBIT_CARD -> {
        // model is non-null here because a null model gives a null cardType, which only reaches
        // the else branch.
        when (model.cardStatus) {
            CardStatus.ACTIVE -> MaterialTheme.appColours.debitCardActiveBackground
            else -> MaterialTheme.appColours.debitCardInactiveBackground
        }
    }

    // Additional cards share the credit card art.
    CardType.CREDIT_CARD, CardType.ADDITIONAL_CARD -> {
        when (model.cardStatus) {
            CardStatus.ACTIVE -> MaterialTheme.appColours.creditCardActiveBackground
            else -> MaterialTheme.appColours.creditCardInactiveBackground
        }
    }

    else -> null
}

/**
 * Card status is not consulted, and both sizes map to the same drawable for each card type.
 */
@DrawableRes
@Composable
fun getCardArtEffectId(model: CardModel?, cardImageSize: CardImageSize): Int? =
    when(model?.cardType) {
        CardType.DEBIT_CARD -> {
            when (model.restrictAllFlag) {
                CardControlFlag.ALL_AUTHORISATION_RESTRICTED -> when (cardImageSize) {
                    CardImageSize.THUMBNAIL -> MaterialTheme.appColours.debitCardRestrictedEffect
                    CardImageSize.LARGE -> MaterialTheme.appColours.debitCardRestrictedEffect
                }
                else -> null
            }
        }

        CardType.CREDIT_CARD, CardType.ADDITIONAL_CARD -> {
            when (model.restrictAllFlag) {
                CardControlFlag.ALL_AUTHORISATION_RESTRICTED -> when (cardImageSize) {
                    CardImageSize.THUMBNAIL -> MaterialTheme.appColours.creditCardRestrictedEffect
                    CardImageSize.LARGE -> MaterialTheme.appColours.creditCardRestrictedEffect
                }
                else -> null
            }
        }

        else -> null
    }

/**
 * Uses the same type and status rules as the background, so for one card the logo and background
 * match on active versus inactive.
 */
@DrawableRes
@Composable
fun getCardArtLogos(model: CardModel?): Int? = when(model?.cardType) {
    CardType.DEBIT_CARD -> {
        when (model.cardStatus) {
            CardStatus.ACTIVE -> MaterialTheme.appColours.debitCardActiveLogo
            else -> MaterialTheme.appColours.debitCardInactiveLogo
        }
    }

    CardType.CREDIT_CARD, CardType.ADDITIONAL_CARD -> {
        when (model.cardStatus) {
            CardStatus.ACTIVE -> MaterialTheme.appColours.creditCardActiveLogo
            else -> MaterialTheme.appColours.creditCardInactiveLogo
        }
    }

    else -> null
}
