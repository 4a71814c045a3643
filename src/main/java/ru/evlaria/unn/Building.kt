/*
 * Immutable holder for a building's name and two integer identifiers.
 */
package ru.evlaria.unn

class Building (
    val name: String,
    val gid: Int,
    val oid: Int,
) {
}
