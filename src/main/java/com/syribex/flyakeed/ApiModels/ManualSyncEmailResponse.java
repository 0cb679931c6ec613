/*
 * Reply with an error flag and the synced accounts; the list starts empty.
 */
package com.syribex.flyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class ManualSyncEmailResponse {
    public boolean error;
    public List<SyncAccount> data = new ArrayList<>();
}
