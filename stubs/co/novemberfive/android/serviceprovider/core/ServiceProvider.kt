// Stand-in for the outside service-provider library: hands out one instance of each service class.
package co.novemberfive.android.serviceprovider.core

import java.util.concurrent.ConcurrentHashMap

object ServiceProvider {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(type: Class<T>): T =
        services.getOrPut(type) { type.getDeclaredConstructor().newInstance() } as T
}
