/*
 * Decides, for a class and function descriptor from Kotlin reflection metadata, whether the
 * function is kept; one stock filter keeps every function, the other drops functions carrying the
 * platform-dependent annotation.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as n0
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt

interface DescriptorFilter {
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: n0): Boolean

    object AcceptAll : DescriptorFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: n0): Boolean = true
    }

    /** Rejects functions that carry the platform-dependent annotation ([PlatformDependentDeclarationFilterKt]). */
    object ExcludeAnnotated : DescriptorFilter {
        /**
         * The class descriptor is ignored; only the function's own annotations are checked.
         */
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: n0): Boolean =
            !functionDescriptor.getAnnotations().hasAnnotation(PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME())
    }
}
