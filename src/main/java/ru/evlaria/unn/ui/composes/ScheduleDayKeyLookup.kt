/*
 * Turns a per-item key function into a lookup by list index.
 */
package ru.evlaria.unn.ui.composes

internal class ScheduleDayKeyLookup(private val key: (Any?) -> Any?, private val items: List<*>):
    (Int) -> Any?
{
    override fun invoke(index: Int) = key(items[index])
}
