package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.n0

interface DescriptorFilter {
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: n0): Boolean

    object AcceptAll : DescriptorFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: n0): Boolean = true
    }

    /** Rejects functions that carry the annotation given by [FilterAnnotations.getExcludedAnnotation]. */
    object ExcludeAnnotated : DescriptorFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: n0): Boolean =
            !functionDescriptor.getAnnotations().s(FilterAnnotations.getExcludedAnnotation())
    }
}
