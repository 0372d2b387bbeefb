package com.velsarel.common;

import java.io.Reader;

/**
 * Reads comma-separated rows; the parsing is opencsv's.
 */
public class CSVReader extends au.com.bytecode.opencsv.CSVReader {

	public CSVReader(Reader reader) {
		super(reader);
	}
}
