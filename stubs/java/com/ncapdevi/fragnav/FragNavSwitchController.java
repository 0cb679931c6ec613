// A stand-in for the FragNav library (com.ncapdevi:frag-nav), not served here.
package com.ncapdevi.fragnav;

import androidx.annotation.Nullable;

public interface FragNavSwitchController {
    void switchTab(int index, @Nullable FragNavTransactionOptions transactionOptions);
}
