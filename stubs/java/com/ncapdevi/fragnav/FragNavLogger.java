// A stand-in for the FragNav library (com.ncapdevi:frag-nav), not served here.
package com.ncapdevi.fragnav;

public interface FragNavLogger {
    void error(String message, Throwable throwable);
}
