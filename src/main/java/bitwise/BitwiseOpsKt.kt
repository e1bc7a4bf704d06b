/*
 * Gives Byte and Short the bitwise and, or, xor and inv operators by widening to Int, applying the
 * Int operator, then narrowing back, which keeps just the low 8 or 16 bits. Sign extension during
 * widening does no harm, because narrowing drops those upper bits.
 */
package bitwise

import kotlin.internal.InlineOnly

@InlineOnly
@SinceKotlin(version = "1.1") 
public inline infix fun Byte.and(other: Byte): Byte {
    return (this.toInt() and other.toInt()).toByte()
}

@InlineOnly
@SinceKotlin(version = "1.1") 
public inline infix fun Short.and(other: Short): Short {
    return (this.toInt() and other.toInt()).toShort()
}

@InlineOnly
@SinceKotlin(version = "1.1") 
public inline infix fun Byte.or(other: Byte): Byte {
    return (this.toInt() or other.toInt()).toByte()
}

@InlineOnly
@SinceKotlin(version = "1.1") 
public inline infix fun Short.or(other: Short): Short {
    return (this.toInt() or other.toInt()).toShort()
}

@InlineOnly
@SinceKotlin(version = "1.1") 
public inline infix fun Byte.xor(other: Byte): Byte {
    return (this.toInt() xor other.toInt()).toByte()
}

@InlineOnly
@SinceKotlin(version = "1.1") 
public inline infix fun Short.xor(other: Short): Short {
    return (this.toInt() xor other.toInt()).toShort()
}

@InlineOnly
@SinceKotlin(version = "1.1") 
public inline fun Byte.inv(): Byte {
    // Example: 15 widens to 15, inv gives -16, and toByte keeps -16, bit pattern 0xF0.
    return this.toInt().inv().toByte()
}

@InlineOnly
@SinceKotlin(version = "1.1") 
public inline fun Short.inv(): Short {
    return this.toInt().inv().toShort()
}
