/*
 * Rules compare equal and hash alike exactly when their tags match, nulls included.
 */
package androidx.window.embedding

abstract class EmbeddingRule(val tag: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmbeddingRule) return false
        return tag == other.tag
    }

    override fun hashCode(): Int = tag?.hashCode() ?: 0
}
