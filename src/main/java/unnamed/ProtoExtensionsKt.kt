/*
 * Lookups for protobuf-lite message extensions that check presence or count first, so an absent
 * value yields null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

internal fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getExtensionOrNull(
    extension: GeneratedMessageLite.GeneratedExtension<M, T>,
): T? = if (hasExtension(extension)) getExtension(extension) else null

/**
 * With two stored values, index 2 returns null and index 1 returns the second value.
 */
internal fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getRepeatedExtensionOrNull(
    extension: GeneratedMessageLite.GeneratedExtension<M, List<T>>,
    index: Int,
): T? = if (index < getExtensionCount(extension)) getExtension(extension, index) else null
