/*
 * Text helpers: quote escapes a value and wraps all or part of it in double quotes, treating text
 * between < and > as markup that is copied unchanged. findPlaceholders scans for % placeholders
 * and returns plain ones and ones with an explicit argument index in separate lists.
 * hasMultiplePlaceholders and numberPlaceholders share that scan, capped at four plain
 * placeholders, to test for more than one placeholder and to rewrite plain ones as %1$, %2$ and so
 * on.
 */
package com.talratia.otrf.xmlutil;

import com.talratia.otrf.util.Pair2;

import java.util.ArrayList;
import java.util.List;

public final class FormatStrings {
    // Escapes special characters and wraps the text in double quotes where spaces, quotes or newlines need preserving.
    public static String quote(String str) {
        if (str != null && !str.isEmpty()) {
            char[] chars = str.toCharArray();
            StringBuilder sb = new StringBuilder(str.length() + 10);
            char first = chars[0];
            // A leading #, ? or @ gets a backslash in front of it.
            if (first == '#' || first == '?' || first == '@') {
                sb.append('\\');
            }
            boolean needsQuotes = false;
            boolean inTag = false;
            // Position where an opening quote would go: 0, or just after the '>' that ended the
            // last tag.
            int quoteStart = 0;
            // Starts true so that a leading space counts as a repeated space and forces quotes.
            boolean lastWasSpace = true;
            for (char c : chars) {
                // Inside a tag each character is copied unchanged until '>', which also clears
                // needsQuotes.
                if (inTag) {
                    if (c == '>') {
                        quoteStart = sb.length() + 1;
                        needsQuotes = false;
                        inTag = false;
                    }
                } else if (c == ' ') {
                    // Two spaces in a row set needsQuotes; e.g. a, two spaces, b ends up wrapped
                    // in quotes.
                    if (lastWasSpace) {
                        needsQuotes = true;
                    }
                    lastWasSpace = true;
                } else if (c == '\n') {
                    lastWasSpace = false;
                    needsQuotes = true;
                } else if (c == '\"') {
                    sb.append('\\');
                    lastWasSpace = false;
                } else if (c == '\'') {
                    lastWasSpace = false;
                    needsQuotes = true;
                } else if (c == '<') {
                    // Quotes the text between quoteStart and the tag before '<' is appended, so
                    // the closing quote lands just before the tag.
                    if (needsQuotes) {
                        sb.insert(quoteStart, '\"').append('\"');
                    }
                    lastWasSpace = false;
                    inTag = true;
                } else if (c == '\\') {
                    sb.append('\\');
                    lastWasSpace = false;
                } else {
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
                    // Newline is handled earlier and never gets here; other ISO control
                    // characters, U+FFFF and characters in no block or in the Specials block are
                    // not appended as themselves, because continue skips the append below.
                    if (Character.isISOControl(c) || c == '\uffff' || block == null
                            || block == Character.UnicodeBlock.SPECIALS) {
                        // a trailing NUL character is dropped
                        if (sb.length() + 1 != str.length() || c != '\0') {
                            sb.append(String.format("", Integer.valueOf(c)));
                        }
                        lastWasSpace = false;
                        continue;
                    }
                    lastWasSpace = false;
                }
                sb.append(c);
            }
            // A trailing space leaves lastWasSpace true, so e.g. ab followed by a space is wrapped
            // even with no other trigger.
            if (needsQuotes || lastWasSpace) {
                sb.insert(quoteStart, '\"').append('\"');
            }
            return sb.toString();
        }
        return str;
    }

    /**
     * Records the index of each '%' placeholder as plain or indexed, passing over '%%' and
     * stopping once plain reaches limit; -1 means no limit, and a '%' as the last character counts
     * as plain.
     */
    private static Pair2<List<Integer>, List<Integer>> findPlaceholders(String str, int limit) {
        if (limit == -1) {
            limit = Integer.MAX_VALUE;
        }
        ArrayList<Integer> plain = new ArrayList<>();
        ArrayList<Integer> indexed = new ArrayList<>();
        if (str == null) {
            return new Pair2<>(plain, indexed);
        }
        int length = str.length();
        int pos = 0;
        while (true) {
            // 37 is the char code of '%'.
            int indexOf = str.indexOf(37, pos);
            if (indexOf == -1) {
                break;
            }
            int next = indexOf + 1;
            if (next == length) {
                plain.add(Integer.valueOf(indexOf));
                break;
            }
            // Skips the '%' and the character after it, so a '%%' pair is passed over as a whole.
            pos = indexOf + 2;
            char charAt = str.charAt(next);
            if (charAt == '%') {
                continue;
            }
            int end;
            // placeholders with an explicit argument index such as %1$s are collected separately
            counted: {
                // Example: in %12$s the digits are read up to '$', so it goes to indexed; in %5d
                // the scan stops at 'd' and it counts as plain.
                if (charAt >= '0' && charAt <= '9' && pos < length) {
                    char digit;
                    while (true) {
                        end = pos + 1;
                        digit = str.charAt(pos);
                        if (digit < '0' || digit > '9' || end >= length) {
                            break;
                        }
                        pos = end;
                    }
                    if (digit == '$') {
                        indexed.add(Integer.valueOf(indexOf));
                        break counted;
                    }
                } else {
                    end = pos;
                }
                plain.add(Integer.valueOf(indexOf));
                if (plain.size() >= limit) {
                    // This unlabeled break leaves the while loop itself, not just the labeled
                    // block.
                    break;
                }
            }
            pos = end;
        }
        return new Pair2<>(plain, indexed);
    }

    /**
     * String.replace replaces every occurrence, first of '&' and then of '<'.
     */
    public static String stripXmlChars(String str) {
        return str.replace("&", "").replace("<", "");
    }

    public static boolean hasMultiplePlaceholders(String str) {
        // True only when there is at least one plain placeholder and plain plus indexed total two
        // or more; e.g. %s %1$s gives true, while %1$s %2$s gives false because neither is plain.
        Pair2 findPlaceholders = findPlaceholders(str, 4);
        return (((List) findPlaceholders.first).isEmpty() || ((List) findPlaceholders.first).size() + ((List) findPlaceholders.second).size() <= 1) ? false : true;
    }

    /**
     * Uses the same test as hasMultiplePlaceholders and returns the string unchanged when it
     * fails; only the first four plain placeholders are numbered, and indexed ones are left as
     * they are.
     */
    public static String numberPlaceholders(String str) {
        Pair2 findPlaceholders = findPlaceholders(str, 4);
        if (((List) findPlaceholders.first).isEmpty() || ((List) findPlaceholders.first).size() + ((List) findPlaceholders.second).size() < 2) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int number = 0;
        for (Integer index : (List<Integer>) findPlaceholders.first) {
            // end is just past the '%', so the number and '$' go between the '%' and its
            // conversion; e.g. %s and %d becomes %1$s and %2$d.
            int end = index.intValue() + 1;
            sb.append(str, start, end);
            number++;
            sb.append(number);
            sb.append('$');
            start = end;
        }
        return sb.append(str.substring(start)).toString();
    }
}
