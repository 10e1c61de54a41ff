package compat.suppression

import app.math.ProxyFactory

open class SuppressAwareStrategy : ProxyFactory() {
    // SDK level read reflectively from android.os.Build.VERSION; null when unavailable or not positive.
    object BuildVersion {
        @JvmField val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) { null }?.takeIf { it > 0 }
    }

    // An unknown SDK level counts as new enough.
    private fun isSdkAtLeast(i: Int): Boolean {
        val sdkInt = BuildVersion.sdkInt
        return sdkInt == null || sdkInt >= i
    }

    /**
     * Throwable.addSuppressed exists from API 19. Below that, the base strategy records the pair
     * instead.
     */
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19))
            cause.addSuppressed(exception)
        else
            super.addSuppressed(cause, exception)
    }

    /**
     * Reads back through the same path that addSuppressed used at this SDK level, so earlier
     * records are found.
     */
    override fun getSuppressed(exception: Throwable): List<Throwable> {
        if (isSdkAtLeast(19))
            return exception.suppressed.asList()
        else
            return super.getSuppressed(exception)
    }
}
