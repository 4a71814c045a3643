/*
 * Immutable holder for a discipline's name, identifier and integer type code.
 */
package ru.evlaria.unn

class Discipline(
    val name: String,
    val oid: Int,
    val type: Int,
) {
}
