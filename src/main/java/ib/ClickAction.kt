package ib

/** An action a screen hands on, run without arguments (a menu entry's click, a popup's answer). */
typealias ClickAction<R> = () -> R
