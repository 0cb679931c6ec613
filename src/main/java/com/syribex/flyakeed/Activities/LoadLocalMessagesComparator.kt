/*
 * Orders messages by timeStampDate descending, newest first, by comparing the second message
 * against the first.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.RealmModels.MessageChat

internal object LoadLocalMessagesComparator: Function2<MessageChat?, MessageChat?, Int> {
    override fun invoke(first: MessageChat?, second: MessageChat?): Int {
        return second?.timeStampDate?.compareTo(first?.timeStampDate!!)!!
    }
}
