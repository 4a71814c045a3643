/*
 * Groups three avatar strings into one object with read-only properties.
 */
package ru.evlaria.unn

class AvatarSet(
    val original: String,
    val thumbnail: String,
    val small: String
) {
}
