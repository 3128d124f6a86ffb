// Stand-in for a missing parser of the fraud SDK's Java layer, written from ApkXmlReader and the parsers' users: reads the tags, attributes and text of Android binary XML; setting features, properties or a text input is not supported.
package com.talratia.otrf.xml;

import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class BinaryXmlParser implements XmlPullParser {
    private static final int CHUNK_XML = 0x0003;
    private static final int CHUNK_STRING_POOL = 0x0001;
    private static final int CHUNK_START_TAG = 0x0102;
    private static final int CHUNK_END_TAG = 0x0103;
    private static final int CHUNK_TEXT = 0x0104;
    private static final int NO_STRING = -1;

    private ByteBuffer data;
    private String openError;
    private String[] strings = new String[0];
    private int nextChunk;
    private int eventType = START_DOCUMENT;
    private int depth;
    private int lineNumber = -1;
    private String namespace;
    private String name;
    private String text;
    private int attributeStart;
    private int attributeSize;
    private int attributeCount;

    /** Reads the whole document; a read or format error is reported by the first next(). */
    public void open(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            data = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
            if (data.limit() < 8 || (data.getShort(0) & 0xFFFF) != CHUNK_XML) {
                openError = "not an Android binary XML document";
                return;
            }
            nextChunk = data.getShort(2) & 0xFFFF;
        } catch (IOException e) {
            openError = e.getMessage();
        }
        eventType = START_DOCUMENT;
        depth = 0;
    }

    private String string(int index) {
        return index >= 0 && index < strings.length ? strings[index] : null;
    }

    private void readStringPool(int start) {
        int count = data.getInt(start + 8);
        boolean utf8 = (data.getInt(start + 16) & (1 << 8)) != 0;
        int stringsStart = start + data.getInt(start + 20);
        int headerSize = data.getShort(start + 2) & 0xFFFF;
        strings = new String[count];
        for (int i = 0; i < count; i++) {
            int at = stringsStart + data.getInt(start + headerSize + i * 4);
            if (utf8) {
                at += (data.get(at) & 0x80) != 0 ? 2 : 1; // length in UTF-16 units, unused
                int length = data.get(at) & 0xFF;
                if ((length & 0x80) != 0) {
                    length = ((length & 0x7F) << 8) | (data.get(at + 1) & 0xFF);
                    at += 2;
                } else {
                    at += 1;
                }
                strings[i] = new String(data.array(), at, length, StandardCharsets.UTF_8);
            } else {
                int length = data.getShort(at) & 0xFFFF;
                if ((length & 0x8000) != 0) {
                    length = ((length & 0x7FFF) << 16) | (data.getShort(at + 2) & 0xFFFF);
                    at += 4;
                } else {
                    at += 2;
                }
                strings[i] = new String(data.array(), at, length * 2, StandardCharsets.UTF_16LE);
            }
        }
    }

    @Override
    public int next() throws XmlPullParserException, IOException {
        if (openError != null || data == null) {
            throw new XmlPullParserException(openError == null ? "no input" : openError);
        }
        if (eventType == END_TAG) {
            depth--;
        }
        namespace = null;
        name = null;
        text = null;
        attributeCount = 0;
        while (nextChunk + 8 <= data.limit()) {
            int start = nextChunk;
            int type = data.getShort(start) & 0xFFFF;
            int size = data.getInt(start + 4);
            if (size <= 0) {
                break;
            }
            nextChunk = start + size;
            if (type == CHUNK_STRING_POOL) {
                readStringPool(start);
            } else if (type == CHUNK_START_TAG || type == CHUNK_END_TAG || type == CHUNK_TEXT) {
                lineNumber = data.getInt(start + 8);
                int ext = start + (data.getShort(start + 2) & 0xFFFF);
                if (type == CHUNK_TEXT) {
                    text = string(data.getInt(ext));
                    return eventType = TEXT;
                }
                namespace = string(data.getInt(ext));
                name = string(data.getInt(ext + 4));
                if (type == CHUNK_END_TAG) {
                    return eventType = END_TAG;
                }
                attributeStart = ext + (data.getShort(ext + 8) & 0xFFFF);
                attributeSize = data.getShort(ext + 10) & 0xFFFF;
                attributeCount = data.getShort(ext + 12) & 0xFFFF;
                depth++;
                return eventType = START_TAG;
            }
        }
        return eventType = END_DOCUMENT;
    }

    @Override
    public int nextToken() throws XmlPullParserException, IOException {
        return next();
    }

    @Override
    public int getEventType() {
        return eventType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getNamespace() {
        return namespace == null ? "" : namespace;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public char[] getTextCharacters(int[] holderForStartAndLength) {
        if (text == null) {
            return null;
        }
        holderForStartAndLength[0] = 0;
        holderForStartAndLength[1] = text.length();
        return text.toCharArray();
    }

    @Override
    public boolean isWhitespace() {
        return text != null && text.trim().isEmpty();
    }

    @Override
    public int getDepth() {
        return depth;
    }

    @Override
    public int getLineNumber() {
        return lineNumber;
    }

    @Override
    public int getColumnNumber() {
        return -1;
    }

    @Override
    public String getPositionDescription() {
        return "binary XML line " + lineNumber;
    }

    @Override
    public int getAttributeCount() {
        return eventType == START_TAG ? attributeCount : -1;
    }

    private int attribute(int index) {
        if (eventType != START_TAG || index < 0 || index >= attributeCount) {
            throw new IndexOutOfBoundsException("attribute " + index);
        }
        return attributeStart + index * attributeSize;
    }

    @Override
    public String getAttributeNamespace(int index) {
        String ns = string(data.getInt(attribute(index)));
        return ns == null ? "" : ns;
    }

    @Override
    public String getAttributeName(int index) {
        return string(data.getInt(attribute(index) + 4));
    }

    /** The raw text when the document kept it, else the typed value written out. */
    @Override
    public String getAttributeValue(int index) {
        int at = attribute(index);
        int raw = data.getInt(at + 8);
        if (raw != NO_STRING) {
            return string(raw);
        }
        int type = data.get(at + 15) & 0xFF;
        int value = data.getInt(at + 16);
        if (type == TypedValue.TYPE_STRING) {
            return string(value);
        }
        CharSequence coerced = TypedValue.coerceToString(type, value);
        return coerced == null ? null : coerced.toString();
    }

    @Override
    public String getAttributeValue(String namespace, String name) {
        for (int i = 0; i < getAttributeCount(); i++) {
            if (name.equals(getAttributeName(i))
                    && (namespace == null || namespace.equals(getAttributeNamespace(i)))) {
                return getAttributeValue(i);
            }
        }
        return null;
    }

    @Override
    public String getAttributePrefix(int index) {
        return null;
    }

    @Override
    public String getAttributeType(int index) {
        return "CDATA";
    }

    @Override
    public boolean isAttributeDefault(int index) {
        return false;
    }

    @Override
    public boolean isEmptyElementTag() {
        return false;
    }

    @Override
    public String getPrefix() {
        return null;
    }

    @Override
    public int getNamespaceCount(int depth) {
        return 0;
    }

    @Override
    public String getNamespacePrefix(int pos) {
        throw new IndexOutOfBoundsException("no namespace declarations are kept");
    }

    @Override
    public String getNamespaceUri(int pos) {
        throw new IndexOutOfBoundsException("no namespace declarations are kept");
    }

    @Override
    public String getNamespace(String prefix) {
        return null;
    }

    @Override
    public void require(int type, String namespace, String name) throws XmlPullParserException {
        if (type != eventType || (namespace != null && !namespace.equals(getNamespace()))
                || (name != null && !name.equals(getName()))) {
            throw new XmlPullParserException("expected " + TYPES[type] + " at " + getPositionDescription());
        }
    }

    @Override
    public String nextText() throws XmlPullParserException, IOException {
        if (eventType != START_TAG) {
            throw new XmlPullParserException("not at a start tag");
        }
        String result = "";
        if (next() == TEXT) {
            result = text;
            next();
        }
        if (eventType != END_TAG) {
            throw new XmlPullParserException("text element holds more than text");
        }
        return result;
    }

    @Override
    public int nextTag() throws XmlPullParserException, IOException {
        next();
        if (eventType == TEXT && isWhitespace()) {
            next();
        }
        if (eventType != START_TAG && eventType != END_TAG) {
            throw new XmlPullParserException("expected a tag at " + getPositionDescription());
        }
        return eventType;
    }

    @Override
    public void setInput(InputStream inputStream, String inputEncoding) {
        open(inputStream);
    }

    @Override
    public void setInput(Reader in) throws XmlPullParserException {
        throw new XmlPullParserException("binary XML cannot be read from a character stream");
    }

    @Override
    public String getInputEncoding() {
        return null;
    }

    @Override
    public void setFeature(String name, boolean state) throws XmlPullParserException {
        throw new XmlPullParserException("unsupported feature " + name);
    }

    @Override
    public boolean getFeature(String name) {
        return false;
    }

    @Override
    public void setProperty(String name, Object value) throws XmlPullParserException {
        throw new XmlPullParserException("unsupported property " + name);
    }

    @Override
    public Object getProperty(String name) {
        return null;
    }

    @Override
    public void defineEntityReplacementText(String entityName, String replacementText)
            throws XmlPullParserException {
        throw new XmlPullParserException("binary XML has no entities");
    }
}
