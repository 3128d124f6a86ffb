// Stand-in for the Adobe Experience Platform mobile SDK's Event, not the SDK: the in-tree analytics internals only pass it along, so it has no members.
package com.adobe.marketing.mobile;

public final class Event {
}
