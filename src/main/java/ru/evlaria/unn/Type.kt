/*
 * Enumerates account kinds, each paired with a lowercase string form.
 */
package ru.evlaria.unn

enum class Type(val s: String) {
    Student("student"),
    Group("group"),
    Lecturer("lecturer"),
    Auditorium("auditorium"),
    Employee("employee"),
}
