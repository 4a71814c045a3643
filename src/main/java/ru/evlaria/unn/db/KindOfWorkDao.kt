package ru.evlaria.unn.db
