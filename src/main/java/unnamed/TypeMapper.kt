package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType as f0

interface TypeMapper {
    /**
     * Returns the type to use in place of [computedType].
     *
     * @param classId an id of the class
     * @param computedType the type computed for the given class
     */
    fun mapType(classId: ClassId, computedType: f0): f0

    object IdentityMapper : TypeMapper {
        override fun mapType(classId: ClassId, computedType: f0): f0 = computedType
    }
}
