/*
 * Lecturer record whose rank enum maps each rank to an Android string resource id.
 */
package ru.evlaria.unn

enum class LecturerRank(val id: Int) {
    Assistant(R.string.assistant),
    Lecturer(R.string.lecturer),
    SLecturer(R.string.slecturer),
    AProfessor(R.string.aprofessor)
}

class Lecturer (
    val name: String,
    val rank: LecturerRank,
    val email: String,
    val unnId: Int,
    val uid: String
) {
}
