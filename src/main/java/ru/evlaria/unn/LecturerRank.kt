package ru.evlaria.unn
