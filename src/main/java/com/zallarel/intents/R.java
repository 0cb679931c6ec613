package com.zallarel.intents;

public final class R {

    private R() {}

}
