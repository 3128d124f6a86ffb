/*
 * Reads a zip archive from a file without keeping it open. Every public method opens its own
 * ZipFile and closes it before returning. listEntries keeps only the entries that
 * EntryParser.parse accepts. loadEntry drains one named entry into an empty result. openZipFile
 * turns an IOException into the unchecked ZipOpenException, which canOpen catches to answer
 * whether the file opens.
 */
package com.talratia.otrf.zip;

import com.talratia.otrf.data.AccountDataSource;
import com.talratia.otrf.format.MalformedEntryException;
import com.talratia.otrf.format.UnsupportedEntryException;
import com.talratia.otrf.parser.EntryParser;
import com.talratia.otrf.result.ZipResult;
import com.talratia.otrf.stream.StreamUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads entries from a zip archive.
 */
public class ZipReader {
	private final File file;
	private final AccountDataSource parser;
	
	/**
	 * Thrown when the file can't be opened as a zip archive.
	 */
	public static class ZipOpenException extends RuntimeException {

	}
	
	/**
	 * Callers of listEntries and loadEntry see a failed open as this unchecked exception, not as
	 * an IOException.
	 */
	protected ZipFile openZipFile() {
		try {
			return new ZipFile(file);
		} catch (IOException error) {
			throw new ZipOpenException();
		}
	}
	
	/**
	 * Each entry is read in full by isValidEntry, so listing parses the whole archive. Names keep
	 * the order that ZipFile.entries yields.
	 */
	public List<String> listEntries() throws IOException {
		List<String> entries = new ArrayList<String>();
		
		ZipFile zf = openZipFile();
		try {
			Enumeration<? extends ZipEntry> e = zf.entries();
			while(e.hasMoreElements()) {
				ZipEntry entry = e.nextElement();
				if (!isValidEntry(zf, entry)) {
					// Skip entries that can't be parsed.
					continue;
				}
				entries.add(entry.getName());
			}
		} finally {
			// Closing in finally releases the archive even when reading an entry throws.
			zf.close();
		}
		
		return entries;
	}
	
	/**
	 * The stream is read to its end and closed, so no content outlives this call.
	 */
	protected ZipResult openEntry(ZipFile zf, ZipEntry entry) throws IOException {
		InputStream is = zf.getInputStream(entry);
		try {
			StreamUtils.drain(is);
			return new EmptyResult();
		} finally {
			is.close();
		}
	}
	
	public ZipResult<ZipContent> loadEntry(String name) throws IOException {
		ZipFile zf = openZipFile();
		try {
			ZipEntry entry = zf.getEntry(name);
			// A name not found in the archive gives null, not an exception.
			if (entry == null) {
				return null;
			}
			return openEntry(zf, entry);
		} finally {
			zf.close();
		}
	}
	
	/**
	 * Only the three listed parse exceptions mean invalid. An IOException or any other exception
	 * propagates to the caller of listEntries.
	 */
	protected boolean isValidEntry(ZipFile zf, ZipEntry entry) throws IOException {
		InputStream is = new BufferedInputStream(zf.getInputStream(entry));
		try {
			// The entry is valid only if parsing it succeeds.
			EntryParser.parse(is);
			return true;
		} catch (ZipContent.ParseException error) {
			return false;
		} catch (MalformedEntryException error) {
			return false;
		} catch (UnsupportedEntryException error) {
			return false;
		} finally {
			// Closing the buffered wrapper also closes the entry stream it wraps.
			is.close();
		}
	}
	
	public ZipReader(File file, AccountDataSource parser) {
		this.file = file;
		this.parser = parser;
	}
	
	/**
	 * True when the file opens as a zip; an error while closing it is ignored, and only
	 * ZipOpenException gives false.
	 */
	public boolean canOpen() {
		try {
			ZipFile zf = openZipFile();
			if (zf != null) {
				try {
					zf.close();
				} catch (IOException e) {
				}
			}
			return true;
		} catch (ZipOpenException error) {
			return false;
		}
	}
}
