// Stand-in for a missing value type of the fraud SDK's Java layer: XmlWritable only names it, so it declares no members.
package com.talratia.otrf.config;

public interface ConfigValue {
}
