package app.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The test menu's environment list: the selected and the registered environment with the base URL they resolve to,
 * then one row per environment name; tapping a row selects it, "Reset" clears the stored data and selects it.
 */
fun LazyListScope.environmentPicker(
    modifier: Modifier,
    selectedName: String,
    registeredName: String,
    environmentNames: List<String>,
    baseUrl: String,
    onEnvironmentSelected: (String) -> Unit,
    onEnvironmentDetailSelected: (String) -> Unit,
) {
    item {
        Column(modifier) {
            Text(text = selectedName)
            Text(text = registeredName)
            Text(text = baseUrl)
        }
    }
    items(environmentNames) { name ->
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onEnvironmentSelected(name) }.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = name == selectedName, onClick = { onEnvironmentSelected(name) })
            Text(text = name, modifier = Modifier.weight(1f))
            TextButton(onClick = { onEnvironmentDetailSelected(name) }) { Text(text = "Reset") }
        }
    }
}
