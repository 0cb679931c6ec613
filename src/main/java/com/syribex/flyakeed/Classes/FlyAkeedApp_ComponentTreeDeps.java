/*
 * Empty final class with no members, state or behavior.
 */
package com.syribex.flyakeed.Classes;

public final class FlyAkeedApp_ComponentTreeDeps {
}
