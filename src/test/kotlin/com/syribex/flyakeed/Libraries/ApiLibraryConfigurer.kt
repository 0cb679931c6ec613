package com.syribex.flyakeed.Libraries

import org.robolectric.config.AndroidConfigurer
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Interceptors
import org.robolectric.internal.bytecode.ShadowProviders

/**
 * The JVM binds a native library to one class loader, so ApiLibrary (with the Environments it
 * answers) is loaded once, outside Robolectric's sandboxes, and every sandbox shares it.
 */
class ApiLibraryConfigurer(shadowProviders: ShadowProviders) : AndroidConfigurer(shadowProviders) {
    override fun configure(builder: InstrumentationConfiguration.Builder, interceptors: Interceptors) {
        super.configure(builder, interceptors)
        builder.doNotAcquireClass(ApiLibrary::class.java.name)
        builder.doNotAcquireClass("com.syribex.flyakeed.core.Environments")
    }
}
