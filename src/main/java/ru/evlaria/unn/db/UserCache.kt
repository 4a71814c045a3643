/*
 * Caches users in the Room table so a user can be reloaded by Bitrix id without refetching.
 * cacheUser flattens a User into a UserDB row, writing dates as ISO text and an expiry one day
 * ahead. loadUserByBitrixId parses that text back, and deletes and ignores a row whose expiry has
 * passed. Both go through the shared db from the layout package.
 */
package ru.evlaria.unn.db

import android.database.sqlite.SQLiteConstraintException
import android.util.Log
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import ru.evlaria.unn.AvatarSet
import ru.evlaria.unn.User
import ru.evlaria.unn.ui.layout.db

fun cacheUser(user: User)  {
    // The insert aborts on a primary key conflict, so an existing row and its expiry stay as they
    // are until the loader deletes it.
    try {
        db.userDao().insert(
            UserDB(
                user.userId,
                user.unnId,
                user.bitrixId,
                user.type,
                user.email,
                user.nameRu,
                user.nameEn,
                user.isMale,
                user.birthday.format(DateTimeFormatter.ISO_LOCAL_DATE),
                user.avatar.original,
                user.avatar.thumbnail,
                user.avatar.small,
                // Cached entry is valid for one day
                LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            )
        )
    } catch (_: SQLiteConstraintException) {
        // User is already cached
    }
}

fun loadUserByBitrixId(bitrixId: Int): User? {
    val user = db.userDao().getUserByBitrix(bitrixId)
    // Logs the English name, or "None" when no row matches.
    Log.d("UserDB", user?.nameEn ?: "None")
    if (user == null) { return null }
    else {
        // Expiry uses local time with no zone. For example, a row cached at 10:00 on day D expires
        // at 10:00 on D+1. After that the row is deleted and null returned, so the next cacheUser
        // can insert again.
        if (LocalDateTime.parse(user.expiredAt, DateTimeFormatter.ISO_LOCAL_DATE_TIME) < LocalDateTime.now()) {
            db.userDao().delete(user)
            return null
        }
        
        // Inside run, a bare bitrixId would resolve to the function parameter, so this.bitrixId
        // names the row's field. The argument order follows User, not UserDB.
        return user.run { User(
            unnId,
            this.bitrixId,
            
            userId,
            type,
            email,
            nameRu,
            nameEn,
            isMale,
            LocalDate.parse(birthday, DateTimeFormatter.ISO_LOCAL_DATE),
            AvatarSet(origAvatar, thumbAvatar, smallAvatar)
        ) }
    }
}
