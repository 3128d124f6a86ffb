package app.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Draws one call-to-action row; a tap calls [onTap] only while the row is enabled.
 */
@Composable
fun AppListCtaItem(
    item: AppListCtaModel,
    isDividerVisible: Boolean = false,
    onTap: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .testTag(item.itemId.toString())
            .alpha(if (item.isEnabled) 1f else 0.5f)
            .clickable(enabled = item.isEnabled, role = Role.Button, onClick = onTap)
    ) {
        Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            if (item.showStartDrawable) {
                Icon(painterResource(item.icon), contentDescription = null, modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(12.dp))
            }
            Column(Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(item.title, style = MaterialTheme.typography.bodyLarge)
                    if (item.isNewBadge) {
                        Spacer(Modifier.width(8.dp))
                        Text("New", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                    }
                }
                (item.desc ?: item.subtitle)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                if (!item.isEnabled) {
                    item.disabledDescription?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
            if (!item.showStartDrawable) {
                Icon(painterResource(item.icon), contentDescription = null, modifier = Modifier.size(24.dp))
            }
        }
        if (isDividerVisible) {
            AppListDivider()
        }
    }
}

/** The line drawn between two rows of an app list. */
@Composable
fun AppListDivider() {
    HorizontalDivider()
}
