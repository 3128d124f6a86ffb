// Stand-in for a missing resource-value type of the fraud SDK's Java layer: ResourceValueHolder only holds it, so it declares no members.
package com.talratia.otrf.model;

public class ConfigContent {
}
