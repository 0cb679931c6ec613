package com.bravemex.core.graphics;

/**
 * The kinds of recorded operation; the ordinal is written to the stream.
 */
public enum FlatOperationType {
    fontFamilies
}
