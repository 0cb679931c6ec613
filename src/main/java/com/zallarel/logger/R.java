package com.zallarel.logger;

public final class R {
    private R() {}
}
