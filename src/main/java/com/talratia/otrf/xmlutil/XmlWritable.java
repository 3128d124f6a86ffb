/*
 * Interface for objects that write themselves to an XmlSerializer using a ConfigValue, and may
 * throw SerializeException or IOException while doing so.
 */
package com.talratia.otrf.xmlutil;

import com.talratia.otrf.config.ConfigValue;
import com.talratia.otrf.errors.SerializeException;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public interface XmlWritable {
    void write(XmlSerializer xmlSerializer, ConfigValue configValue) throws SerializeException, IOException;
}
