/*
 * Declares a model type with no fields or methods, so it carries no data.
 */
package com.syribex.flyakeed.ApiModels;

public class FrequentFlyerPassenger {
}
