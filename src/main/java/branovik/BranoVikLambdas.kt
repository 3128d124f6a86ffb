/*
 * Holds composable lambdas as object fields so each is built once: a decorative search icon, a
 * loading spinner for animated content, and two matching sets of preview bodies. Each set covers
 * six screen states: initial, validation failure, loading, success, empty success and failure.
 */
package branovik

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.ui.composables2.AppLoadingSpinner
import com.meldenia.mainapp.R

private object BranoVikLambdas {

    /**
     * The null contentDescription and the empty clearAndSetSemantics block leave the icon with no
     * semantics, so screen readers skip it as decoration.
     */
    private val endIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.clearAndSetSemantics {}
        )
    }

    /**
     * The AnimatedVisibilityScope receiver lets this be passed straight in as the content of an
     * AnimatedVisibility block.
     */
    private val loadingSpinnerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        AppLoadingSpinner()
    }

    /**
     * Preview lambdas 1 to 6 and root lambdas 1 to 6 call the same entries in the same order, so a
     * change to one group must be copied to the other.
     */
    private val previewLambda1: @Composable () -> Unit = {
        BranoVikPreviewEntry(state = BranoVikState.Initialise)
    }

    private val previewLambda2: @Composable () -> Unit = {
        BranoVikValidationFailurePreviewEntry()
    }

    private val previewLambda3: @Composable () -> Unit = {
        BranoVikPreviewEntry(state = BranoVikState.Loading)
    }

    private val previewLambda4: @Composable () -> Unit = {
        BranoVikSuccessPreviewEntry()
    }

    private val previewLambda5: @Composable () -> Unit = {
        BranoVikSuccessEmptyPreviewEntry()
    }

    private val previewLambda6: @Composable () -> Unit = {
        BranoVikFailurePreviewEntry()
    }

    private val previewRootLambda1: @Composable () -> Unit = {
        BranoVikPreviewEntry(state = BranoVikState.Initialise)
    }

    private val previewRootLambda2: @Composable () -> Unit = {
        BranoVikValidationFailurePreviewEntry()
    }

    private val previewRootLambda3: @Composable () -> Unit = {
        BranoVikPreviewEntry(state = BranoVikState.Loading)
    }

    private val previewRootLambda4: @Composable () -> Unit = {
        BranoVikSuccessPreviewEntry()
    }

    private val previewRootLambda5: @Composable () -> Unit = {
        BranoVikSuccessEmptyPreviewEntry()
    }

    private val previewRootLambda6: @Composable () -> Unit = {
        BranoVikFailurePreviewEntry()
    }
}
