/*
 * Key function that returns null for every item it is passed.
 */
package ru.evlaria.unn.ui.composes

internal object ScheduleDayNullKey: (Any?) -> Void?
{
    override fun invoke(any: Any?) = null
}
