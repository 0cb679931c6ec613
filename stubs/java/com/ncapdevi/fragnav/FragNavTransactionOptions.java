// A stand-in for the FragNav library (com.ncapdevi:frag-nav), not served here.
package com.ncapdevi.fragnav;

/** Options of a tab switch; the callers set none. */
public class FragNavTransactionOptions {
}
