/*
 * An empty model type: no fields, no methods, nothing to read.
 */
package com.syribex.flyakeed.ApiModels;

public class HawkMembership {
}
