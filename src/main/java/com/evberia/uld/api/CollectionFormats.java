/*
 * Declares an empty class with no members, so nothing in it can be called.
 */
package com.evberia.uld.api;

public class CollectionFormats {}
