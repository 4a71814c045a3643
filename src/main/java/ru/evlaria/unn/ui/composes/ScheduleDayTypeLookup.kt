/*
 * Turns a per-item content-type function into a lookup by list index.
 */
package ru.evlaria.unn.ui.composes

internal class ScheduleDayTypeLookup(private val contentType: (Any?) -> Any?, private val items: List<*>):
    (Int) -> Any?
{
    override fun invoke(index: Int) = contentType(items[index])
}
