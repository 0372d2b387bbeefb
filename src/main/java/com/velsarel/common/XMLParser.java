package com.velsarel.common;

/**
 * XML parser for server replies; PoemActivity keeps a field of this type.
 */
public class XMLParser {
}
