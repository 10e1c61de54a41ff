/*
 * Finds the name of the module a coroutine's class belongs to by calling Class.getModule,
 * Module.getDescriptor and ModuleDescriptor.name through reflection, so the code needs no
 * compile-time reference to the module API. The three Method handles are looked up once, with the
 * class loader of the first continuation passed in, and then cached. If that lookup throws, the
 * shared EMPTY_HANDLES object is cached instead, and every later call returns null.
 */
package app.boxing

import java.lang.reflect.Method
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.jvm.JvmField

internal object ContinuationNameResolver {

    private class ReflectiveHandles(
        @JvmField val moduleGetter: Method?,
        @JvmField val descriptorGetter: Method?,
        @JvmField val nameGetter: Method?,
    )

    /**
     * Stays null until the first getModuleName call resolves it.
     */
    private var cachedHandles: ReflectiveHandles? = null

    // 运行环境不支持模块系统时缓存的空句柄
    private val EMPTY_HANDLES = ReflectiveHandles(null, null, null)

    private fun resolveHandles(impl: BaseContinuationImpl): ReflectiveHandles {
        return try {
            val classGetModuleMethod: Method? =
                Class::class.java.getDeclaredMethod("getModule")
            val classLoader = impl.javaClass.classLoader
            val javaLangModuleClass = classLoader.loadClass("java.lang.Module")
            val moduleDescriptorMethod: Method? =
                javaLangModuleClass.getDeclaredMethod("getDescriptor")
            val javaLangModuleDescriptorClass =
                classLoader.loadClass("java.lang.module.ModuleDescriptor")
            val descriptorNameMethod: Method? =
                javaLangModuleDescriptorClass.getDeclaredMethod("name")
            ReflectiveHandles(
                classGetModuleMethod,
                moduleDescriptorMethod,
                descriptorNameMethod,
            ).also { cachedHandles = it }
        } catch (e: Exception) {
            EMPTY_HANDLES.also { cachedHandles = it }
        }
    }

    /**
     * 通过反射获取协程类所在模块的名称，无法获取时返回 null
     */
    fun getModuleName(continuation: BaseContinuationImpl): String? {
        val handles = cachedHandles ?: resolveHandles(continuation)
        return if (handles === EMPTY_HANDLES) {
            null
        } else {
            // An unnamed module has a null descriptor, so the chain stops there and returns null,
            // as it also does when name returns something other than a String.
            handles.moduleGetter
                ?.invoke(continuation.javaClass)
                ?.let { handles.descriptorGetter?.invoke(it) }
                ?.let { handles.nameGetter?.invoke(it) }
                ?.let { it as? String }
        }
    }
}
