/*
 * Immutable holder for a named auditorium on a floor of a building.
 */
package ru.evlaria.unn

class Auditorium (
    val name: String,
    val oid: Int,
    val floor: Int,
    val building: Building,
) {
}
