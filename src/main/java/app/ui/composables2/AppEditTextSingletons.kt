/*
 * Supplies fixed pieces of composable content as values on one object: a "Search" label, an "e.g.,
 * transaction type" hint, a search icon, an icon button around that icon, and a forward-arrow
 * icon. Each value is a @Composable () -> Unit that is built once, when the object is first
 * accessed. Callers that pass one as a slot therefore get the same lambda instance on every
 * recomposition, not a newly allocated one. The button values do not embed their icon; each reads
 * the icon value declared just above it when it runs, so changing that icon value changes what its
 * button draws.
 */
package app.ui.composables2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.brand.getAppColours
import app.resources2.ViewIds

/**
 * The values are internal, so only code in this module can pass them as slots.
 */
internal object AppEditTextSingletons {
  /**
   * The arrow is loaded from a drawable resource through painterResource, which must be called
   * during composition, and it is given no content description.
   */
  internal val lambda1: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(
  painter = painterResource(ViewIds.ic_arrow_forward_white_24dp),
  contentDescription = null,
  modifier = Modifier.clearAndSetSemantics {
    }
  )
    }

  /**
   * Plain label text with no style or colour given here, so it takes its look from the surrounding
   * theme and text style.
   */
  internal val lambda2: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(text = "Search")
    }

  /**
   * Hint text that gives an example of what can be typed.
   */
  internal val lambda3: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(
  text = "e.g., transaction type"
  )
    }

  /**
   * Unlike the arrow, this icon keeps its semantics and announces "Search". Its tint is read from
   * getAppColours each time it composes, so it follows whatever colours that call returns for the
   * current theme.
   */
  internal val lambda4: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(
  imageVector = Icons.Filled.Search,
  contentDescription = "Search",
  tint = MaterialTheme.getAppColours().iconTint
  )
    }

  /**
   * Uses lambda4 as the button content. The body reads lambda4 only when this lambda runs, not
   * when the object initialises, so the order in which the two are declared does not matter.
   */
  internal val lambda5: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    IconButton(
  onClick = {
    }
    ,
  content = lambda4
  )
    }

  /**
   * Same content as lambda2, but held as a separate instance.
   */
  internal val lambda6: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(text = "Search")
    }

  internal val lambda7: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(
  text = "e.g., transaction type"
  )
    }

  /**
   * Same icon content as lambda4; lambda8 and lambda9 repeat the icon-and-button pairing.
   */
  internal val lambda8: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(
  imageVector = Icons.Filled.Search,
  contentDescription = "Search",
  tint = MaterialTheme.getAppColours().iconTint
  )
    }

  /**
   * Reads lambda8, the icon declared just before it. Each later IconButton value reads the icon
   * value directly above it in the same way.
   */
  internal val lambda9: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    IconButton(
  onClick = {
    }
    ,
  content = lambda8
  )
    }

  internal val lambda10: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(text = "Search")
    }

  internal val lambda11: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(
  text = "e.g., transaction type"
  )
    }

  internal val lambda12: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(
  imageVector = Icons.Filled.Search,
  contentDescription = "Search",
  tint = MaterialTheme.getAppColours().iconTint
  )
    }

  internal val lambda13: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    IconButton(
  onClick = {
    }
    ,
  content = lambda12
  )
    }

  internal val lambda14: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(text = "Search")
    }

  internal val lambda15: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(
  text = "e.g., transaction type"
  )
    }

  internal val lambda16: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(
  imageVector = Icons.Filled.Search,
  contentDescription = "Search",
  tint = MaterialTheme.getAppColours().iconTint
  )
    }

  internal val lambda17: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    IconButton(
  onClick = {
    }
    ,
  content = lambda16
  )
    }

  internal val lambda18: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(text = "Search")
    }

  internal val lambda19: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(
  text = "e.g., transaction type"
  )
    }

  internal val lambda20: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(
  imageVector = Icons.Filled.Search,
  contentDescription = "Search",
  tint = MaterialTheme.getAppColours().iconTint
  )
    }

  internal val lambda21: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    IconButton(
  onClick = {
    }
    ,
  content = lambda20
  )
    }

  internal val lambda22: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(text = "Search")
    }

  internal val lambda23: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(
  text = "e.g., transaction type"
  )
    }

  /**
   * In this group two text values follow each other, with no icon or button between them.
   */
  internal val lambda24: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(text = "Search")
    }

  internal val lambda25: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(
  text = "e.g., transaction type"
  )
    }

  internal val lambda26: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(
  imageVector = Icons.Filled.Search,
  contentDescription = "Search",
  tint = MaterialTheme.getAppColours().iconTint
  )
    }

  /**
   * Reads lambda26, so replacing lambda26 also changes what this button shows.
   */
  internal val lambda27: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    IconButton(
  onClick = {
    }
    ,
  content = lambda26
  )
    }

  internal val lambda28: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(text = "Search")
    }

  internal val lambda29: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(
  text = "e.g., transaction type"
  )
    }

  internal val lambda30: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(
  imageVector = Icons.Filled.Search,
  contentDescription = "Search",
  tint = MaterialTheme.getAppColours().iconTint
  )
    }

  internal val lambda31: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    IconButton(
  onClick = {
    }
    ,
  content = lambda30
  )
    }

  internal val lambda32: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(text = "Search")
    }

  internal val lambda33: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(
  text = "e.g., transaction type"
  )
    }

  internal val lambda34: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(
  imageVector = Icons.Filled.Search,
  contentDescription = "Search",
  tint = MaterialTheme.getAppColours().iconTint
  )
    }

  internal val lambda35: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    IconButton(
  onClick = {
    }
    ,
  content = lambda34
  )
    }

  internal val lambda36: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(text = "Search")
    }

  internal val lambda37: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(
  text = "e.g., transaction type"
  )
    }

  internal val lambda38: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(
  imageVector = Icons.Filled.Search,
  contentDescription = "Search",
  tint = MaterialTheme.getAppColours().iconTint
  )
    }

  internal val lambda39: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    IconButton(
  onClick = {
    }
    ,
  content = lambda38
  )
    }

  internal val lambda40: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(text = "Search")
    }

  internal val lambda41: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(
  text = "e.g., transaction type"
  )
    }

  internal val lambda42: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(
  imageVector = Icons.Filled.Search,
  contentDescription = "Search",
  tint = MaterialTheme.getAppColours().iconTint
  )
    }

  internal val lambda43: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    IconButton(
  onClick = {
    }
    ,
  content = lambda42
  )
    }

  /**
   * The object ends with a label and its hint text; no icon or button follows them.
   */
  internal val lambda44: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(text = "Search")
    }

  internal val lambda45: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Text(
  text = "e.g., transaction type"
  )
    }
}
