/*
 * Immutable holder for a post with its author, comment settings, timestamp and content.
 */
package ru.evlaria.unn

import java.time.LocalDateTime

class Post (
    val id: Int,
    val authorId: Int,
    val enableComments: Boolean,
    val numComments: Int,
    val date: LocalDateTime,
    val content: String,
) {
}
