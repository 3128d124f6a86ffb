/*
 * Reads an XML resource once, at construction, and flattens its elements into three maps that
 * later match calls query. Attributes go into a map keyed "tag.attr", or "tagN.attr" for repeated
 * item elements. Name lists collected inside group or list elements go into a map keyed "tagN",
 * and group lists are also stored under the package name found on the group element. The inner
 * parser walks start and end tags, keeping per-tag counters and an open-group flag so repeated
 * elements get zero-based indexes. Each public match method compares caller values against these
 * maps by exact, wildcard or lexicographic order, and logs any exception and returns false. clear
 * empties the attribute and group maps but leaves packageGroups and the parser counters untouched.
 */
package com.talratia.otrf.device;

import android.content.Context;

import com.talratia.otrf.strings.StringTable;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public final class RuleMatcher {
    /**
     * Name lists keyed by the open group's tag plus its zero-based index, e.g. groupTag + "0" for
     * the first group element. Groups that collected no names get no key.
     */
    private HashMap<String, ArrayList<String>> groups;
    private final String defaultValue;
    /**
     * Holds the configured tag names and element counters that the match methods read after
     * parsing.
     */
    private XmlRuleParser parserState;
    /**
     * The same name lists as groups, keyed by the attrName value read from each group element.
     */
    private HashMap<String, ArrayList<String>> packageGroups;
    /**
     * Flattened attribute values, keyed "tag.attr" for map and entry elements and
     * "itemTagN.nameAttr" for item elements.
     */
    private HashMap<String, String> attributes;
    /**
     * Comparison modes understood by matchesValue; the match methods pass the literal 7 instead of
     * this name.
     */
    private static final byte MODE_EQUAL = 7;
    private static final byte MODE_GREATER_THAN = 6;
    private static final byte MODE_LESS_THAN = 5;

    /**
     * Gives the fallback value only for the mapTag / listItemTag pair, so that lookup succeeds
     * even when the XML lacked that attribute. Every other pair yields null, which matchesValue
     * treats as no match.
     */
    private String resolveDefault(String str, String str2) {
        if (str == null || str2 == null) {
            return null;
        }
        if (str.equals(this.parserState.mapTag) && str2.equals(this.parserState.listItemTag)) {
            return this.defaultValue;
        }
        return null;
    }

    public void clear() {
        XmlRuleParser.reset(this.parserState);
        this.attributes.clear();
        this.groups.clear();
    }

    /**
     * str is a tag, str2 an attribute name, str3 the expected value, i the mode, and z selects the
     * indexed item records. With z set, only itemTag is supported, and each record is tried in
     * turn until one matches. For example, with itemCount 2 it looks up itemTag + "0." + str2,
     * then itemTag + "1." + str2. The parser stores only nameAttr for items, so other attribute
     * names find nothing. Without z, it does a single "str.str2" lookup.
     */
    public boolean matchesEntry(String str, String str2, String str3, int i, boolean z) {
        if (str == null || str2 == null || str3 == null) {
            return false;
        }
        try {
            if (z) {
                String str4 = null;
                int recordCount = 0;
                if (str.equals(this.parserState.itemTag)) {
                    str4 = this.parserState.itemTag;
                    recordCount = this.parserState.itemCount;
                }
                // An unknown tag or zero recorded items cannot match.
                if (str4 == null || recordCount == 0) {
                    return false;
                }
                boolean matchesValue = false;
                for (int i2 = 0; i2 < recordCount; i2++) {
                    matchesValue = matchesValue(str3, this.attributes.get(str4 + i2 + "." + str2), i);
                    if (matchesValue) {
                        break;
                    }
                }
                return matchesValue;
            }
            String value = this.attributes.get(str + "." + str2);
            if (value == null) {
                value = resolveDefault(str, str2);
            }
            return matchesValue(str3, value, i);
        } catch (Exception e) {
            Logger2.logMessage(StringTable.errorLogPrefix.get() + e.getMessage());
            return false;
        }
    }

    /**
     * str selects either the group lists (counted by packageCount) or the list lists (counted by
     * groupCount). A stored name matches only if every pattern in strArr matches it in
     * equality/wildcard mode, and the first such name returns true. An empty strArr leaves the
     * flag true, so any stored name matches.
     */
    public boolean matchesGroup(String str, String[] strArr) {
        if (str == null || strArr == null) {
            return false;
        }
        try {
            String str2 = null;
            int groupCount = 0;
            if (str.equals(this.parserState.groupTag)) {
                str2 = this.parserState.groupTag;
                groupCount = this.parserState.packageCount;
            } else if (str.equals(this.parserState.listTag)) {
                str2 = this.parserState.listTag;
                groupCount = this.parserState.groupCount;
            }
            if (str2 == null || groupCount == 0) {
                return false;
            }
            for (int i = 0; i < groupCount; i++) {
                ArrayList<String> arrayList = this.groups.get(str2 + i);
                // Indexes whose element collected no names have no list.
                if (arrayList != null) {
                    for (String str3 : arrayList) {
                        boolean matchesValue = true;
                        for (String str4 : strArr) {
                            if (matchesValue(str4, str3, 7)) {
                                matchesValue = true;
                            } else {
                                matchesValue = false;
                                break;
                            }
                        }
                        if (matchesValue) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logMessage(StringTable.errorLogPrefix.get() + e.getMessage());
        }
        return false;
    }

    /**
     * True when any pattern matches any name stored for package str in equality/wildcard mode; an
     * unknown package gives false.
     */
    public boolean matchesAnyValue(String str, String[] strArr) {
        if (str == null || strArr == null) {
            return false;
        }
        try {
            ArrayList<String> arrayList = this.packageGroups.get(str);
            if (arrayList == null) {
                return false;
            }
            for (String str2 : arrayList) {
                for (String str3 : strArr) {
                    if (matchesValue(str3, str2, 7)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            Logger2.logMessage(StringTable.errorLogPrefix.get() + e.getMessage());
            return false;
        }
    }

    /**
     * str is the pattern and str2 the stored value. Mode 7 uses wildcard matching when the pattern
     * is longer than one character and starts or ends with '*', and plain equality otherwise. Mode
     * 6 needs stored > pattern and mode 5 needs stored < pattern; any other mode returns false.
     * Order is lexicographic, not numeric: in mode 6, pattern "10" and stored "9" match because
     * '9' > '1'.
     */
    private boolean matchesValue(String str, String str2, int i) {
        if (str == null || str2 == null) {
            return false;
        }
        if (i == 7 && str.length() > 1 && (str.charAt(0) == '*' || str.charAt(str.length() - 1) == '*')) {
            return matchesWildcard(str, str2);
        }
        if (i != 5) {
            return i != 6 ? i == 7 && str2.compareTo(str) == 0 : str2.compareTo(str) > 0;
        }
        return str2.compareTo(str) < 0;
    }

    /**
     * "*ab*" tests contains("ab"), "*ab" tests endsWith("ab") and "ab*" tests startsWith("ab"). A
     * bare "**" fits none of the branches and returns false.
     */
    private boolean matchesWildcard(String str, String str2) {
        if (str == null || str2 == null) {
            return false;
        }
        if (str.length() > 2 && str.charAt(0) == '*' && str.charAt(str.length() - 1) == '*') {
            return str2.contains(str.substring(1, str.length() - 1));
        }
        if (str.length() > 1 && str.charAt(0) == '*' && str.charAt(str.length() - 1) != '*') {
            return str2.endsWith(str.substring(1));
        }
        return str.length() > 1 && str.charAt(0) != '*' && str.charAt(str.length() - 1) == '*' && str2.startsWith(str.substring(0, str.length() - 1));
    }

    /**
     * The maps and parserState must exist before parse runs, because the parser writes into the
     * outer maps as it reads.
     */
    public RuleMatcher(Context context, String str) {
        this.attributes = new HashMap<>();
        this.groups = new HashMap<>();
        this.packageGroups = new HashMap<>();
        this.parserState = new XmlRuleParser();
        this.defaultValue = StringTable.defaultMapValue.get();
        XmlRuleParser.parse(this.parserState, context, str);
    }

    /**
     * Inner class, so it can write directly into the enclosing matcher's maps. inGroup and
     * openGroup track the one group or list element currently open, groupValues accumulates its
     * names, and the counters number each tag as it starts.
     */
    private final class XmlRuleParser {
        private final String nameAttr;
        private final String listTag;
        private final String attrName;
        private String openGroup;
        private String packageName;
        private int itemCount;
        private XmlPullParser xmlParser;
        private final String entryTag;
        private final String groupTag;
        private ArrayList<String> groupValues;
        private int groupCount;
        private final String rootTag;
        private final String listItemTag;
        private int packageCount;
        private final String itemTag;
        private boolean inGroup;
        private final String mapTag;
        private String currentTag;

        /**
         * Any exception is logged and the maps keep whatever was stored before it. The finally
         * block drops the parser reference whether parsing succeeds or fails.
         */
        static void parse(XmlRuleParser xmlRuleParser, Context context, String str) {
            xmlRuleParser.getClass();
            try {
                xmlRuleParser.xmlParser = PackageUtils2.openXmlResource(context, str, StringTable.xmlResourceType.get());
                // Parsing is skipped entirely when the resource cannot be opened or when rootTag
                // or attrName is configured as an empty string.
                if (xmlRuleParser.xmlParser == null || xmlRuleParser.rootTag.length() == 0 || xmlRuleParser.attrName.length() == 0) {
                    return;
                }
                int eventType = xmlRuleParser.xmlParser.getEventType();
                // XmlPullParser event codes: 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG.
                // Text and other events are skipped.
                while (eventType != 1) {
                    if (eventType == 2) {
                        xmlRuleParser.onStartTag();
                    } else if (eventType == 3) {
                        xmlRuleParser.onEndTag();
                    }
                    eventType = xmlRuleParser.xmlParser.next();
                }
            } catch (Exception e) {
                Logger2.logMessage(StringTable.errorLogPrefix.get() + e.getMessage());
            } finally {
                xmlRuleParser.xmlParser = null;
            }
        }

        /**
         * Only drops the parser reference; the counters and collected state are kept.
         */
        static void reset(XmlRuleParser xmlRuleParser) {
            xmlRuleParser.xmlParser = null;
        }

        private void onStartTag() {
            this.currentTag = this.xmlParser.getName();
            // A root-tag element adds a value only while a group is open. It reads the literal
            // "name" attribute, not nameAttr.
            if (this.currentTag.equals(this.rootTag)) {
                if (this.inGroup) {
                    if (this.openGroup.length() == 0) {
                        return;
                    }
                    for (int i = 0; i < this.xmlParser.getAttributeCount(); i++) {
                        if (this.xmlParser.getAttributeName(i).equals("name")) {
                            this.groupValues.add(this.xmlParser.getAttributeValue(i));
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            if (this.currentTag.equals(this.mapTag)) {
                // Every attribute is stored, and a later map element with the same attribute
                // overwrites the earlier value.
                for (int i2 = 0; i2 < this.xmlParser.getAttributeCount(); i2++) {
                    RuleMatcher.this.attributes.put(this.currentTag + "." + this.xmlParser.getAttributeName(i2), this.xmlParser.getAttributeValue(i2));
                }
                return;
            }
            if (this.currentTag.equals(this.itemTag)) {
                // The counter is incremented first, so the stored index is itemCount - 1: the
                // first item is index 0.
                this.itemCount++;
                for (int i3 = 0; i3 < this.xmlParser.getAttributeCount(); i3++) {
                    if (this.xmlParser.getAttributeName(i3).equals(this.nameAttr)) {
                        RuleMatcher.this.attributes.put(this.currentTag + (this.itemCount - 1) + "." + this.nameAttr, this.xmlParser.getAttributeValue(i3));
                        return;
                    }
                }
                return;
            }
            if (this.currentTag.equals(this.groupTag)) {
                for (int i4 = 0; i4 < this.xmlParser.getAttributeCount(); i4++) {
                    // If the element lacks attrName, packageName keeps its current value.
                    if (this.xmlParser.getAttributeName(i4).equals(this.attrName)) {
                        this.packageName = this.xmlParser.getAttributeValue(i4);
                        break;
                    }
                }
                this.openGroup = this.groupTag;
                this.inGroup = true;
                // The count is advanced on start, so onEndTag can derive this element's index as
                // packageCount - 1.
                this.packageCount++;
                return;
            }
            if (this.currentTag.equals(this.listTag)) {
                this.openGroup = this.listTag;
                this.inGroup = true;
                this.groupCount++;
                return;
            }
            if (this.currentTag.equals(this.entryTag)) {
                for (int i5 = 0; i5 < this.xmlParser.getAttributeCount(); i5++) {
                    RuleMatcher.this.attributes.put(this.currentTag + "." + this.xmlParser.getAttributeName(i5), this.xmlParser.getAttributeValue(i5));
                }
            }
        }

        private void onEndTag() {
            // Only an end tag named like the open group closes it.
            if (this.inGroup && this.xmlParser.getName().equals(this.openGroup)) {
                this.inGroup = false;
                if (this.groupValues.size() > 0) {
                    int i = 0;
                    if (this.openGroup.equals(this.itemTag)) {
                        i = this.itemCount;
                    } else if (this.openGroup.equals(this.groupTag)) {
                        i = this.packageCount;
                    } else if (this.openGroup.equals(this.listTag)) {
                        i = this.groupCount;
                    }
                    // For example, closing the third list element with groupCount 3 stores the
                    // names under listTag + "2", the same key matchesGroup builds for i = 2.
                    if (i > 0) {
                        // A copy is stored because groupValues is cleared and reused for the next
                        // group.
                        RuleMatcher.this.groups.put(this.openGroup + (i - 1), new ArrayList<>(this.groupValues));
                        if (this.openGroup.equals(this.groupTag) && !this.packageName.isEmpty()) {
                            RuleMatcher.this.packageGroups.put(this.packageName, new ArrayList<>(this.groupValues));
                            // Cleared after use so the name is not tied to a later group's list.
                            this.packageName = "";
                        }
                    }
                }
                this.openGroup = "";
                this.groupValues.clear();
            }
        }

        /**
         * Tag and attribute names come from StringTable; all counters start at zero and the group
         * state starts closed.
         */
        private XmlRuleParser() {
            this.xmlParser = null;
            this.currentTag = "";
            this.rootTag = StringTable.ruleRootTag.get();
            this.attrName = StringTable.ruleAttrName.get();
            this.mapTag = StringTable.ruleMapTag.get();
            this.itemTag = StringTable.ruleItemTag.get();
            this.groupTag = StringTable.ruleGroupTag.get();
            this.listTag = StringTable.ruleListTag.get();
            this.entryTag = StringTable.ruleEntryTag.get();
            this.nameAttr = StringTable.ruleNameAttr.get();
            this.listItemTag = StringTable.ruleListItemTag.get();
            this.openGroup = "";
            this.inGroup = false;
            this.groupValues = new ArrayList<>();
            this.packageName = "";
            this.groupCount = 0;
            this.packageCount = 0;
            this.itemCount = 0;
        }
    }
}
