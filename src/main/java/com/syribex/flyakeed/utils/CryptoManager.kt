package com.syribex.flyakeed.utils

/** Provided by AppModule; nothing in the app calls a member of it. */
class CryptoManager
