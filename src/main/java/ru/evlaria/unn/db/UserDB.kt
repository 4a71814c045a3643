/*
 * Defines the row shape for the users table. The id column is the only primary key. bitrix_id is
 * not declared unique, yet it is the column used for lookups.
 */
package ru.evlaria.unn.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.evlaria.unn.Type

/**
 * birthday and expiredAt are plain text that must stay in ISO_LOCAL_DATE and ISO_LOCAL_DATE_TIME
 * form. The loader parses them and fails on any other format.
 */
@Entity(tableName = "users")
data class UserDB(
    @PrimaryKey                        @ColumnInfo(name = "id") val userId:        Int,
                                
                                       @ColumnInfo(name = "unn_id") val unnId:     Int?,
                                       @ColumnInfo(name = "bitrix_id") val bitrixId:  Int,
                                       @ColumnInfo(name = "type") val type: Type,
                                       @ColumnInfo(name = "email") val email:      String,
                                       @ColumnInfo(name = "name") val nameRu:      String,
                                       @ColumnInfo(name = "name_en") val nameEn:   String,
                                       @ColumnInfo(name = "is_male") val isMale:   Boolean,
                                       @ColumnInfo(name = "birthday") val birthday:String,
                                
                                       @ColumnInfo(name = "small_avatar") val origAvatar: String,
                                       @ColumnInfo(name = "avatar") val thumbAvatar:      String,
                                       @ColumnInfo(name = "thumb_avatar") val smallAvatar: String,
                               
                                       @ColumnInfo(name = "expired_at") val expiredAt:    String,
)
