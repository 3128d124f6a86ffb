// Stand-in for the Adobe Experience Platform mobile SDK's Extension base type, not the SDK: the stand-in extensions are only registered by class, so it has no members.
package com.adobe.marketing.mobile;

public abstract class Extension {
}
