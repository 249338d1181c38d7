/*
 * Resolves class names from Kotlin metadata's string and qualified-name tables by following parent
 * links from an entry up to the root, which has parent -1. Each step prepends its short name to
 * either the package segments or the class segments, so the outermost segment ends up first. The
 * same walk backs both the local-class check and the formatted name, while plain strings are read
 * straight from the string table.
 */
package unnamed

import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.StringTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver

class QualifiedNameResolver(
    private val strings: StringTable,
    private val qualifiedNames: QualifiedNameTable
) : NameResolver {
    /** Walks up the parent chain, collecting package and class segments and whether the name is local. */
    private fun collectNameParts(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packageFqName = LinkedList<String>()
        val className = LinkedList<String>()
        var isLocal = false
        var theIndex = index
        while (theIndex != -1) {
            val name = this.qualifiedNames.getQualifiedName(theIndex)
            val string = this.strings.getString(name.shortName)
            // A LOCAL entry is kept as a class segment and also marks the whole name as local.
            when (name.kind!!) {
                QualifiedName.Kind.CLASS -> className.addFirst(string)
                QualifiedName.Kind.PACKAGE -> packageFqName.addFirst(string)
                QualifiedName.Kind.LOCAL -> {
                    className.addFirst(string)
                    isLocal = true
                }
            }
            theIndex = name.parentQualifiedName
        }
        return Triple(packageFqName, className, isLocal)
    }

    override fun isLocalClassName(index: Int): Boolean {
        return collectNameParts(index).third
    }

    override fun getQualifiedClassName(index: Int): String {
        val (packageFqName, className, _) = collectNameParts(index)
        val classNameWithDots = className.joinToString(".")
        return if (packageFqName.isNotEmpty())
            // Package segments are joined with slashes and class segments with dots, e.g. kotlin,
            // collections, Map, Entry gives kotlin/collections/Map.Entry; with no package only the
            // dotted class part is returned.
            packageFqName.joinToString("/") + "/" + classNameWithDots
        else
            classNameWithDots
    }

    override fun getString(index: Int): String {
        return strings.getString(index)
    }
}
