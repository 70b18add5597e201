package com.bit.yufc.util;

/**
 * CheckMessage keeps one, but the message answer is XML (see XMLParser), so nothing here is
 * called.
 */
public class JSONParser {
}
