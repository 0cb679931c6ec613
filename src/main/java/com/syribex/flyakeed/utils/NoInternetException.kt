package com.syribex.flyakeed.utils

import java.io.IOException

/** An IOException, so OkHttp hands it to the call's failure path. */
class NoInternetException(message: String) : IOException(message)
