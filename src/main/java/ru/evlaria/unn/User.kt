/*
 * User record tying several ids to a Type, names, birthday and AvatarSet; unnId is nullable.
 */
package ru.evlaria.unn

import java.time.LocalDate

class User(
    val unnId: Int?,
    val bitrixId: Int,
    val userId: Int,
    val type: Type,
    val email: String,
    val nameRu: String,
    val nameEn: String,
    val isMale: Boolean,
    val birthday: LocalDate,
    val avatar: AvatarSet
) {
}
