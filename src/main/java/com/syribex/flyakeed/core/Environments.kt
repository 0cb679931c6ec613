package com.syribex.flyakeed.core

/**
There are four different build environments.
 **/
enum class Environments {
    /**
     * Reordering changes each constant's ordinal.
     */
    Dev, Staging, Prod, QA
}
