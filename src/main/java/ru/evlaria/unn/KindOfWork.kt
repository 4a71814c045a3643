/*
 * Immutable holder for a kind of work with its name, ids and complexity.
 */
package ru.evlaria.unn

class KindOfWork (
    val name: String,
    val oid: Int,
    val uid: String,
    val complexity: Int,
) {
}
