/*
 * Reads a coroutine class's DebugMetadata annotation and its private label field to describe where
 * the coroutine is suspended, giving the source line, the spilled variable names or a
 * StackTraceElement. Each function returns null or -1 when the annotation is missing or its
 * version v is below the FLAG value it needs.
 */
package app.boxing

import java.lang.reflect.Field
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@Suppress("ObjectPropertyName")
const val FLAG_ONE = 1
@Suppress("ObjectPropertyName")
const val FLAG_TWO = 2

/**
 * 获取协程的调试元数据注解
 */
internal fun getDebugMetadata(impl: BaseContinuationImpl): DebugMetadata? {
    return impl.javaClass.getAnnotation(DebugMetadata::class.java)
}

/**
 * 获取当前协程状态机的 label 值减一，读取失败时返回 -1
 */
internal fun getCurrentLabel(impl: BaseContinuationImpl): Int {
    // The label is read through reflection and reduced by one, so label 3 gives index 2; a missing
    // field gives -1 through the catch, and a non-Int value gives 0 - 1 = -1.
    return try {
        val labelField: Field = impl.javaClass.getDeclaredField("label")
        labelField.isAccessible = true
        (labelField.get(impl) as? Int ?: 0) - 1
    } catch (e: Exception) {
        -1
    }
}

/**
 * 获取当前挂起点对应的源码行号
 */
@PublishedApi
@SinceKotlin("2.2")
internal fun getLineNumber(impl: BaseContinuationImpl): Int {
    val debugMetadata = getDebugMetadata(impl) ?: return -1
    
    if (debugMetadata.v < FLAG_TWO) return -1
    
    val currentLabel = getCurrentLabel(impl)
    
    // Rejects indexes outside nl so that the lookup below stays in range.
    if (currentLabel < 0 || currentLabel >= debugMetadata.nl.size) return -1
    
    return debugMetadata.nl[currentLabel]
}

/**
 * 获取字段名到变量名的映射
 */
@PublishedApi
@SinceKotlin("1.3")
internal fun getSpilledVariableFieldMapping(impl: BaseContinuationImpl): Array<String>? {
    val debugMetadata = getDebugMetadata(impl) ?: return null
    
    if (debugMetadata.v < FLAG_ONE) return null
    
    val mapping = mutableListOf<String>()
    val currentLabel = getCurrentLabel(impl)
    
    // For every entry of i equal to the label, adds the pair s[index], n[index] to one flat list;
    // with i = [0, 0, 1] and label 0, the result is s[0], n[0], s[1], n[1].
    debugMetadata.i.forEachIndexed { index, l ->
        if (l == currentLabel) {
            mapping.add(debugMetadata.s[index])
            mapping.add(debugMetadata.n[index])
        }
    }
    
    return mapping.toTypedArray()
}

/**
 * 生成包含当前挂起点信息的堆栈跟踪元素
 */
@PublishedApi
@SinceKotlin("1.3")
internal fun getStackTraceElement(impl: BaseContinuationImpl): StackTraceElement? {
    val debugMetadata = getDebugMetadata(impl) ?: return null
    
    if (debugMetadata.v < FLAG_ONE) return null
    
    val currentLabel = getCurrentLabel(impl)
    val lineNumber = if (currentLabel >= 0) {
        debugMetadata.l[currentLabel]
    } else {
        -1
    }
    
    // Prefixes the class name with the module name and a slash when ContinuationNameResolver finds
    // one.
    val className = ContinuationNameResolver.getModuleName(impl)
        ?.let { moduleName -> "$moduleName/${debugMetadata.c}" }
        ?: debugMetadata.c
    
    return StackTraceElement(
        className,
        debugMetadata.m,
        debugMetadata.f,
        lineNumber
    )
}
